// Stand-in for the game's armor item: its type is 0 helmet, 1 chestplate, 2 leggings, 3 boots.
package net.minecraft.item;

public class ItemArmor extends Item {
    public final int armorType;

    public ItemArmor(int armorType) {
        this.armorType = armorType;
    }
}
