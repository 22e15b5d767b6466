// Stand-in for the game's network packet.
package net.minecraft.network;

public interface Packet {
}
