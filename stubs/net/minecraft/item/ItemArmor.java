// Stand-in for the game's armor piece.
package net.minecraft.item;

public class ItemArmor extends Item {
}
