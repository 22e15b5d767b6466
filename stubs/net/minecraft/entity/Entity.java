// Stand-in for the game's entity.
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.util.AxisAlignedBB;

public class Entity {
    private static int nextEntityID;
    private final int entityId = nextEntityID++;
    public double posX;
    public double posY;
    public double posZ;
    public double motionX;
    public double motionY;
    public double motionZ;
    public float rotationYaw;
    public float rotationPitch;
    public float prevRotationYaw;
    public float prevRotationPitch;
    public boolean onGround = true;
    public boolean isCollidedHorizontally;
    public float fallDistance;
    public float stepHeight = 0.6F;

    public int getEntityId() {
        return entityId;
    }

    public void setPosition(double x, double y, double z) {
        posX = x;
        posY = y;
        posZ = z;
    }

    public float getDistanceToEntity(Entity entity) {
        double dx = posX - entity.posX;
        double dy = posY - entity.posY;
        double dz = posZ - entity.posZ;
        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public double prevPosX;
    public double prevPosZ;
    public double lastTickPosX;
    public double lastTickPosY;
    public double lastTickPosZ;
    protected UUID entityUniqueID = UUID.randomUUID();

    public UUID getUniqueID() {
        return entityUniqueID;
    }

    // Nothing is invisible here.
    public boolean isInvisible() {
        return false;
    }

    // A box 0.6 wide and 1.8 high standing at the position.
    public AxisAlignedBB getEntityBoundingBox() {
        return new AxisAlignedBB(posX - 0.3, posY, posZ - 0.3, posX + 0.3, posY + 1.8, posZ + 0.3);
    }
}
