/*
 * Stores plug-in permissions as rows of player UUID and permission name: each add inserts a row
 * even if one already exists, remove deletes every matching row, and a check is true while any row
 * matches.
 */
package fr.sytalia.blitz.database.Rank;

import fr.sytalia.blitz.database.MySQL;

import org.bukkit.entity.Player;

/**
 * The plug-in's own permissions, kept in the table permissions by player UUID.
 */
public class Rank {

    public void addPermission(Player player, String permission) {
        MySQL.update("INSERT INTO permissions (player_uuid, permission) VALUES (?, ?)", player.getUniqueId().toString(), permission);
    }

    public void removePermission(Player player, String permission) {
        MySQL.update("DELETE FROM permissions WHERE player_uuid = ? AND permission = ?", player.getUniqueId().toString(), permission);
    }

    public boolean hasPermission(Player player, String permission) {
        return MySQL.exists("SELECT id FROM permissions WHERE player_uuid = ? AND permission = ?", player.getUniqueId().toString(), permission);
    }
}
