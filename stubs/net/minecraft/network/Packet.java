// Stand-in for the game's network packet.
package net.minecraft.network;

import net.minecraft.client.network.NetHandlerPlayClient;

public interface Packet {
    // A packet coming in is applied to the game (host's part 6); client packets never come in.
    default void processPacket(NetHandlerPlayClient handler) {
    }
}
