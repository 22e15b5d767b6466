// Stand-in for the game's entity.
package net.minecraft.entity;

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
}
