// Server stand-in: Enchantment: the enchantments the plug-in gives.
package org.bukkit.enchantments;

public enum Enchantment { ARROW_DAMAGE, DAMAGE_ALL, PROTECTION_ENVIRONMENTAL }
