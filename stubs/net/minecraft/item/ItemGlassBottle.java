// Stand-in for the game's glass bottle.
package net.minecraft.item;

public class ItemGlassBottle extends Item {
}
