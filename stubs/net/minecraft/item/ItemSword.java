// Stand-in for the game's sword.
package net.minecraft.item;

public class ItemSword extends Item {
}
