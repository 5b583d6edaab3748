// Server stand-in: PlayerConnection: takes the client's commands and shows the player the titles sent.
package net.minecraft.server.v1_9_R1;

import org.bukkit.craftbukkit.v1_9_R1.CraftServer;
import org.bukkit.entity.Player;

public class PlayerConnection {
    private final Player player;
    private int stay;
    private String subtitle = "";

    public PlayerConnection(Player player) {
        this.player = player;
    }

    public void a(PacketPlayInClientCommand packet) {
        if (packet.command == PacketPlayInClientCommand.EnumClientCommand.PERFORM_RESPAWN) {
            player.respawn();
        }
    }

    /** The times and the subtitle are kept for the next title, which shows them all. */
    public void sendPacket(PacketPlayOutTitle packet) {
        switch (packet.action) {
            case TIMES:
                stay = packet.stay;
                break;
            case SUBTITLE:
                subtitle = packet.text.getText();
                break;
            default:
                CraftServer.show(player.getName() + " title: " + packet.text.getText() + " / " + subtitle + " (" + stay + " ticks)");
                subtitle = "";
        }
    }
}
