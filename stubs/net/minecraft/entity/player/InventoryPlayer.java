// Stand-in for the game's player inventory: indices 0-8 the hotbar, 9-35 the rest, 36-39 the armor
// (boots, leggings, chestplate, helmet).
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class InventoryPlayer implements IInventory {
    public ItemStack[] mainInventory = new ItemStack[36];
    public ItemStack[] armorInventory = new ItemStack[4];
    public int currentItem;

    public ItemStack getCurrentItem() {
        return mainInventory[currentItem];
    }

    @Override
    public ItemStack getStackInSlot(int index) {
        return index < mainInventory.length ? mainInventory[index] : armorInventory[index - mainInventory.length];
    }

    @Override
    public void setInventorySlotContents(int index, ItemStack stack) {
        if (index < mainInventory.length) {
            mainInventory[index] = stack;
        } else {
            armorInventory[index - mainInventory.length] = stack;
        }
    }
}
