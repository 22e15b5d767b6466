// Stand-in for the game's tool.
package net.minecraft.item;

import java.util.List;

import net.minecraft.block.Block;

public class ItemTool extends Item {
    private float efficiency = 1.0F;
    private List<Block> effectiveOn = List.of();

    /**
     * Digs nothing faster, unlike the game's axes and pickaxes.
     */
    public ItemTool() {
    }

    public ItemTool(float efficiency, Block... effectiveOn) {
        this.efficiency = efficiency;
        this.effectiveOn = List.of(effectiveOn);
    }

    // A tool breaks the blocks it is made for at its efficiency, the rest at the hand's speed.
    @Override
    public float getStrVsBlock(ItemStack stack, Block block) {
        return effectiveOn.contains(block) ? efficiency : 1.0F;
    }
}
