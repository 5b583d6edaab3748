// Server stand-in: Player: an online player's state, changed as the server changes it.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.Statistic;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_9_R1.CraftServer;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;

public class Player extends LivingEntity {
    public final PlayerInventory inventory = new PlayerInventory();
    private final Map<Statistic, Integer> statistics = new EnumMap<>(Statistic.class);
    private final UUID uuid;
    public Location location;
    public double health = 20;
    /** The server's default game mode. */
    public GameMode gameMode = GameMode.ADVENTURE;
    public String listName;
    public Inventory menu;
    public Scoreboard scoreboard;
    private Player lastDamager;
    private Player killer;

    public Player(String name, Location location) {
        super(name);
        // An offline-mode server derives the UUID from the name, so it is the same on every join.
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        this.location = location;
        this.listName = name;
    }

    public UUID getUniqueId() {
        return uuid;
    }

    public void setPlayerListName(String name) {
        listName = name;
    }

    public void setGameMode(GameMode mode) {
        gameMode = mode;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public void updateInventory() {
    }

    public int getStatistic(Statistic statistic) {
        return statistics.getOrDefault(statistic, 0);
    }

    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return location.getWorld();
    }

    /** A dead player is not teleported, as on the server. */
    public void teleport(Location to) {
        if (health <= 0) {
            CraftServer.show(getName() + " is dead and not teleported");
            return;
        }
        location = to;
        CraftServer.show(getName() + " teleports to " + to);
    }

    public void setHealth(double health) {
        this.health = health;
    }

    @Override
    public Player getKiller() {
        return killer;
    }

    public void damage(double amount) {
        damage(amount, null);
    }

    /**
     * Damage that takes health to 0 is a death: the last player who hit this one is the killer,
     * PlayerDeathEvent fires with the inventory as drops, then the killer gains a kill and this one a
     * death.
     */
    public void damage(double amount, Player source) {
        if (health <= 0) {
            return;
        }
        if (source != null) {
            lastDamager = source;
        }
        health = Math.max(0, health - amount);
        CraftServer.show(getName() + " takes " + amount + " damage, health " + health);
        if (health > 0) {
            return;
        }
        killer = lastDamager;
        List<ItemStack> drops = inventory.contents();
        PlayerDeathEvent event = new PlayerDeathEvent(this, drops, getName() + (killer == null ? " died" : " was slain by " + killer.getName()));
        Bukkit.getPluginManager().callEvent(event);
        CraftServer.broadcast(event.getDeathMessage());
        if (killer != null) {
            killer.statistics.merge(Statistic.PLAYER_KILLS, 1, Integer::sum);
        }
        statistics.merge(Statistic.DEATHS, 1, Integer::sum);
        if (!drops.isEmpty()) {
            CraftServer.show(getName() + " drops " + drops);
        }
        inventory.clear();
        menu = null;
    }

    /** A dead player comes back with full health where the respawn event puts them. */
    public void respawn() {
        if (health > 0) {
            return;
        }
        PlayerRespawnEvent event = new PlayerRespawnEvent(this, location.getWorld().getSpawnLocation());
        Bukkit.getPluginManager().callEvent(event);
        health = 20;
        killer = lastDamager = null;
        location = event.getRespawnLocation();
        CraftServer.show(getName() + " respawns at " + location);
    }

    public void playSound(Location at, Sound sound, float volume, float pitch) {
        CraftServer.show(getName() + " hears " + sound);
    }

    public void openInventory(Inventory inventory) {
        menu = inventory;
        CraftServer.show(getName() + " opens menu " + inventory);
    }

    public void closeInventory() {
        menu = null;
        CraftServer.show(getName() + " closes the menu");
    }

    public void setScoreboard(Scoreboard scoreboard) {
        this.scoreboard = scoreboard;
    }
}
