// Stand-in for the game's server connection: packets going out are kept in a list (host's part 5);
// packets coming in are heard and applied (host's part 6); it keeps the tab list.
package net.minecraft.client.network;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import me.Lanviro.Terror.event.events.EventPacket;
import me.Lanviro.Terror.event.events.EventReceivePacket;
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

    public final Map<UUID, NetworkPlayerInfo> playerInfoMap = new LinkedHashMap<>();

    // A packet comes in from the server: cancelled means not applied.
    public void receivePacket(Packet packet) {
        // The game's handler has no such method; its connection calls processPacket directly.
        EventPacket event = new EventPacket(packet, true).call();
        EventReceivePacket receiveEvent = new EventReceivePacket(event.getPacket()).call();
        if (!event.isCancelled() && !receiveEvent.isCancelled()) {
            receiveEvent.getPacket().processPacket(this);
        }
    }

    public Collection<NetworkPlayerInfo> getPlayerInfoMap() {
        return playerInfoMap.values();
    }

    public NetworkPlayerInfo getPlayerInfo(UUID id) {
        return playerInfoMap.get(id);
    }
}
