// Stand-in for the game's enchantments: the ones the client names, each with its own id.
package net.minecraft.enchantment;

public class Enchantment {
    private static int nextId;
    public static final Enchantment protection = new Enchantment();
    public static final Enchantment fireProtection = new Enchantment();
    public static final Enchantment featherFalling = new Enchantment();
    public static final Enchantment blastProtection = new Enchantment();
    public static final Enchantment projectileProtection = new Enchantment();
    public static final Enchantment thorns = new Enchantment();
    public static final Enchantment sharpness = new Enchantment();
    public static final Enchantment knockback = new Enchantment();
    public static final Enchantment fireAspect = new Enchantment();
    public static final Enchantment efficiency = new Enchantment();
    public static final Enchantment unbreaking = new Enchantment();
    public static final Enchantment fortune = new Enchantment();
    public static final Enchantment power = new Enchantment();
    public static final Enchantment punch = new Enchantment();
    public static final Enchantment flame = new Enchantment();
    /**
     * Ids count up in field order; from thorns on, the game's differ.
     */
    public final int effectId = nextId++;
}
