// Stand-in for the game's living entity.
package net.minecraft.entity;

public class EntityLivingBase extends Entity {
    private float health = 20.0F;

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = health;
    }

    // The stand-in world has no teams.
    public boolean isOnSameTeam(EntityLivingBase other) {
        return false;
    }
}
