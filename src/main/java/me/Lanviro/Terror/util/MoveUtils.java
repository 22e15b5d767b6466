package me.Lanviro.Terror.util;

import me.Lanviro.Terror.event.events.EventPreMotionUpdate;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;

public class MoveUtils {
    public static boolean isMoving() {
        return Minecraft.thePlayer.moveForward != 0.0F || Minecraft.thePlayer.moveStrafing != 0.0F;
    }

    // Sets the player's motion to speed, as the movement keys would facing yaw: strafe and forward
    // are -1, 0 or 1 (strafe 1 is to the left); both together go diagonally.
    public static void setMotionWithValues(EventPreMotionUpdate event, double speed, float yaw, double strafe, double forward) {
        if (forward != 0.0 && strafe != 0.0) {
            yaw -= (float) (45.0 * forward * strafe);
            strafe = 0.0;
        }
        double cos = Math.cos(Math.toRadians(yaw + 90.0F));
        double sin = Math.sin(Math.toRadians(yaw + 90.0F));
        EntityPlayerSP player = Minecraft.thePlayer;
        player.motionX = forward * speed * cos + strafe * speed * sin;
        player.motionZ = forward * speed * sin - strafe * speed * cos;
    }
}
