/*
 * Static helpers that each build one ItemStack from a material, an amount and a legacy data byte,
 * adding an optional display name, optional lore and, in one variant, an enchantment. Each helper
 * takes the stack's meta, edits that copy, and writes it back with setItemMeta, because the stack
 * does not see edits to the meta until then.
 */
package fr.sytalia.blitz.Utils;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Suppresses warnings for the ItemStack constructor that takes a data byte.
 */
@SuppressWarnings("deprecation")
public class Items
{
    /**
     * Creates an item with a display name and lore lines.
     */
    public static ItemStack createItem(Material material, String name, int quantitée, Byte data, String lore1, String lore2, String lore3)
    {
        // data is a boxed Byte and the cast unboxes it, so passing null for data throws
        // NullPointerException here.
        ItemStack it = new ItemStack(material, quantitée, (byte) data);
        ItemMeta itm = it.getItemMeta();
        
        if (name != null)
    	{
    		itm.setDisplayName(name);
    	}
        // Lore is written only when lore1 or lore2 is non-null. The list from the following block
        // is the one left on the item, and it holds all three entries, including lore3 even when
        // lore3 is null.
        if (lore1 != null || lore2 != null)
    	{
        	itm.setLore(Arrays.asList(lore1, lore2));
    	}
        if (lore1 != null || lore2 != null)
    	{
        	itm.setLore(Arrays.asList(lore1, lore2, lore3));
    	}
        it.setItemMeta(itm);
        return it;
    }
    
    
    /**
     * Creates an item with a display name and a single lore line.
     */
    public static ItemStack createItem1Lore(Material material, String name, int quantitée, Byte data, String lore1)
    {
        ItemStack it = new ItemStack(material, quantitée, (byte) data);
        ItemMeta itm = it.getItemMeta();
        
        if (name != null)
    	{
    		itm.setDisplayName(name);
    	}
        if (lore1 != null)
    	{
        	// A single-entry list, so the item shows exactly one lore line.
        	itm.setLore(Arrays.asList(lore1));
    	}
        it.setItemMeta(itm);
        return it;
    }
    
    
    /**
     * Creates an item with a display name and no lore.
     */
    
    public static ItemStack createItemnoLore(Material material, String name, int quantitée, Byte data)
    {
        ItemStack it = new ItemStack(material, quantitée, (byte) data);
        ItemMeta itm = it.getItemMeta();
 
        if (name != null)
        {
        	itm.setDisplayName(name);
        }
 
        it.setItemMeta(itm);
        return it;
    }
    /**
     * Creates an enchanted item with a display name and lore lines.
     */
    @SuppressWarnings("deprecation")
	public static ItemStack createItemWithEnchant(Material material, String name, int quantitée, Byte data, String lore1, String lore2, String lore3, Enchantment enchantement, int levelOfEnchantment)
    {
        ItemStack it = new ItemStack(material, quantitée, (byte) data);
        ItemMeta itm = it.getItemMeta();
 
        if (name != null)
        {
        	itm.setDisplayName(name);
        }
        if (lore1 != null || lore2 != null)
    	{
        	itm.setLore(Arrays.asList(lore1, lore2));
    	}
        if (lore1 != null || lore2 != null)
    	{
        	itm.setLore(Arrays.asList(lore1, lore2, lore3));
    	}
        // The final true lets levelOfEnchantment exceed the enchantment's normal maximum level.
        itm.addEnchant(enchantement, levelOfEnchantment, true);
        
        
        it.setItemMeta(itm);
        return it;
    }
}
