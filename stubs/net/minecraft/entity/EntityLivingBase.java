// Stand-in for the game's living entity.
package net.minecraft.entity;

public class EntityLivingBase extends Entity {
    public int hurtTime;
    public float moveForward;
    public float moveStrafing;
    public float rotationYawHead;
    public float renderYawOffset;
    public float rotationPitchHead;

    // The same for every living entity here.
    public float getEyeHeight() {
        return 1.62F;
    }

    public void jump() {
        motionY = 0.42;
    }
}
