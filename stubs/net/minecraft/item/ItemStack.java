// Stand-in for the game's item stack; nothing is enchanted in the stand-in world.
package net.minecraft.item;

import net.minecraft.block.Block;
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

    private String displayName;

    public float getStrVsBlock(Block block) {
        return item.getStrVsBlock(this, block);
    }

    // The name given to the stack, else the item's.
    public String getDisplayName() {
        return displayName != null ? displayName : item.getUnlocalizedName();
    }

    public ItemStack setStackDisplayName(String displayName) {
        this.displayName = displayName;
        return this;
    }
}
