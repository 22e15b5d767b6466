// Stand-in for the game's player packet.
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;

/**
 * Public fields, with none of the moving and rotating flags the game's C04 and C06 set.
 */
public class C03PacketPlayer implements Packet {
    public double x;
    public double y;
    public double z;
    public float yaw;
    public float pitch;
    public boolean onGround;

    public C03PacketPlayer() {
    }

    public C03PacketPlayer(boolean onGround) {
        this.onGround = onGround;
    }

    public static class C04PacketPlayerPosition extends C03PacketPlayer {
        public C04PacketPlayerPosition(double x, double y, double z, boolean onGround) {
            super(onGround);
            this.x = x;
            this.y = y;
            this.z = z;
        }
    }

    public static class C06PacketPlayerPosLook extends C04PacketPlayerPosition {
        public C06PacketPlayerPosLook(double x, double y, double z, float yaw, float pitch, boolean onGround) {
            super(x, y, z, onGround);
            this.yaw = yaw;
            this.pitch = pitch;
        }
    }
}
