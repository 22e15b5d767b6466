// Stand-in for the game's living entity.
package net.minecraft.entity;

public class EntityLivingBase extends Entity {
    public int hurtTime;
    public float moveForward;
    public float moveStrafing;
    public float rotationYawHead;
    public float renderYawOffset;
    public float rotationPitchHead;

    // Nothing is hurt in the stand-in world.
    public float getHealth() {
        return 20.0F;
    }

    // The same for every living entity here.
    public float getEyeHeight() {
        return 1.62F;
    }

    // The stand-in world has no teams.
    public boolean isOnSameTeam(EntityLivingBase other) {
        return false;
    }

    public void jump() {
        motionY = 0.42;
    }
}
