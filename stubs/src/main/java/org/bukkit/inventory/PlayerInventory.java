// Server stand-in: PlayerInventory: 36 slots (0 to 8 the hotbar), the chestplate and the held slot.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PlayerInventory extends Inventory {
    /** The hotbar slot in hand. */
    public int held;
    private ItemStack chestplate;

    public PlayerInventory() {
        super(36, "container.inventory");
    }

    public void setChestplate(ItemStack item) {
        chestplate = item;
    }

    public void addItem(ItemStack... added) {
        for (ItemStack item : added) {
            int slot = Arrays.asList(items).indexOf(null);
            if (slot >= 0) {
                items[slot] = item;
            }
        }
    }

    @Override
    public void clear() {
        super.clear();
        chestplate = null;
    }

    /** Everything the player carries, as it drops on death. */
    public List<ItemStack> contents() {
        List<ItemStack> contents = new ArrayList<>();
        for (ItemStack item : items) {
            if (item != null) {
                contents.add(item);
            }
        }
        if (chestplate != null) {
            contents.add(chestplate);
        }
        return contents;
    }

    @Override
    public String toString() {
        return super.toString() + (chestplate == null ? "" : " chestplate " + chestplate);
    }
}
