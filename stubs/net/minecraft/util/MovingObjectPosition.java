// Stand-in for the game's crosshair target: the block looked at, or the entity hit.
package net.minecraft.util;

import net.minecraft.entity.Entity;

/**
 * No hit type or vector, unlike the game's.
 */
public class MovingObjectPosition {
    private final BlockPos blockPos;
    public Entity entityHit;

    public MovingObjectPosition(BlockPos blockPos) {
        this.blockPos = blockPos;
    }

    public BlockPos getBlockPos() {
        return blockPos;
    }
}
