// Stand-in for the game's air block.
package net.minecraft.block;

public class BlockAir extends Block {
}
