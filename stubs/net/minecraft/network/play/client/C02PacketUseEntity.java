// Stand-in for the game's packet for using (attacking) an entity.
package net.minecraft.network.play.client;

import net.minecraft.entity.Entity;
import net.minecraft.network.Packet;

public class C02PacketUseEntity implements Packet {
    public final int entityId;
    private final Action action;

    public C02PacketUseEntity(Entity entity, Action action) {
        this.entityId = entity.getEntityId();
        this.action = action;
    }

    public Action getAction() {
        return action;
    }

    /**
     * Holds only ATTACK; the game's enum also has INTERACT and INTERACT_AT.
     */
    public enum Action {
        ATTACK
    }
}
