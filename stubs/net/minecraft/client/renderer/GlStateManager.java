// Stand-in for the game's GL state cache: passes the calls to GL11, which draws nothing.
package net.minecraft.client.renderer;

import org.lwjgl.opengl.GL11;

public class GlStateManager {
    public static void enableDepth() {
        GL11.glEnable(GL11.GL_DEPTH_TEST);
    }

    public static void color(float red, float green, float blue) {
        GL11.glColor4f(red, green, blue, 1.0F);
    }
}
