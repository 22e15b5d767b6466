// Stand-in for the game's nether wart block.
package net.minecraft.block;

public class BlockNetherWart extends Block {
}
