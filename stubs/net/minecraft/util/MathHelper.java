// Stand-in for the game's math helper.
package net.minecraft.util;

public class MathHelper {
    // The angle brought into [-180, 180).
    public static float wrapAngleTo180_float(float angle) {
        angle %= 360.0F;
        if (angle >= 180.0F) {
            angle -= 360.0F;
        }
        if (angle < -180.0F) {
            angle += 360.0F;
        }
        return angle;
    }

    public static float sqrt_double(double value) {
        return (float) Math.sqrt(value);
    }
}
