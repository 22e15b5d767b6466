// Stand-in for the game's container: the slots of an open window.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public class Container {
    public int windowId;
    public List<Slot> inventorySlots = new ArrayList<>();

    // A slot takes the next number in the window.
    protected void addSlotToContainer(Slot slot) {
        slot.slotNumber = inventorySlots.size();
        inventorySlots.add(slot);
    }

    // The player's inventory (9-35), then its hotbar (0-8), as every window below its own slots.
    protected void addPlayerSlots(IInventory playerInventory) {
        for (int i = 9; i < 36; i++) {
            addSlotToContainer(new Slot(playerInventory, i));
        }
        for (int i = 0; i < 9; i++) {
            addSlotToContainer(new Slot(playerInventory, i));
        }
    }

    // The stacks of every slot, empty ones as null.
    public List<ItemStack> getInventory() {
        List<ItemStack> stacks = new ArrayList<>();
        for (Slot slot : inventorySlots) {
            stacks.add(slot.getStack());
        }
        return stacks;
    }
}
