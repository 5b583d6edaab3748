// Server stand-in: Inventory: a titled row of slots, such as a menu.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {
    private final String name;
    protected final ItemStack[] items;

    public Inventory(int size, String name) {
        this.items = new ItemStack[size];
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public ItemStack getItem(int slot) {
        return slot < items.length ? items[slot] : null;
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item;
    }

    public void clear() {
        Arrays.fill(items, null);
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("\"" + name + "\"");
        for (int slot = 0; slot < items.length; slot++) {
            if (items[slot] != null) {
                text.append(" [").append(slot).append("] ").append(items[slot]);
            }
        }
        return text.toString();
    }
}
