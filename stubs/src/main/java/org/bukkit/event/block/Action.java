// Server stand-in: interaction Action: the stand-in console's 'use' is a right click in the air.
package org.bukkit.event.block;

public enum Action { RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK }
