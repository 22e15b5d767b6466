/*
 * Checks the yaw and pitch RotationUtils aims at an entity, and how changeRotation limits each
 * turn.
 */
package me.Lanviro.Terror.util;

import static org.junit.Assert.assertEquals;

import me.Lanviro.Terror.GameTest;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

import org.junit.Test;

public class RotationUtilsTest extends GameTest {
    @Test
    public void rotationsFaceTheEntity() {
        EntityPlayer player = new EntityPlayer();
        player.setPosition(0.0, 2.0, 2.0);
        float[] toPlayer = RotationUtils.getRotations(player);
        // Yaw 0 faces +z and a target at +x gives -90; pitch is negative, looking up, when the
        // aimed point is above the eye.
        assertEquals(0.0F, toPlayer[0], 1e-4F);
        assertEquals(-Math.toDegrees(Math.atan2(1.75, 2.0)), toPlayer[1], 1e-4);
        Entity entity = new Entity();
        entity.setPosition(2.0, 0.0, 0.0);
        float[] toEntity = RotationUtils.getRotations(entity);
        assertEquals(-90.0F, toEntity[0], 1e-4F);
        assertEquals(-Math.toDegrees(Math.atan2(0.9 - 1.62, 2.0)), toEntity[1], 1e-4);
    }

    @Test
    public void changeRotationTurnsAtMostTheLimitTheShortWay() {
        assertEquals(30.0F, RotationUtils.changeRotation(0.0F, 100.0F, 30.0F), 0.0F);
        assertEquals(-30.0F, RotationUtils.changeRotation(0.0F, -100.0F, 30.0F), 0.0F);
        // From 170 to -170 the short way is +20 through 180, so the result is 190, not wrapped to
        // -170.
        assertEquals(190.0F, RotationUtils.changeRotation(170.0F, -170.0F, 30.0F), 1e-4F);
    }
}
