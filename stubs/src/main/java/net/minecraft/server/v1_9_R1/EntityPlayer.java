// Server stand-in: EntityPlayer: holds the player's connection.
package net.minecraft.server.v1_9_R1;

import org.bukkit.entity.Player;

public class EntityPlayer {
    public final PlayerConnection playerConnection;

    public EntityPlayer(Player player) {
        playerConnection = new PlayerConnection(player);
    }
}
