// Stand-in for the game's enchantment lookup: a stack's level of an enchantment, 0 when it has none.
package net.minecraft.enchantment;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagList;

public class EnchantmentHelper {
    public static int getEnchantmentLevel(int effectId, ItemStack stack) {
        // A null stack throws here; the game's gives 0.
        NBTTagList enchantments = stack.getEnchantmentTagList();
        return enchantments == null ? 0 : enchantments.levels.getOrDefault(effectId, 0);
    }
}
