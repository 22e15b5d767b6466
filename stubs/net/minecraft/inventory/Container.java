// Stand-in for the game's container: the slots of an open window.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public class Container {
    public int windowId;
    public List<Slot> inventorySlots = new ArrayList<>();

    // The stacks of every slot, empty ones as null.
    public List<ItemStack> getInventory() {
        List<ItemStack> stacks = new ArrayList<>();
        for (Slot slot : inventorySlots) {
            stacks.add(slot.getStack());
        }
        return stacks;
    }
}
