// Stand-in for the game's sword.
package net.minecraft.item;

public class ItemSword extends Item {
    private float damage = 4.0F;

    public ItemSword() {
    }

    public ItemSword(float damage) {
        this.damage = damage;
    }

    // A sword's own damage; one made without a material deals a wooden sword's.
    public float getDamageVsEntity() {
        return damage;
    }
}
