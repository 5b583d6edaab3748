/*
 * Checks start and stop, chat, quitting, the kit menu, death and respawn, and the lobby rules, by
 * running console actions and matching the lines they show.
 */
package fr.sytalia.blitz;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.sytalia.blitz.database.MySQL;
import fr.sytalia.blitz.event.PlayerJoinQuit;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.craftbukkit.v1_9_R1.CraftServer;
import org.junit.jupiter.api.Test;

/** Start, chat, quit, kit menu, death and the lobby rules. */
class LobbyTest extends PluginTest {

    @Test
    void startCreatesTheTablesAndStopClosesTheConnection() throws Exception {
        // With both tables dropped, the 50 coins shown prove that start made the tables again and
        // that the join made an account.
        sql("DROP TABLE coins, permissions");
        CraftServer.stop();
        CraftServer.load(new File("classes"));
        sees("Alex > §eTu as §650 §ecoins.", "join Alex", "cmd Alex money");
        Connection connection = MySQL.getConnection();
        CraftServer.stop();
        assertTrue(connection.isClosed());
    }

    @Test
    void withoutMysqlNothingIsRegistered() throws Exception {
        // The @BeforeEach method has already started the server, so it is stopped before the
        // config is edited and loaded again.
        CraftServer.stop();
        Path config = Paths.get("plugins/Blitz/config.yml");
        String text = new String(Files.readAllBytes(config), StandardCharsets.UTF_8);
        Files.write(config, text.replace("createtable: true", "createtable: false").getBytes(StandardCharsets.UTF_8));
        try {
            CraftServer.load(new File("classes"));
            // Only the server's own join line and the plugin.yml usage show, so no listener or
            // command executor was registered.
            assertTrue(shows("join Alex", "cmd Alex money").equals("[broadcast] §eAlex joined the game\nAlex > /money [add|remove <player> <amount>]"));
        } finally {
            CraftServer.stop();
            // Deleting the edited file keeps createtable: false from reaching later tests.
            Files.delete(config);
        }
    }

    @Test
    void chatShowsThePrefixTheNameAndTheColours() {
        // &c and &a become §c and §a, and the % sign passes through unchanged.
        sees("[broadcast] §c[Admin] Alex : §ahello 100%", "prefix Alex &c[Admin] ", "join Alex", "chat Alex &ahello 100%");
    }

    @Test
    void quitCountsOneFewerAndClearsTheInventory() {
        shows("join Alex", "join Bob");
        // Held before quitting, since getPlayer finds only online players.
        Player bob = Bukkit.getPlayer("Bob");
        sees("[broadcast] Bob §6vient de quitter le BlitzBox. && §aJoueurs : §f1§e/§f150", "quit Bob", "show Alex");
        assertNull(bob.getInventory().getItem(0));
        assertFalse(PlayerJoinQuit.boards.containsKey(bob));
    }

    @Test
    void kitMenuGivesTheFreeKitAndRefusesTheVipKit() {
        // Slot 0 of the lobby bar opens the kit menu, whose first item is the free kit.
        sees("\"Les kits\" [0] LEATHER_HELMET x1 \"§eKit Gratuit\"", "join Alex", "use Alex 0");
        // Slot 1 without its permission gives a title and leaves the lobby star in place.
        sees("Alex title: §cTu n'as pas la permission. && [0] NETHER_STAR", "click Alex 1", "show Alex");
        String shown = shows("click Alex 0", "show Alex");
        assertTrue(shown.contains("[0] IRON_SWORD x1 {DAMAGE_ALL=5} [1] BOW x1 {ARROW_DAMAGE=3} [2] ARROW x16"));
        // In the "world x y z" form, the y after any x must be one of the five listed heights.
        assertTrue(shown.matches("(?s).*Alex teleports to world \\S+ (108|101|97|93|90)\\.0 .*"));
    }

    @Test
    void deathDropsNothingAndTheRespawnComesTwoTicksLater() {
        shows("join Alex", "join Bob", "use Alex 0", "click Alex 0");
        // After one tick Alex is dead but not yet back; the next tick brings the respawn at y 80,
        // not at the world spawn's 100.
        String death = shows("hit Bob Alex 25", "tick 1", "show Alex");
        assertTrue(death.contains("[broadcast] §cAlex §7a été tué par §cBob§7.") && death.contains("Alex: health 0.0"));
        assertFalse(death.contains("drops"));
        sees("Alex respawns at world 0.5 80.0 0.5 && Alex: health 20.0 && [0] NETHER_STAR && §eMorts : §71", "tick 1", "show Alex");
    }

    @Test
    void lobbyCancelsEverythingAndBelowY70Kills() {
        shows("join Alex");
        String shown = shows("drop Alex", "break Alex", "place Alex", "hunger Alex", "click Alex 0", "move Alex 70");
        assertTrue(shown.equals("Alex drop: cancelled\nAlex break: cancelled\nAlex place: cancelled\nAlex hunger: cancelled, food 20\nAlex click 0: cancelled"));
        // y 70 is still safe, as the exact match above shows; y 69 deals 30 damage, enough to kill
        // from 20.
        sees("Alex takes 30.0 damage, health 0.0", "move Alex 69");
    }
}
