// Server stand-in: Scoreboard: its objectives, one of which may be shown in the sidebar.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.List;

public class Scoreboard {
    private final List<Objective> objectives = new ArrayList<>();

    /**
     * Ignores name and criteria, so duplicates pass; Bukkit throws IllegalArgumentException on a
     * registered name.
     */
    public Objective registerNewObjective(String name, String criteria) {
        Objective objective = new Objective();
        objectives.add(objective);
        return objective;
    }

    public void resetScores(String entry) {
        for (Objective objective : objectives) {
            objective.scores.remove(entry);
        }
    }

    @Override
    public String toString() {
        for (Objective objective : objectives) {
            if (objective.slot == DisplaySlot.SIDEBAR) {
                return objective.toString();
            }
        }
        return "none";
    }
}
