// Stand-in for the game's time packet: applied, it sets the world's time.
package net.minecraft.network.play.server;

import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.network.Packet;

public class S03PacketTimeUpdate implements Packet {
    /**
     * Only world time; the game's also carries total world time.
     */
    private final long worldTime;

    public S03PacketTimeUpdate(long worldTime) {
        this.worldTime = worldTime;
    }

    @Override
    public void processPacket(NetHandlerPlayClient handler) {
        Minecraft.theWorld.setWorldTime(worldTime);
    }
}
