/*
 * Gives the free kit by wiping the player's inventory, then placing an enchanted iron sword and
 * bow and sixteen arrows.
 */
package fr.sytalia.blitz.kits;

import fr.sytalia.blitz.Utils.Items;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;

public class Gratuit {
	
	
	public static void onGratuit(Player player) {
		player.getInventory().clear();
		player.getInventory().setItem(0, Items.createItemWithEnchant(Material.IRON_SWORD, null, 1, (byte) 0, null, null, null, Enchantment.DAMAGE_ALL, 5));
		player.getInventory().setItem(1, Items.createItemWithEnchant(Material.BOW, null, 1, (byte) 0, null, null, null, Enchantment.ARROW_DAMAGE, 3));
		// addItem takes the first empty slot, which after the clear is slot 2.
		player.getInventory().addItem(Items.createItemnoLore(Material.ARROW, null, 16, (byte) 0));
		player.updateInventory();
	}
	

}
