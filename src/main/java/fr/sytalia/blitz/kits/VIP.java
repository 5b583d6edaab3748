/*
 * Gives the VIP kit by wiping the inventory, then equipping an enchanted iron chestplate and
 * placing an enchanted diamond sword, bow and sixteen arrows before the client is resynced.
 */
package fr.sytalia.blitz.kits;

import fr.sytalia.blitz.Utils.Items;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;

public class VIP {
	
	
	public static void onVip(Player player) {
		// Clearing first removes the lobby items and any earlier kit so nothing piles up.
		player.getInventory().clear();
		player.getInventory().setChestplate(Items.createItemWithEnchant(Material.IRON_CHESTPLATE, null, 1, (byte) 0, null, null, null, Enchantment.PROTECTION_ENVIRONMENTAL, 5));
		player.getInventory().setItem(0, Items.createItemWithEnchant(Material.DIAMOND_SWORD, null, 1, (byte) 0, null, null, null, Enchantment.DAMAGE_ALL, 3));
		player.getInventory().setItem(1, Items.createItemWithEnchant(Material.BOW, null, 1, (byte) 0, null, null, null, Enchantment.ARROW_DAMAGE, 5));
		player.getInventory().addItem(Items.createItemnoLore(Material.ARROW, null, 16, (byte) 0));
		player.updateInventory();
		
	}

}
