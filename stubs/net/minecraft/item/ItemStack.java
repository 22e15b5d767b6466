// Stand-in for the game's item stack; nothing is enchanted in the stand-in world.
package net.minecraft.item;

import net.minecraft.nbt.NBTTagList;

public class ItemStack {
    public int stackSize = 1;
    private final Item item;

    public ItemStack(Item item) {
        this.item = item;
    }

    public Item getItem() {
        return item;
    }

    public ItemStack copy() {
        ItemStack copy = new ItemStack(item);
        copy.stackSize = stackSize;
        return copy;
    }

    public boolean hasEffect() {
        return false;
    }

    public NBTTagList getEnchantmentTagList() {
        return null;
    }
}
