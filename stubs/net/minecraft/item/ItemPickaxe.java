// Stand-in for the game's pickaxe.
package net.minecraft.item;

public class ItemPickaxe extends ItemTool {
}
