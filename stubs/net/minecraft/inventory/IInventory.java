// Stand-in for the game's inventory: numbered places for stacks.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public interface IInventory {
    ItemStack getStackInSlot(int index);

    void setInventorySlotContents(int index, ItemStack stack);
}
