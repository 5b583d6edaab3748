package fr.sytalia.blitz.Scoreboard;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

/**
 * A sidebar of the player's own, lines 0 to 6 from top to bottom. Each line is a score entry, so
 * two lines can't show the same text.
 */
public class ScoreboardSign {

    private final Player player;
    private final String displayName;
    private final String[] lines = new String[7];
    private Scoreboard scoreboard;
    private Objective objective;

    public ScoreboardSign(Player player, String displayName) {
        this.player = player;
        this.displayName = displayName;
    }

    public void create() {
        scoreboard = Bukkit.getScoreboardManager().getNewScoreboard();
        objective = scoreboard.registerNewObjective("sidebar", "dummy");
        objective.setDisplayName(displayName);
        objective.setDisplaySlot(DisplaySlot.SIDEBAR);
        player.setScoreboard(scoreboard);
    }

    /**
     * Shows text on that line in place of what it showed; higher scores stand higher.
     */
    public void setLine(int line, String text) {
        if (lines[line] != null) {
            scoreboard.resetScores(lines[line]);
        }
        lines[line] = text;
        objective.getScore(text).setScore(lines.length - line);
    }
}
