/*
 * Runs the lobby menus. Right-clicking the named nether star or gold ingot opens the kit chest or
 * the shop chest. Clicks in those chests, matched by inventory title, either give a kit and
 * teleport the player into the arena, or buy the VIP kit or the vampire perk with coins held in
 * MySQL. Ownership is a permission in the shared Rank, and the lore line chosen from it when a
 * menu is built is what the click handlers later test to pick the outcome. Another handler cancels
 * every inventory click, so nothing can be moved in any inventory.
 */
package fr.sytalia.blitz.event;

import fr.sytalia.blitz.Main;
import fr.sytalia.blitz.Utils.Items;
import fr.sytalia.blitz.database.Coins.MySQLCoins;
import fr.sytalia.blitz.kits.Gratuit;
import fr.sytalia.blitz.kits.VIP;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;

public class InventoryClick implements Listener
{
	
	@EventHandler
	public void onInteractItems(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        // Interactions with an empty hand carry no item, so the handler stops before reading a
        // type.
        if(event.getItem() == null) return;
        if(event.getItem().getType() == Material.NETHER_STAR) {
        // The constant is the receiver, so an item with no custom name (getDisplayName gives null)
        // just fails the test. The match ignores case but must include the § codes exactly.
        if("§aChoisit ton kit §7(Clique droit)".equalsIgnoreCase(event.getItem().getItemMeta().getDisplayName())) {
        if(event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK) {
            // The title "Les kits" is how onMenuKits recognises this chest, so both strings must
            // change together.
            Inventory inv = Bukkit.createInventory(null, 9, "Les kits");
            inv.setItem(0, Items.createItem1Lore(Material.LEATHER_HELMET, "§eKit Gratuit", 1, (byte) 0, "§eClique gauche pour aller PvP dans l'arène avec le Kit Gratuit"));
            // The lore picked here decides which branch onMenuKits takes: a player without kit.vip
            // gets the "buy it" line, which blocks the VIP kit.
            inv.setItem(1, Items.createItem1Lore(Material.IRON_HELMET, "§eKit Vip", 1, (byte) 0, (Main.getInstace().rank.hasPermission(player, "kit.vip") ? "§eClique gauche pour aller PvP dans l'arène avec le Kit Vip" : "§cAchète le dans la boutique")));
            player.openInventory(inv);
        }}}
        if(event.getItem().getType() == Material.GOLD_INGOT) {
            if("§eLa boutique §7(Clique droit)".equalsIgnoreCase(event.getItem().getItemMeta().getDisplayName())) {
                if(event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK) {
                    // This title is the one onMenuBoutique tests with startsWith.
                    Inventory inv = Bukkit.createInventory(null, 9, "§6Boutique");
                    inv.setItem(0, Items.createItemnoLore(Material.IRON_SWORD, "§eBoutique des kits.", 1, (byte) 0));
                    inv.setItem(1, Items.createItemnoLore(Material.DIAMOND, "§bBoutique des Avantages.", 1, (byte) 0));
                    player.openInventory(inv);
                }
            }
        }
    }
	
	
	@EventHandler
	public void onMenuKits(InventoryClickEvent event) {
		// getName returns the inventory's title here, and startsWith is the only link between a
		// menu and its handler.
		if (event.getInventory().getName().startsWith("Les kits")) {
            // The click is cancelled before any branch, so items cannot be taken out of the menu.
            event.setCancelled(true);
            if ((event.getWhoClicked() instanceof Player)) {
                Player player = (Player)event.getWhoClicked();
                // Each step is checked so that reading the display name below cannot hit a null
                // item or meta.
                if ((event.getCurrentItem() != null) && (event.getCurrentItem().getType() != null) && (event.getCurrentItem().getType() != Material.AIR) && (event.getCurrentItem().getItemMeta() != null) && (event.getCurrentItem().getItemMeta().getDisplayName() != null)) {
                	if (event.getCurrentItem().getItemMeta().getDisplayName().equals("§eKit Gratuit")) {
                		// The free kit is given before the teleport. Its lore contains neither VIP
                		// string, so neither branch below fires for it.
                		Gratuit.onGratuit(player);
                        onRandomTeleport(player);
                	}
                    // Both menu items are built with one lore line, so getLore is non-null for
                    // anything in this chest.
                    if (event.getCurrentItem().getItemMeta().getLore().contains("§cAchète le dans la boutique")) {
                    	Main.getInstace().titles.sendTitle(player, "§cTu n'as pas la permission.", "§eTu doit l'acheter dans la boutique.", 20);
                    	return;
                    }
                    // Only a holder of kit.vip sees this lore, as set in onInteractItems, so
                    // reaching here means the kit was already bought.
                    if (event.getCurrentItem().getItemMeta().getLore().contains("§eClique gauche pour aller PvP dans l'arène avec le Kit Vip")) {
                        VIP.onVip(player);
                        onRandomTeleport(player);
                    }
                }
            }
        }
	}
	@EventHandler
	public void onMenuBoutique(final InventoryClickEvent event) {
        if (event.getInventory().getName().startsWith("§6Boutique")) {
            event.setCancelled(true);
            if ((event.getWhoClicked() instanceof Player)) {
            	Player player = (Player)event.getWhoClicked();
                if ((event.getCurrentItem() != null) && (event.getCurrentItem().getType() != null) && (event.getCurrentItem().getType() != Material.AIR) && (event.getCurrentItem().getItemMeta() != null) && (event.getCurrentItem().getItemMeta().getDisplayName() != null)) {
                	if(event.getCurrentItem().getItemMeta().getDisplayName().equals("§eBoutique des kits.")){
                		// Opening a new chest from inside the click handler swaps menus. The new
                		// title routes later clicks to onMenuBoutiqueKits.
                		Inventory inv = Bukkit.createInventory(null, 9, "Liste des Kits Achetable");
                		// This lore text must match the string tested in onMenuBoutiqueKits
                		// character for character, since the price branch is chosen by it.
                		inv.setItem(0, Items.createItem1Lore(Material.IRON_HELMET, "§eAcheter le Kit Vip", 1, (byte) 0, (Main.getInstace().rank.hasPermission(player, "kit.vip") ? "§aKit déjà acheter" : "§cAchète le pour 1500 coins")));
             			player.openInventory(inv);
                	}
                	if(event.getCurrentItem().getItemMeta().getDisplayName().equals("§bBoutique des Avantages.")){
                		Inventory inv = Bukkit.createInventory(null, 9, "Liste des Avantages Achetable");
                		// The lore spells Achéte with an acute accent; onMenuAvantages tests
                		// exactly this string.
                		inv.setItem(0, Items.createItem1Lore(Material.REDSTONE, "§cAvantage vampire", 1, (byte) 0, (Main.getInstace().rank.hasPermission(player, "vampire.assets") ? "§aAvantage déjà acheter" : "§cAchéte le pour 2500 coins")));
                        player.openInventory(inv);
             		}
                } 
            }
        }
	}
            @EventHandler
    	public void onMenuAvantages(InventoryClickEvent event) {
            if (event.getInventory().getName().startsWith("Liste des Avantages Achetable")) {
                event.setCancelled(true);
                if (event.getWhoClicked() instanceof Player) {
                    Player player = (Player)event.getWhoClicked();
                if ((event.getCurrentItem() != null) && (event.getCurrentItem().getType() != null) && (event.getCurrentItem().getType() != Material.AIR) && (event.getCurrentItem().getItemMeta() != null) && (event.getCurrentItem().getItemMeta().getDisplayName() != null)) {
                	if (event.getCurrentItem().getItemMeta().getDisplayName().equals("§cAvantage vampire")) {
                        // The menu checks the literal vampire.assets, so perms.vampire must name
                        // that same permission, or a finished purchase will still show as
                        // unbought.
                        if (event.getCurrentItem().getItemMeta().getLore().contains("§aAvantage déjà acheter")) {
                        	Main.getInstace().titles.sendTitle(player, Main.getInstace().getConfig().getString("messages.titleachatatout").replaceAll("&", "§"), Main.getInstace().getConfig().getString("messages.subtitleachatatout").replaceAll("&", "§"), 20);
                            player.playSound(player.getLocation(), Sound.ENTITY_VILLAGER_NO, 1.0F, 1.0F);
                            return;
                        }
                        if (event.getCurrentItem().getItemMeta().getLore().contains("§cAchéte le pour 2500 coins")) {
                            // The long price is widened to double for the comparison. For example,
                            // a balance of 2499.0 is below 2500, so the player gets
                            // messages.noforbuy and nothing is charged.
                            final long prix = 2500L;
                            final double balance = MySQLCoins.getCoins(player);
                            if (balance < prix) {
                                player.sendMessage(Main.getInstace().getConfig().getString("messages.noforbuy").replaceAll("&", "§"));
                                return;
                            }
                            if (balance >= prix) {
                            	// Coins are taken before the permission is granted. The permission
                            	// name is read from perms.vampire with & turned into §.
                            	MySQLCoins.removeCoins(player, prix);
                                Main.getInstace().rank.addPermission(player, Main.getInstace().getConfig().getString("perms.vampire").replaceAll("&", "§"));
                                Main.getInstace().titles.sendTitle(player, Main.getInstace().getConfig().getString("messages.buyvampiretitle").replaceAll("&", "§"), Main.getInstace().getConfig().getString("messages.buyvampiresubtitle").replaceAll("&", "§"), 20);
                                Bukkit.broadcastMessage(Main.getInstace().getConfig().getString("messages.buyvampireserver").replaceAll("&", "§").replaceAll("%player%", player.getName()));
                                player.playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1.0F, 1.0F);
                                // Closing the chest means the stale "buy" lore cannot be clicked
                                // again. Reopening the menu rebuilds it from the new permission.
                                player.closeInventory();
                            }
                        }
                    }
                }
                }
            }
	}
            @EventHandler
        	public void onMenuBoutiqueKits(InventoryClickEvent event) {
        	 if (event.getInventory().getName().startsWith("Liste des Kits Achetable")) {
                event.setCancelled(true);
                if (event.getWhoClicked() instanceof Player) {
                    Player player = (Player)event.getWhoClicked();
                if ((event.getCurrentItem() != null) && (event.getCurrentItem().getType() != null) && (event.getCurrentItem().getType() != Material.AIR) && (event.getCurrentItem().getItemMeta() != null) && (event.getCurrentItem().getItemMeta().getDisplayName() != null)) {
                	if (event.getCurrentItem().getItemMeta().getDisplayName().equals("§eAcheter le Kit Vip")) {
                        if (event.getCurrentItem().getItemMeta().getLore().contains("§aKit déjà acheter")) {
                        	Main.getInstace().titles.sendTitle(player, Main.getInstace().getConfig().getString("messages.titleachatkit").replaceAll("&", "§"), Main.getInstace().getConfig().getString("messages.subtitleachatkit").replaceAll("&", "§"), 20);
                            player.playSound(player.getLocation(), Sound.ENTITY_VILLAGER_NO, 1.0F, 1.0F);
                            return;
                        }
                        if (event.getCurrentItem().getItemMeta().getLore().contains("§cAchète le pour 1500 coins")) {
                            // 1500 must agree with the lore text set in onMenuBoutique. Ownership
                            // is shown by testing kit.vip, so perms.kitvip must name that
                            // permission.
                            final long prix = 1500L;
                            final double balance = MySQLCoins.getCoins(player);
                            if (balance < prix) {
                                player.sendMessage(Main.getInstace().getConfig().getString("messages.noforbuy").replaceAll("&", "§"));
                                return;
                            }
                            if (balance >= prix) {
                            	// The charge comes first, then perms.kitvip is granted as read,
                            	// with no & conversion.
                            	MySQLCoins.removeCoins(player, prix);
                                Main.getInstace().rank.addPermission(player, Main.getInstace().getConfig().getString("perms.kitvip"));
                                Main.getInstace().titles.sendTitle(player, Main.getInstace().getConfig().getString("messages.buykitplayertitle").replaceAll("&", "§"), Main.getInstace().getConfig().getString("messages.buykitplayersubtitle").replaceAll("&", "§"), 20);
                                Bukkit.broadcastMessage(Main.getInstace().getConfig().getString("messages.buykitserver").replaceAll("&", "§").replaceAll("%player%", player.getName()));
                                player.playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1.0F, 1.0F);
                                player.closeInventory();
                                return;
                            }
                        }
                    }
                }
                }
            }
        }
            
            @EventHandler
        	public void onRemoveInteraction(InventoryClickEvent event) {
                // Cancels every inventory click on the server, the player's own inventory
                // included, not only the menus above.
                event.setCancelled(true);
        	}
            
            private void onRandomTeleport(Player player) {
            	// Six fixed arena points in the player's current world; yaw and pitch are left at
            	// zero.
            	Location loc1 = new Location(player.getWorld(), -2.080, 108.000, 12.951);
            	Location loc2 = new Location(player.getWorld(), 6.880, 108.000, -5.071);
            	Location loc3 = new Location(player.getWorld(), 7.461, 101.000, -5.215);
            	Location loc4 = new Location(player.getWorld(), 1.554, 97.000, 2.766);
            	Location loc5 = new Location(player.getWorld(), 5.011, 93.000, 12.190);
            	Location loc6 = new Location(player.getWorld(), -10.137, 90.000, -7.320);
            	// Each test draws a fresh random value, so the chances chain. loc1 gets 0.2, loc2
            	// gets 0.8×0.6 = 0.48, loc3 0.032, loc4 0.1152, loc5 0.05184, and loc6 the
            	// remaining 0.12096.
            	if (Math.random() * 10.0 < 2.0) {
            		player.teleport(loc1);
            	} else if (Math.random() * 10.0 < 6.0) {
            		player.teleport(loc2);
            	} else if (Math.random() * 10.0 < 1.0) {
            		player.teleport(loc3);
            	} else if (Math.random() * 10.0 < 4.0) {
            		player.teleport(loc4);
            	} else if (Math.random() * 10.0 < 3.0) {
            		player.teleport(loc5);
            	} else {
            		player.teleport(loc6);
            	}
            }
}
