// Stand-in for the game's player spawn packet: positions are fixed-point, 32 units a block. The
// player comes into the tab list and the world.
package net.minecraft.network.play.server;

import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.network.NetworkPlayerInfo;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.Packet;

public class S0CPacketSpawnPlayer implements Packet {
    private final EntityPlayer player;
    private final int x;
    private final int y;
    private final int z;

    public S0CPacketSpawnPlayer(EntityPlayer player) {
        this.player = player;
        x = (int) Math.floor(player.posX * 32.0);
        y = (int) Math.floor(player.posY * 32.0);
        z = (int) Math.floor(player.posZ * 32.0);
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }

    /**
     * Adds the tab entry and spawns this very object; the game's handler expects the entry already
     * and builds a new entity.
     */
    @Override
    public void processPacket(NetHandlerPlayClient handler) {
        handler.playerInfoMap.put(player.getUniqueID(), new NetworkPlayerInfo(player.getGameProfile()));
        player.setPosition(x / 32.0, y / 32.0, z / 32.0);
        Minecraft.theWorld.spawnEntityInWorld(player);
    }
}
