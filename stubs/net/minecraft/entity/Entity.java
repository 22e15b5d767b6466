// Stand-in for the game's entity.
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.IChatComponent;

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
    /**
     * Starts on the ground here; the game's starts false.
     */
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
        boundingBox = new AxisAlignedBB(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
    }

    public float getDistanceToEntity(Entity entity) {
        double dx = posX - entity.posX;
        double dy = posY - entity.posY;
        double dz = posZ - entity.posZ;
        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public double lastTickPosX;
    public double lastTickPosY;
    public double lastTickPosZ;
    protected UUID entityUniqueID = UUID.randomUUID();
    public float width = 0.6F;
    public float height = 1.8F;
    public AxisAlignedBB boundingBox = new AxisAlignedBB(-0.3, 0.0, -0.3, 0.3, 1.8, 0.3);
    private boolean invisible;

    public UUID getUniqueID() {
        return entityUniqueID;
    }

    public boolean isInvisible() {
        return invisible;
    }

    public void setInvisible(boolean invisible) {
        this.invisible = invisible;
    }

    // No one sneaks in the stand-in world.
    public boolean isSneaking() {
        return false;
    }

    public double getDistance(double x, double y, double z) {
        double dx = posX - x;
        double dy = posY - y;
        double dz = posZ - z;
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public double prevPosX;
    public double prevPosY;
    public double prevPosZ;

    public String getName() {
        // The class's simple name; the game's gives the custom or translated entity name.
        return getClass().getSimpleName();
    }

    public IChatComponent getDisplayName() {
        return this::getName;
    }

    public AxisAlignedBB getEntityBoundingBox() {
        return boundingBox;
    }
}
