package me.Lanviro.Terror.util;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.MathHelper;

public class RotationUtils {
   protected static Minecraft mc;
    
    private static int[] indexConstants;

    static {
        initConstants();
        RotationUtils.mc = Minecraft.getMinecraft();
    }
    
    public static float getYawToEntity(final Entity entity, final boolean predict) {
        final EntityPlayerSP player = Minecraft.thePlayer;
        final double posX = isNonZero(predict ? 1 : 0) ? entity.prevPosX : entity.posX;
        final double playerPosX = isNonZero(predict ? 1 : 0) ? player.prevPosX : player.posX;
        final double posZ = isNonZero(predict ? 1 : 0) ? entity.prevPosZ : entity.posZ;
        final double playerPosZ = isNonZero(predict ? 1 : 0) ? player.prevPosZ : player.posZ;
        final double deltaX = posX - playerPosX;
        final double deltaZ = posZ - playerPosZ;
        final float playerYaw = isNonZero(predict ? 1 : 0) ? Minecraft.thePlayer.prevRotationYaw : Minecraft.thePlayer.rotationYaw;
        final float targetYaw = (float)(Math.atan2(deltaZ, deltaX) * 180.0 / 3.141592653589793) - 90.0f;
        return playerYaw + MathHelper.wrapAngleTo180_float(targetYaw - playerYaw);
    }
    
    public static float[] getRotations(final Entity e) {
        final double deltaX = e.posX - Minecraft.thePlayer.posX;
        final double deltaY = isNonZero(e instanceof EntityLivingBase ? 1 : 0) ? (e.posY + ((EntityLivingBase)e).getEyeHeight() - (Minecraft.thePlayer.posY + Minecraft.thePlayer.getEyeHeight())) : ((e.getEntityBoundingBox().minY + e.getEntityBoundingBox().maxY) / 2.0 - (Minecraft.thePlayer.posY + Minecraft.thePlayer.getEyeHeight()));
        final double deltaZ = e.posZ - Minecraft.thePlayer.posZ;
        final double dist = MathHelper.sqrt_double(deltaX * deltaX + deltaZ * deltaZ);
        final float yaw = (float)(Math.atan2(deltaZ, deltaX) * 180.0 / 3.141592653589793) - 90.0f;
        final float pitch = (float)(-(Math.atan2(deltaY - (isNonZero(e instanceof EntityPlayer ? 1 : 0) ? 0.25 : 0.0), dist) * 180.0 / 3.141592653589793));
        final float finalPitch = changeRotation(Minecraft.thePlayer.rotationPitch, pitch);
        final float finalYaw = changeRotation(Minecraft.thePlayer.rotationYaw, yaw);
        return new float[] { finalYaw, finalPitch };
    }
    
    public static float[] faceTarget(final Entity target, final float maxYawChange, final float maxPitchChange, final boolean miss) {
        final double deltaX = target.posX - Minecraft.thePlayer.posX;
        final double deltaZ = target.posZ - Minecraft.thePlayer.posZ;
        final double deltaY = isNonZero(target instanceof EntityLivingBase ? 1 : 0) ? (target.posY + ((EntityLivingBase)target).getEyeHeight() - (Minecraft.thePlayer.posY + Minecraft.thePlayer.getEyeHeight())) : ((target.getEntityBoundingBox().minY + target.getEntityBoundingBox().maxY) / 2.0 - (Minecraft.thePlayer.posY + Minecraft.thePlayer.getEyeHeight()));
        final double dist = MathHelper.sqrt_double(deltaX * deltaX + deltaZ * deltaZ);
        final float targetYaw = (float)(Math.atan2(deltaZ, deltaX) * 180.0 / 3.141592653589793) - 90.0f;
        final float targetPitch = (float)(-(Math.atan2(deltaY - (isNonZero(target instanceof EntityPlayer ? 1 : 0) ? 0.25 : 0.0), dist) * 180.0 / 3.141592653589793));
        final float pitch = changeRotation(Minecraft.thePlayer.rotationPitch, targetPitch, maxPitchChange);
        final float yaw = changeRotation(Minecraft.thePlayer.rotationYaw, targetYaw, maxYawChange);
        return new float[] { yaw, pitch };
    }
    
    public static float changeRotation(final float current, final float target, final float maxChange) {
        float delta = MathHelper.wrapAngleTo180_float(target - current);
        if (isPositive(compareFloatsGreater(delta, maxChange))) {
            delta = maxChange;
        }
        if (isNegative(compareFloatsReverse(delta, -maxChange))) {
            delta = -maxChange;
        }
        return current + delta;
    }
    
    public static float changeRotation(final float current, final float target) {
        float delta = MathHelper.wrapAngleTo180_float(target - current);
        if (isPositive(compareFloatsOrdered(delta, 1000.0f))) {
            delta = 1000.0f;
        }
        if (isNegative(compareFloatsReverseOrdered(delta, -1000.0f))) {
            delta = -1000.0f;
        }
        return current + delta;
    }
    public static float roundTo360(float angle) {
        float result = angle;
      while (!isNonPositive(compareFloats(result, 360.0F))) {
        result -= 360.0F;
      }

      return result;
    }
    
    public static float getYawChange(float yaw, double x, double z) {
        double yawToTarget = 0.0D;
        double deltaX = x - (mc.getMinecraft()).thePlayer.posX;
        double deltaZ = z - (mc.getMinecraft()).thePlayer.posZ;
        if (isNegative(compareDoublesReverse(deltaZ, 0.0D)) && isNegative(compareDoublesReverse(deltaX, 0.0D))) {
            if (isNonZero(compareDoubles(deltaX, 0.0D))) {
                yawToTarget = 90.0D + Math.toDegrees(Math.atan(deltaZ / deltaX));
            }
        } else if (isNegative(compareDoublesReverse(deltaZ, 0.0D)) && isPositive(compareDoubles(deltaX, 0.0D))) {
            if (isNonZero(compareDoubles(deltaX, 0.0D))) {
                yawToTarget = -90.0D + Math.toDegrees(Math.atan(deltaZ / deltaX));
            }
        } else if (isNonZero(compareDoubles(deltaZ, 0.0D))) {
            yawToTarget = Math.toDegrees(-Math.atan(deltaX / deltaZ));
        }
        return MathHelper.wrapAngleTo180_float(-(yaw - (float)yawToTarget));
    }

    private static int compareFloats(float first, float second) {
        return (first > second) ? 1 : ((first == second) ? 0 : -1);
    }

    private static int compareFloatsReverse(float first, float second) {
        return (first < second) ? -1 : ((first == second) ? 0 : 1);
    }

    private static int compareFloatsGreater(float first, float second) {
        return (first > second) ? 1 : ((first == second) ? 0 : -1);
    }

    private static int compareFloatsOrdered(float first, float second) {
        return (first > second) ? 1 : ((first == second) ? 0 : -1);
    }

    private static int compareFloatsReverseOrdered(float first, float second) {
        return (first < second) ? -1 : ((first == second) ? 0 : 1);
    }

    private static int compareDoubles(double first, double second) {
        return (first > second) ? 1 : ((first == second) ? 0 : -1);
    }

    private static int compareDoublesReverse(double first, double second) {
        return (first < second) ? -1 : ((first == second) ? 0 : 1);
    }

    private static boolean isPositive(int value) {
        return (value > 0);
    }

    private static boolean isNegative(int value) {
        return (value < 0);
    }

    private static boolean isNonZero(int value) {
        return (value != 0);
    }

    private static boolean isNonPositive(int value) {
        return (value <= 0);
    }
    
    // array size (2) and the yaw (0) and pitch (1) indices
    private static void initConstants() {
        (RotationUtils.indexConstants = new int[3])[0] = (0x2 ^ 0x0);
        RotationUtils.indexConstants[1] = ("Â½".length() & ("Â½".length() ^ -" ".length()));
        RotationUtils.indexConstants[2] = " ".length();
    }
}
