// Server stand-in: Statistic: the statistics the plug-in reads.
package org.bukkit;

public enum Statistic { PLAYER_KILLS, DEATHS }
