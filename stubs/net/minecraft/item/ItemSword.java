// Stand-in for the game's sword.
package net.minecraft.item;

public class ItemSword extends Item {
    // Every sword here deals a wooden sword's damage.
    public float getDamageVsEntity() {
        return 4.0F;
    }
}
