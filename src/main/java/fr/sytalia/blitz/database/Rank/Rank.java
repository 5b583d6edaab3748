package fr.sytalia.blitz.database.Rank;

import fr.sytalia.blitz.database.MySQL;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.bukkit.entity.Player;

/**
 * The plug-in's own permissions, kept in the table permissions by player UUID.
 */
public class Rank {

    public void addPermission(Player player, String permission) {
        update("INSERT INTO permissions (player_uuid, permission) VALUES (?, ?)", player, permission);
    }

    public void removePermission(Player player, String permission) {
        update("DELETE FROM permissions WHERE player_uuid = ? AND permission = ?", player, permission);
    }

    public boolean hasPermission(Player player, String permission) {
        try (PreparedStatement statement = MySQL.prepare("SELECT id FROM permissions WHERE player_uuid = ? AND permission = ?", player.getUniqueId().toString(), permission)) {
            return statement.executeQuery().next();
        } catch (SQLException exception) {
            exception.printStackTrace();
            return false;
        }
    }

    private void update(String sql, Player player, String permission) {
        try (PreparedStatement statement = MySQL.prepare(sql, player.getUniqueId().toString(), permission)) {
            statement.executeUpdate();
        } catch (SQLException exception) {
            exception.printStackTrace();
        }
    }
}
