// Stand-in for the game's vertex buffer: it draws nothing.
package net.minecraft.client.renderer;

public class WorldRenderer {
    public void startDrawingQuads() {
    }

    public void color(float red, float green, float blue, float alpha) {
    }
}
