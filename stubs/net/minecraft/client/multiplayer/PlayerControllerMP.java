// Stand-in for the game's player controller.
package net.minecraft.client.multiplayer;

import net.minecraft.client.network.NetHandlerPlayClient;

public class PlayerControllerMP {
    private final NetHandlerPlayClient netHandler;

    public PlayerControllerMP(NetHandlerPlayClient netHandler) {
        this.netHandler = netHandler;
    }
}
