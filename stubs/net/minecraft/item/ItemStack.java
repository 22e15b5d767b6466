// Stand-in for the game's item stack; its enchantment list is there once it is enchanted.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.nbt.NBTTagList;

public class ItemStack {
    public int stackSize = 1;
    private final Item item;
    private NBTTagList enchantments;

    public ItemStack(Item item) {
        this.item = item;
    }

    public Item getItem() {
        return item;
    }

    public ItemStack copy() {
        ItemStack copy = new ItemStack(item);
        copy.stackSize = stackSize;
        if (enchantments != null) {
            copy.enchantments = new NBTTagList();
            copy.enchantments.levels.putAll(enchantments.levels);
        }
        return copy;
    }

    public void addEnchantment(Enchantment enchantment, int level) {
        if (enchantments == null) {
            enchantments = new NBTTagList();
        }
        enchantments.levels.put(enchantment.effectId, level);
    }

    public boolean hasEffect() {
        return enchantments != null;
    }

    public NBTTagList getEnchantmentTagList() {
        return enchantments;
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
