// Stand-in for the game's tool.
package net.minecraft.item;

public class ItemTool extends Item {
}
