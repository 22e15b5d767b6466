// Stand-in for the game's chat packet from the server: applied, it is printed as chat for the player.
package net.minecraft.network.play.server;

import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.network.Packet;
import net.minecraft.util.IChatComponent;

public class S02PacketChat implements Packet {
    private final IChatComponent chatComponent;

    public S02PacketChat(IChatComponent chatComponent) {
        this.chatComponent = chatComponent;
    }

    public IChatComponent getChatComponent() {
        return chatComponent;
    }

    @Override
    public void processPacket(NetHandlerPlayClient handler) {
        Minecraft.thePlayer.addChatMessage(chatComponent.getFormattedText());
    }
}
