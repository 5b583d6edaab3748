// Server stand-in: scoreboard DisplaySlot.
package org.bukkit.scoreboard;

public enum DisplaySlot { SIDEBAR }
