// Stand-in for the game's living entity.
package net.minecraft.entity;

public class EntityLivingBase extends Entity {
    public int hurtTime;
    public float moveForward;
    public float moveStrafing;
    public float rotationYawHead;
    public float renderYawOffset;
    public float rotationPitchHead;
    private float health = 20.0F;

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = health;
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
        // No sprint push or jump boost, unlike the game's.
        motionY = 0.42;
    }
}
