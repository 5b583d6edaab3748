/*
 * Checks coin accounts, both shop purchases, the /perms and /money commands and their effect on
 * the menus, with balances read back through MySQLCoins and permissions through Rank.
 */
package fr.sytalia.blitz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.sytalia.blitz.database.MySQL;

import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.jupiter.api.Test;

/** Coins and permissions in MySQL, the shop, /perms and /money. */
class ShopTest extends PluginTest {

    static final String POOR = "Alex > §cTu n'as pas assez de coins.";

    @Test
    void joinGivesTheLobbyAndOneAccountOf50() throws Exception {
        // Joining twice must keep one account row and 50 coins; the title's 30 ticks come from the
        // times packet sent before it.
        sees("[broadcast] §c[Admin] Alex §avient de rejoindre && Alex title: §6BlitzBox / §eChoisis ton kit et bats-toi ! (30 ticks)"
                + " && Alex: health 20.0, SURVIVAL, at world 0.5 80.0 0.5, tab-list name §c[Admin] Alex && [0] NETHER_STAR x1 \"§aChoisit ton kit"
                + " && [1] GOLD_INGOT x1 \"§eLa boutique && [8] DARK_OAK_DOOR_ITEM",
                "prefix Alex &c[Admin] ", "join Alex", "show Alex", "quit Alex", "join Alex");
        assertEquals(50, coins("Alex"));
        try (Statement statement = MySQL.getConnection().createStatement(); ResultSet rows = statement.executeQuery("SELECT COUNT(*) FROM coins")) {
            rows.next();
            assertEquals(1, rows.getInt(1));
        }
    }

    @Test
    void shopMenusOfferTheVipKitAndTheVampire() {
        // use Alex 1 opens the shop; its slot 0 leads to the kits list and its slot 1 to the perks
        // list, each opened afresh.
        sees("Alex opens menu \"§6Boutique\" && \"Liste des Kits Achetable\" [0] IRON_HELMET x1 \"§eAcheter le Kit Vip\" lore [§cAchète le pour 1500 coins]"
                + " && \"Liste des Avantages Achetable\" [0] REDSTONE x1 \"§cAvantage vampire\" lore [§cAchéte le pour 2500 coins]",
                "join Alex", "use Alex 1", "click Alex 0", "use Alex 1", "click Alex 1");
    }

    @Test
    void vipKitNeeds1500CoinsAndIsThenInTheKitMenu() {
        shows("join Alex");
        // 50 + 1449 = 1499, one coin short of the 1500 price; the clicks open the shop, then its
        // kit list, then the VIP kit.
        addCoins("Alex", 1449);
        sees(POOR, "use Alex 1", "click Alex 0", "click Alex 0");
        assertEquals(1499, coins("Alex"));
        assertFalse(has("Alex", "kit.vip"));
        addCoins("Alex", 1);
        // At exactly 1500 the purchase goes through, plays a sound, closes the menu and leaves 0.
        sees("[broadcast] §6Alex §avient d'acheter le Kit Vip ! && Alex hears ENTITY_EXPERIENCE_ORB_PICKUP\nAlex closes the menu",
                "use Alex 1", "click Alex 0", "click Alex 0");
        assertEquals(0, coins("Alex"));
        // A second purchase is refused with a title and a sound.
        sees("Alex title: §cKit déjà acheté && Alex hears ENTITY_VILLAGER_NO", "use Alex 1", "click Alex 0", "click Alex 0");
        // After rejoining, slot 1 of the kit menu hands out the bought VIP kit.
        sees("[0] DIAMOND_SWORD x1 {DAMAGE_ALL=3} [1] BOW x1 {ARROW_DAMAGE=5} [2] ARROW x16 chestplate IRON_CHESTPLATE x1 {PROTECTION_ENVIRONMENTAL=5}",
                "quit Alex", "join Alex", "use Alex 0", "click Alex 1", "show Alex");
    }

    @Test
    void vampireNeeds2500CoinsAndHealsTheKiller() {
        shows("join Alex", "join Bob");
        // 50 + 2449 = 2499, one coin short of 2500; slot 1 of the shop, then slot 0 of the perks
        // list, is the vampire.
        addCoins("Alex", 2449);
        sees(POOR, "use Alex 1", "click Alex 1", "click Alex 0");
        assertEquals(2499, coins("Alex"));
        assertFalse(has("Alex", "vampire.assets"));
        addCoins("Alex", 1);
        sees("[broadcast] §6Alex §avient d'acheter l'avantage vampire !", "use Alex 1", "click Alex 1", "click Alex 0");
        assertEquals(0, coins("Alex"));
        // The vampire grants only its own permission, not the VIP kit's.
        assertTrue(has("Alex", "vampire.assets") && !has("Alex", "kit.vip"));
        // Bob's hit leaves Alex at 15, and killing Bob must bring Alex back to 20.0.
        sees("Alex: health 20.0", "hit Bob Alex 5", "hit Alex Bob 25", "show Alex");
    }

    @Test
    void permsNeedAnOperatorAndChangeWhatTheMenusOffer() {
        sees("Alex > §cVous n'avez pas accèss à cette commande.", "join Alex", "join Bob", "cmd Alex perms add Bob kit.vip");
        assertFalse(has("Bob", "kit.vip"));
        // With no arguments, an operator gets exactly the two usage lines.
        assertEquals("Alex > §b/perms add <player> <permission>\nAlex > §b/perms remove <player> <permission>", shows("op Alex", "cmd Alex perms"));
        // A missing permission argument brings the remove usage.
        assertTrue(shows("cmd Alex perms remove Bob").startsWith("Alex > §b/perms remove <player> <permission>"));
        assertTrue(shows("cmd Alex perms add Carl kit.vip").startsWith("Alex > §cCarl n'est pas connecté."));
        // Both sides are told, and Bob's kit menu now shows the VIP kit with its left-click lore
        // in place of the shop hint.
        sees("Alex > §aLa permission §ekit.vip §aa été donnée à §eBob§a.\nBob > §aTu as reçu la permission §ekit.vip§a. && [§eClique gauche",
                "cmd Alex perms add Bob kit.vip", "use Bob 0");
        sees("Bob > §cTa permission §ekit.vip §ca été retirée. && [§cAchète le dans la boutique]", "cmd Alex perms remove Bob kit.vip", "use Bob 0");
        sees("CONSOLE > §aLa permission §ekit.vip §aa été donnée à §eBob§a.", "console perms add Bob kit.vip");
    }

    @Test
    void moneyShowsTheCoinsAndOperatorsChangeThem() {
        shows("join Alex", "join Bob");
        assertEquals("Bob > §eTu as §650 §ecoins.", shows("cmd Bob money"));
        // A non-operator is refused even for their own account, and the balance stays at 50.
        sees("Bob > §cVous n'avez pas accèss", "cmd Bob money give Bob 100");
        assertEquals(50, coins("Bob"));
        // Two arguments after give bring the add usage, since give maps to add.
        sees("Alex > §b/money add <player> <amount>", "op Alex", "cmd Alex money give Bob");
        shows("cmd Alex money give Bob 100");
        assertEquals(150, coins("Bob"));
        // 150 - 30 = 120, and Bob is told of the removal.
        sees("Bob > §e30 §ccoins t'ont été retirés.", "cmd Alex money remove Bob 30");
        assertEquals(120, coins("Bob"));
        sees("Alex > §cCarl n'est pas connecté.", "cmd Alex money give Carl 5");
        // The console's give also goes through: 120 + 5 = 125.
        shows("console money give Bob 5");
        assertEquals(125, coins("Bob"));
    }
}
