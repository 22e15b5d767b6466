// Stand-in for the game's digging packet (also the one that drops the held stack).
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;

public class C07PacketPlayerDigging implements Packet {
    public final Action status;
    public final BlockPos position;
    public final EnumFacing facing;

    public C07PacketPlayerDigging(Action status, BlockPos position, EnumFacing facing) {
        this.status = status;
        this.position = position;
        this.facing = facing;
    }

    /**
     * Only DROP_ALL_ITEMS; the game has the other dig statuses.
     */
    public enum Action {
        DROP_ALL_ITEMS
    }
}
