// Server stand-in: Material: the item types the plug-in names.
package org.bukkit;

public enum Material {
    AIR, ARROW, BOW, DARK_OAK_DOOR_ITEM, DIAMOND, DIAMOND_SWORD, GOLD_INGOT, IRON_CHESTPLATE, IRON_HELMET, IRON_SWORD,
    LEATHER_HELMET, NETHER_STAR, REDSTONE
}
