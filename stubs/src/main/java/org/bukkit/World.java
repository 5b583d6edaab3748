// Server stand-in: World: the one world, "world", and its spawn point.
package org.bukkit;

public class World {
    private final String name;

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** Where a player who joins or respawns stands before the plug-in moves them. */
    public Location getSpawnLocation() {
        return new Location(this, 0.5, 100, 0.5);
    }
}
