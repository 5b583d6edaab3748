/*
 * Checks what each player's sidebar shows after joins and after a PvP kill, through console
 * actions.
 */
package fr.sytalia.blitz;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** The sidebar on joins and after a PvP kill. */
class BoardTest extends PluginTest {

    /**
     * Lines appear separated by a bar; both tests have two players online, so the count reads 2.
     */
    static final String TOP = " sidebar: \"§6§lBlitzBox\" §8  | §aJoueurs : §f2§e/§f150 | ";

    @Test
    void joinShowsSevenLinesAndTheOthersSeeTheNewCount() {
        sees("Bob" + TOP + "§eKills : §70 | §eMort : §70 | §eCoins : §750 | §2  | §6play.blitzbox.fr && Alex" + TOP, "join Alex", "join Bob", "show Bob", "show Alex");
    }

    @Test
    void killGivesThreeCoinsAndEveryBoardShowsItsOwner() {
        sees("Alex > §7+3 coins && Alex" + TOP + "§eKills : §71 | §eMort : §70 | §eCoins : §753 && Bob" + TOP + "§eKills : §70 | §eMort : §70 | §eCoins : §750",
                "join Alex", "join Bob", "hit Alex Bob 25", "show Alex", "show Bob");
        // Alex falling to y 60 must change neither balance: Alex keeps 50 + 3 = 53 and Bob keeps
        // 50.
        shows("move Alex 60");
        assertEquals(53, coins("Alex"));
        assertEquals(50, coins("Bob"));
    }
}
