// Stand-in for the game's vertex buffer: it draws nothing.
package net.minecraft.client.renderer;

public class WorldRenderer {
}
