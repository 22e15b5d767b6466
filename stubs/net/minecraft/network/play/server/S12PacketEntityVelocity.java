// Stand-in for the game's entity velocity packet: motion in 1/8000 blocks a tick.
package net.minecraft.network.play.server;

import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.Entity;
import net.minecraft.network.Packet;

public class S12PacketEntityVelocity implements Packet {
    public int entityID;
    private final int motionX;
    private final int motionY;
    private final int motionZ;

    /**
     * Takes scaled ints as given; the game's takes blocks a tick, clamps each to ±3.9 and
     * multiplies by 8000.
     */
    public S12PacketEntityVelocity(int entityID, int motionX, int motionY, int motionZ) {
        this.entityID = entityID;
        this.motionX = motionX;
        this.motionY = motionY;
        this.motionZ = motionZ;
    }

    public int getMotionX() {
        return motionX;
    }

    public int getMotionY() {
        return motionY;
    }

    public int getMotionZ() {
        return motionZ;
    }

    @Override
    public void processPacket(NetHandlerPlayClient handler) {
        Entity entity = Minecraft.thePlayer.getEntityId() == entityID ? Minecraft.thePlayer
                : Minecraft.theWorld.getEntityByID(entityID);
        if (entity != null) {
            entity.motionX = motionX / 8000.0;
            entity.motionY = motionY / 8000.0;
            entity.motionZ = motionZ / 8000.0;
        }
    }
}
