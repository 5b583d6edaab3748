/*
 * Reads and changes each player's coins row, found by UUID text, through MySQL's shared statement
 * helpers; add and remove change only an existing row, so a player needs an account before they
 * can gain or lose coins.
 */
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
        return MySQL.exists("SELECT id FROM coins WHERE player_uuid = ?", player.getUniqueId().toString());
    }

    public static void createAccount(Player player, double coins) {
        MySQL.update("INSERT INTO coins (player_uuid, coins) VALUES (?, ?)", player.getUniqueId().toString(), coins);
    }

    /**
     * The stored whole number of coins, 0 without an account.
     */
    public static int getCoins(Player player) {
        try (PreparedStatement statement = MySQL.prepare("SELECT coins FROM coins WHERE player_uuid = ?", player.getUniqueId().toString())) {
            ResultSet result = statement.executeQuery();
            // No row and a SQL error both give 0, so 0 does not tell a missing account from an
            // empty one.
            return result.next() ? result.getInt("coins") : 0;
        } catch (SQLException exception) {
            exception.printStackTrace();
            return 0;
        }
    }

    public static void addCoins(Player player, double coins) {
        // The database does the sum in one statement, with no read first.
        MySQL.update("UPDATE coins SET coins = coins + ? WHERE player_uuid = ?", coins, player.getUniqueId().toString());
    }

    public static void removeCoins(Player player, double coins) {
        // This method sets no lower bound, so the balance can go below zero.
        MySQL.update("UPDATE coins SET coins = coins - ? WHERE player_uuid = ?", coins, player.getUniqueId().toString());
    }
}
