/*
 * Reacts to deaths. When a player is killed by another player, the killer gets 3 coins, every
 * tracked scoreboard is refreshed, and a killer with vampire.assets is healed to 20 health. Every
 * player death gets its message from messages.death and drops no items.
 */
package fr.sytalia.blitz.event;

import fr.sytalia.blitz.Main;
import fr.sytalia.blitz.Scoreboard.ScoreboardSign;
import fr.sytalia.blitz.database.Coins.MySQLCoins;

import java.util.Map;

import org.bukkit.Statistic;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerDeathEvent;

public class KillPlayer implements Listener {

    @EventHandler
    public void onKillCoins(EntityDeathEvent event) {
        // getKiller is read before the type test, but it is used only after the killer null check
        // below.
        Player player = event.getEntity().getKiller();
        if(event.getEntity() instanceof Player) {
            if(event.getEntity().getKiller() != null) {
                player.sendMessage("§7+3 coins");
                // Coins are passed as a double; each kill adds 3.0.
                MySQLCoins.addCoins(player, 3D);

                // Refreshes every tracked board, with kills on line 2 and coins on line 4. Each
                // board reads its coins from the database separately. The server counts the
                // killer's kill only after this event, so it is added here.
                for (Map.Entry<Player, ScoreboardSign> sign : PlayerJoinQuit.boards.entrySet()) {
                    sign.getValue().setLine(2,  "§eKills : §7" + (sign.getKey().getStatistic(Statistic.PLAYER_KILLS) + (sign.getKey() == player ? 1 : 0)));
                    sign.getValue().setLine(4,  "§eCoins : §7" + MySQLCoins.getCoins(sign.getKey()));
                }
            }
        }
    }


    @EventHandler
    public void onVampire(EntityDeathEvent event) {
        Player player = event.getEntity().getKiller();
            if(event.getEntity() instanceof Player && event.getEntity().getKiller() != null) {
        	if(Main.getInstace().rank.hasPermission(player, "vampire.assets")) {
        		// Sets health to 20.0, the default maximum. Bukkit rejects a value above the
        		// player's maximum health.
        		player.setHealth(20D);
    }
        }
    }

    @EventHandler
    public void onMessageDeath(PlayerDeathEvent event) {
        Player player = event.getEntity();
        // The message is set first without %killer%. When there is no killer, any %killer% in the
        // template stays as literal text.
        event.setDeathMessage(Main.getInstace().getConfig().getString("messages.death").replace("&", "§").replaceAll("%player%", player.getName()));
        if (event.getEntity().getKiller() != null) {
            event.setDeathMessage(Main.getInstace().getConfig().getString("messages.death").replace("&", "§").replaceAll("%player%", player.getName()).replaceAll("%killer%", event.getEntity().getKiller().getName()));
        }
        // Clearing the list means the victim's items are not dropped; experience is left
        // untouched.
        event.getDrops().clear();

    }
}
