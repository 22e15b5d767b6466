// Stand-in for the game's water and lava blocks.
package net.minecraft.block;

public class BlockLiquid extends Block {
}
