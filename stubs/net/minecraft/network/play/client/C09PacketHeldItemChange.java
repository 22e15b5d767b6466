// Stand-in for the game's packet choosing the held hotbar slot.
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;

public class C09PacketHeldItemChange implements Packet {
    public final int slotId;

    public C09PacketHeldItemChange(int slotId) {
        this.slotId = slotId;
    }
}
