// Stand-in for the game's server connection: packets going out are kept in a list (host's part 5).
package net.minecraft.client.network;

import java.util.ArrayList;
import java.util.List;

import me.Lanviro.Terror.event.events.EventPacket;
import me.Lanviro.Terror.event.events.EventSendPacket;

import net.minecraft.network.Packet;

public class NetHandlerPlayClient {
    public final List<Packet> sentPackets = new ArrayList<>();

    public void addToSendQueue(Packet packet) {
        EventPacket event = new EventPacket(packet, false).call();
        EventSendPacket sendEvent = new EventSendPacket(event.getPacket()).call();
        if (!event.isCancelled() && !sendEvent.isCancelled()) {
            sentPackets.add(sendEvent.getPacket());
        }
    }
}
