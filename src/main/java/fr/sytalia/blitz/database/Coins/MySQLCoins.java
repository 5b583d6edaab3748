package fr.sytalia.blitz.database.Coins;

import fr.sytalia.blitz.database.MySQL;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.bukkit.entity.Player;

/**
 * Coins accounts in the table coins, one row per player UUID.
 */
public class MySQLCoins {

    public static boolean hasAccount(Player player) {
        try (PreparedStatement statement = MySQL.prepare("SELECT id FROM coins WHERE player_uuid = ?", player.getUniqueId().toString())) {
            return statement.executeQuery().next();
        } catch (SQLException exception) {
            exception.printStackTrace();
            return false;
        }
    }

    public static void createAccount(Player player, double coins) {
        update("INSERT INTO coins (coins, player_uuid) VALUES (?, ?)", player, coins);
    }

    /**
     * The stored whole number of coins, 0 without an account.
     */
    public static int getCoins(Player player) {
        try (PreparedStatement statement = MySQL.prepare("SELECT coins FROM coins WHERE player_uuid = ?", player.getUniqueId().toString())) {
            ResultSet result = statement.executeQuery();
            return result.next() ? result.getInt("coins") : 0;
        } catch (SQLException exception) {
            exception.printStackTrace();
            return 0;
        }
    }

    public static void addCoins(Player player, double coins) {
        update("UPDATE coins SET coins = coins + ? WHERE player_uuid = ?", player, coins);
    }

    public static void removeCoins(Player player, double coins) {
        update("UPDATE coins SET coins = coins - ? WHERE player_uuid = ?", player, coins);
    }

    private static void update(String sql, Player player, double coins) {
        try (PreparedStatement statement = MySQL.prepare(sql, coins, player.getUniqueId().toString())) {
            statement.executeUpdate();
        } catch (SQLException exception) {
            exception.printStackTrace();
        }
    }
}
