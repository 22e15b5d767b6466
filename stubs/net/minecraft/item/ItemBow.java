// Stand-in for the game's bow.
package net.minecraft.item;

public class ItemBow extends Item {
}
