// Stand-in for the game's explosion packet: the knockback it gives the player.
package net.minecraft.network.play.server;

import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.network.Packet;

public class S27PacketExplosion implements Packet {
    private final float motionX;
    private final float motionY;
    private final float motionZ;

    public S27PacketExplosion(float motionX, float motionY, float motionZ) {
        this.motionX = motionX;
        this.motionY = motionY;
        this.motionZ = motionZ;
    }

    /**
     * Only adds the knockback; the game also breaks the listed blocks and plays effects.
     */
    @Override
    public void processPacket(NetHandlerPlayClient handler) {
        Minecraft.thePlayer.motionX += motionX;
        Minecraft.thePlayer.motionY += motionY;
        Minecraft.thePlayer.motionZ += motionZ;
    }
}
