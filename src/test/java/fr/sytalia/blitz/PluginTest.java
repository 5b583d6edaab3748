package fr.sytalia.blitz;

import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.sytalia.blitz.database.Coins.MySQLCoins;
import fr.sytalia.blitz.database.MySQL;
import fr.sytalia.blitz.event.PlayerJoinQuit;

import java.io.File;
import java.sql.SQLException;
import java.sql.Statement;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_9_R1.CraftServer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/** Starts the stand-in server with the plug-in, as it loads it, on emptied tables. */
abstract class PluginTest {

    @BeforeEach
    void start() throws Exception {
        // A new server starts in a new JVM, with no boards.
        PlayerJoinQuit.boards.clear();
        CraftServer.load(new File("classes"));
        sql("DELETE FROM coins", "DELETE FROM permissions");
    }

    @AfterEach
    void stop() {
        CraftServer.stop();
    }

    static void sql(String... statements) throws SQLException {
        try (Statement statement = MySQL.getConnection().createStatement()) {
            for (String sql : statements) {
                statement.execute(sql);
            }
        }
    }

    /** Runs the console actions and gives the lines they showed. */
    static String shows(String... actions) {
        CraftServer.shown.clear();
        for (String action : actions) {
            CraftServer.run(action);
        }
        return String.join("\n", CraftServer.shown);
    }

    /** Runs the console actions and checks that each text is among the lines shown. */
    static void sees(String texts, String... actions) {
        String shown = shows(actions);
        for (String text : texts.split(" && ")) {
            assertTrue(shown.contains(text), text + " not in:\n" + shown);
        }
    }

    static int coins(String name) {
        return MySQLCoins.getCoins(Bukkit.getPlayer(name));
    }

    static void addCoins(String name, int coins) {
        MySQLCoins.addCoins(Bukkit.getPlayer(name), coins);
    }

    static boolean has(String name, String permission) {
        return Main.getInstace().rank.hasPermission(Bukkit.getPlayer(name), permission);
    }

}
