// Stand-in for the game's chat packet.
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;

/**
 * Keeps the message whole, unlike the game's packet, which cuts it to 100 characters.
 */
public class C01PacketChatMessage implements Packet {
    private final String message;

    public C01PacketChatMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
