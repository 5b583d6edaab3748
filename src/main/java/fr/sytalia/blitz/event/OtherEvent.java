package fr.sytalia.blitz.event;

import fr.sytalia.blitz.Main;
import fr.sytalia.blitz.Scoreboard.ScoreboardSign;
import fr.sytalia.blitz.Utils.Items;

import java.util.Map;

import net.minecraft.server.v1_9_R1.PacketPlayInClientCommand;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Statistic;
import org.bukkit.craftbukkit.v1_9_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerRespawnEvent;

public class OtherEvent implements Listener {
	
	
	/**
	 * Fires on every position change, so a player stays under continuous damage while below Y 70.
	 */
	@EventHandler
	public void onMove(PlayerMoveEvent e){	// Sur bouge
		Player p = e.getPlayer();
		if(p.getLocation().getBlockY() < 70) {	// Position inférieur à 70
			// 30 is more than the default 20 health points.
			p.damage(30);
		}
	}
	
	@EventHandler
	public void onRespawn(PlayerRespawnEvent e) {	// Sur respawn
		Player p = e.getPlayer();
		p.getInventory().setItem(0, Items.createItemnoLore(Material.NETHER_STAR, "§aChoisit ton kit §7(Clique droit)", 1, (byte) 0));
		p.getInventory().setItem(8, Items.createItemnoLore(Material.DARK_OAK_DOOR_ITEM, "§c§lRevenir au lobby §7(Clique droit)", 1, (byte) 0));
		p.getInventory().setItem(1, Items.createItemnoLore(Material.GOLD_INGOT, "§eLa boutique §7(Clique droit)", 1, (byte) 0));
		
		// Items are given first, same order as on join. A player still dead can't be teleported, so
		// the lobby is where the player respawns.
		e.setRespawnLocation(Main.getInstace().spawnLocationFile());	// Respawn au lobby
		
		// Every board is refreshed, not just the respawning player's, since each shows its own
		// owner's death count.
		for(Map.Entry<Player, ScoreboardSign> sign : PlayerJoinQuit.boards.entrySet()) {	// Récupère les scoreboards
			sign.getValue().setLine(3, "§eMorts : §7" + sign.getKey().getStatistic(Statistic.DEATHS));		// Change le nombre de morts
		}
	}
	
	@EventHandler
	public void onDrop(PlayerDropItemEvent e) {
		e.setCancelled(true);
	}
	@EventHandler
	public void onBreak(BlockBreakEvent e) {
		e.setCancelled(true);
	}
	@EventHandler
	public void onPlace(BlockPlaceEvent e) {
		e.setCancelled(true);
	}
	
	@EventHandler
	public void onFeed(FoodLevelChangeEvent e) {
		e.setCancelled(true);
		e.setFoodLevel(20);
	}
	
	
	/**
	 * Sends the respawn command for the player after the given ticks, as if the respawn button was
	 * clicked.
	 */
	private void onAutoRespawn(Player player, int ticks) {
		Bukkit.getScheduler().runTaskLater(Main.getInstace(), new Runnable() {
			@Override
			public void run() {
				((CraftPlayer)player).getHandle().playerConnection.a(new PacketPlayInClientCommand(PacketPlayInClientCommand.EnumClientCommand.PERFORM_RESPAWN));
			}
		}, ticks);
	}
	
	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
		Player player = e.getEntity();
		// Waits 2 ticks so the death is fully handled before the respawn is forced.
		onAutoRespawn(player, 2);
	}

}
