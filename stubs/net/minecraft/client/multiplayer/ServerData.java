// Stand-in for the game's server entry.
package net.minecraft.client.multiplayer;

public class ServerData {
    public String serverIP;
}
