// Server stand-in: FoodLevelChangeEvent.
package org.bukkit.event.entity;

import org.bukkit.event.Event;

public class FoodLevelChangeEvent extends Event {
    private int level;

    /**
     * Takes no entity, unlike Bukkit's constructor.
     */
    public FoodLevelChangeEvent(int level) {
        this.level = level;
    }

    public int getFoodLevel() {
        return level;
    }

    public void setFoodLevel(int level) {
        this.level = level;
    }
}
