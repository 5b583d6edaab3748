// Server stand-in: Bukkit: the server's state (online players, operators, the world) and its calls.
package org.bukkit;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.craftbukkit.v1_9_R1.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {
    /** Online players by name, in the order they joined. */
    public static final Map<String, Player> players = new LinkedHashMap<>();
    /** Operators' names, lower case; they stay operators when they leave. */
    public static final Set<String> ops = new HashSet<>();
    public static final World world = new World("world");
    public static PluginManager pluginManager = new PluginManager();
    public static BukkitScheduler scheduler = new BukkitScheduler();
    private static final ScoreboardManager scoreboardManager = new ScoreboardManager();

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static BukkitScheduler getScheduler() {
        return scheduler;
    }

    public static ScoreboardManager getScoreboardManager() {
        return scoreboardManager;
    }

    public static World getWorld(String name) {
        return world.getName().equals(name) ? world : null;
    }

    public static Collection<Player> getOnlinePlayers() {
        return players.values();
    }

    /**
     * Matches whole names only, in any case; CraftBukkit's getPlayer also matches the online name
     * that best starts with the text.
     */
    public static Player getPlayer(String name) {
        for (Player player : players.values()) {
            if (player.getName().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return null;
    }

    /**
     * The holder is dropped; Bukkit's inventory returns it from getHolder.
     */
    public static Inventory createInventory(Object holder, int size, String title) {
        return new Inventory(size, title);
    }

    public static void broadcastMessage(String message) {
        CraftServer.show("[broadcast] " + message);
    }
}
