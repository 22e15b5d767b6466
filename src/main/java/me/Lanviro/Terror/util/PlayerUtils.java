package me.Lanviro.Terror.util;

import net.minecraft.block.BlockAir;
import net.minecraft.block.BlockLiquid;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.util.BlockPos;

public class PlayerUtils {
    public static boolean isInLiquid() {
        EntityPlayerSP player = Minecraft.thePlayer;
        return Minecraft.theWorld.getBlockState(new BlockPos(player.posX, player.posY, player.posZ)).getBlock() instanceof BlockLiquid;
    }

    // Whether the player, on the ground against a wall, has room to step up by height: the two blocks
    // in front of it at that height are free.
    public static boolean canStep(double height) {
        EntityPlayerSP player = Minecraft.thePlayer;
        if (!player.onGround || !player.isCollidedHorizontally) {
            return false;
        }
        double yaw = Math.toRadians(player.rotationYaw);
        BlockPos feet = new BlockPos(player.posX - Math.sin(yaw), player.posY + height, player.posZ + Math.cos(yaw));
        BlockPos head = new BlockPos(player.posX - Math.sin(yaw), player.posY + height + 1.0, player.posZ + Math.cos(yaw));
        return Minecraft.theWorld.getBlockState(feet).getBlock() instanceof BlockAir
                && Minecraft.theWorld.getBlockState(head).getBlock() instanceof BlockAir;
    }
}
