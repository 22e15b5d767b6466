// Stand-in for the game's packet that sets the player's position and rotation.
package net.minecraft.network.play.server;

import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.network.Packet;

public class S08PacketPlayerPosLook implements Packet {
    private final double x;
    private final double y;
    private final double z;
    public float yaw;
    public float pitch;

    public S08PacketPlayerPosLook(double x, double y, double z, float yaw, float pitch) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    /**
     * Unlike the game, there are no relative-position flags and no position-and-look packet sent
     * back.
     */
    @Override
    public void processPacket(NetHandlerPlayClient handler) {
        Minecraft.thePlayer.setPosition(x, y, z);
        Minecraft.thePlayer.rotationYaw = yaw;
        Minecraft.thePlayer.rotationPitch = pitch;
    }
}
