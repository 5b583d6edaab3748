package fr.sytalia.blitz.event;

import fr.sytalia.blitz.Main;
import fr.sytalia.blitz.Scoreboard.ScoreboardSign;
import fr.sytalia.blitz.Utils.Items;
import fr.sytalia.blitz.database.Coins.MySQLCoins;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Statistic;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.scoreboard.Scoreboard;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class PlayerJoinQuit implements Listener{

	
	
	Scoreboard all = Bukkit.getScoreboardManager().getNewScoreboard();		// Création d'un nouveau scoreboard

	/**
	 * One board per online player; other handlers loop over it to update shared lines.
	 */
	public static Map<Player, ScoreboardSign> boards = new HashMap<Player, ScoreboardSign>();	// Scoreboards ayant comme clé le joueur
	
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {	// Sur rejoint
		Player p = e.getPlayer();	// Défini le joueur
		
		p.setPlayerListName(ChatColor.translateAlternateColorCodes('&', PermissionsEx.getUser(p).getPrefix() +  p.getName()));
		p.setGameMode(GameMode.SURVIVAL);
		
		// The prefix's & codes are converted before substitution, so colors in the rank show up.
		e.setJoinMessage(Main.getInstace().getConfig().getString("messages.joinserver").replaceAll("&", "§").replaceAll("%rank%", ChatColor.translateAlternateColorCodes('&', PermissionsEx.getUser(p).getPrefix())).replaceAll("%player%", p.getName()));  // Message de connexion
		
		p.getInventory().setItem(0, Items.createItemnoLore(Material.NETHER_STAR, "§aChoisit ton kit §7(Clique droit)", 1, (byte) 0));
		p.getInventory().setItem(8, Items.createItemnoLore(Material.DARK_OAK_DOOR_ITEM, "§c§lRevenir au lobby §7(Clique droit)", 1, (byte) 0));
		p.getInventory().setItem(1, Items.createItemnoLore(Material.GOLD_INGOT, "§eLa boutique §7(Clique droit)", 1, (byte) 0));
		
		p.teleport(Main.getInstace().spawnLocationFile());	// Téléport au lobby
		
		Main.getInstace().titles.sendTitle(p, "§eVous venez de rejoindre le BlitzBox", "§aBon jeux !", 30);
		Main.getInstace().titles.sendTitle(p, Main.getInstace().getConfig().getString("messages.title"), Main.getInstace().getConfig().getString("messages.subtitle"), 30);	// Title
		
		// The account must exist before the coin lines below read from it; a new player's board
		// then shows 50.
		if(!MySQLCoins.hasAccount(p)) {	// Condition si le compte n'existe pas
			MySQLCoins.createAccount(p, 50.0);	// Création du compte avec 50 coins
		} else {	// Sinon
			System.out.print("Le compte de " + p.getName() + " existe déjà");	// Message dans la console
		}
			
		// Runs before the new board is added, so only existing players are updated here. The
		// online count already includes the joining player.
		for(Map.Entry<Player, ScoreboardSign> sign : boards.entrySet()) {	// Récupère les scoreboards
			// 150 is only shown as the cap; nothing here enforces it.
			sign.getValue().setLine(1, "§aJoueurs : §f" + Bukkit.getOnlinePlayers().size() + "§e/§f150");		// Change le nombre de joueurs
			sign.getValue().setLine(4, "§eCoins : §7" + MySQLCoins.getCoins(sign.getKey()));				// Change les coins des autres joueurs
		}
		
		
		// Lines 0 to 6 are filled top to bottom. 1, 3 and 4 are the ones other handlers overwrite,
		// so their numbers must stay in step.
		ScoreboardSign scoreboard = new ScoreboardSign(p, Main.getInstace().getConfig().getString("scoreboard.displayname").replaceAll("&", "§"));	// Crée le scoreboard du joueur
        scoreboard.create();		// Create le scoreboard
        scoreboard.setLine(0, "§8 ");
        scoreboard.setLine(1, "§aJoueurs : §f" + Bukkit.getOnlinePlayers().size() + "§e/§f150");
        scoreboard.setLine(2, "§eKills : §7" + p.getStatistic(Statistic.PLAYER_KILLS));
        scoreboard.setLine(3, "§eMort : §7" + p.getStatistic(Statistic.DEATHS));
        scoreboard.setLine(4, "§eCoins : §7" + MySQLCoins.getCoins(p));
        scoreboard.setLine(5, "§2 ");
        scoreboard.setLine(6, Main.getInstace().getConfig().getString("scoreboard.ipserver"));
		
		boards.put(p, scoreboard);		// Enregistre le scoreboard du joueur
	}
	
	
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {	// Sur chat
		Player p = e.getPlayer();	// Défini le joueur
		
		p.setPlayerListName(ChatColor.translateAlternateColorCodes('&', PermissionsEx.getUser(p).getPrefix() +  p.getName()));
		e.setMessage(ChatColor.translateAlternateColorCodes('&', e.getMessage()));
		// The % in the prefix or name is doubled so the format string does not read it as a
		// placeholder. %2$s is where Bukkit puts the message.
		e.setFormat(ChatColor.translateAlternateColorCodes('&', PermissionsEx.getUser(p).getPrefix() +  p.getName()).replace("%", "%%") + " : %2$s");		// Format du message
	}
	
	
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {	// Sur quitte
		Player p = e.getPlayer();	// Défini le joueur
		
		for(Map.Entry<Player, ScoreboardSign> sign : boards.entrySet()) {	// Récupère les scoreboard
			// The quitting player is still counted during this event, hence the -1: 12 online
			// shows 11.
			sign.getValue().setLine(1, "§aJoueurs : §f" + (Bukkit.getOnlinePlayers().size() - 1) + "§e/§f150");		// Change le nombre de joueurs
		}
		boards.remove(p);	// Supprime le scoreboard du joueur
		p.getInventory().clear();	// Nettoie l'inventaire du joueur
		e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', PermissionsEx.getUser(p).getPrefix() + p.getName() + "§6 vient de quitter le BlitzBox."));
		e.setQuitMessage(Main.getInstace().getConfig().getString("messages.leaveserver").replaceAll("&", "§").replaceAll("%rank%", ChatColor.translateAlternateColorCodes('&', PermissionsEx.getUser(p).getPrefix())).replaceAll("%player%", p.getName()));
	}

}
