// Stand-in for the game's enchantment lookup: nothing is enchanted in the stand-in world.
package net.minecraft.enchantment;

import net.minecraft.item.ItemStack;

public class EnchantmentHelper {
    public static int getEnchantmentLevel(int effectId, ItemStack stack) {
        return 0;
    }
}
