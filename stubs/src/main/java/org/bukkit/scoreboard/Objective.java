// Server stand-in: Objective: a title and a score for each entry; higher scores stand higher.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Objective {
    final Map<String, Integer> scores = new HashMap<>();
    DisplaySlot slot;
    /**
     * Null until set, whereas Bukkit starts the display name as the objective's name.
     */
    private String displayName;

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setDisplaySlot(DisplaySlot slot) {
        this.slot = slot;
    }

    public Score getScore(String entry) {
        return new Score(this, entry);
    }

    @Override
    public String toString() {
        List<String> entries = new ArrayList<>(scores.keySet());
        entries.sort((a, b) -> scores.get(b) - scores.get(a));
        return "\"" + displayName + "\" " + String.join(" | ", entries);
    }
}
