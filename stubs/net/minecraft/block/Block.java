// Stand-in for the game's block: a block is its own state here.
package net.minecraft.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.state.IBlockState;

public class Block implements IBlockState {
    private static final Map<Integer, Block> BLOCKS = new HashMap<>();

    static {
        BLOCKS.put(0, new BlockAir());
    }

    public static Block getBlockById(int id) {
        return BLOCKS.computeIfAbsent(id, k -> new Block());
    }

    @Override
    public Block getBlock() {
        return this;
    }

    // Ids 8 to 11: water and lava.
    static {
        for (int id = 8; id <= 11; id++) {
            BLOCKS.put(id, new BlockLiquid());
        }
    }
}
