// Server stand-in: Sound: the sounds the plug-in plays.
package org.bukkit;

public enum Sound { ENTITY_EXPERIENCE_ORB_PICKUP, ENTITY_VILLAGER_NO }
