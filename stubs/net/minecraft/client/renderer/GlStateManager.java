// Stand-in for the game's GL state manager: capabilities go to the GL11 stand-in, the rest draws nothing.
package net.minecraft.client.renderer;

import org.lwjgl.opengl.GL11;

public class GlStateManager {
    /**
     * Always reaches GL11; the game's skips calls its cached state already matches.
     */
    public static void enablePolygonOffset() {
        GL11.glEnable(GL11.GL_POLYGON_OFFSET_FILL);
    }

    public static void disablePolygonOffset() {
        GL11.glDisable(GL11.GL_POLYGON_OFFSET_FILL);
    }

    public static void doPolygonOffset(float factor, float units) {
    }

    public static void enableTexture2D() {
        GL11.glEnable(GL11.GL_TEXTURE_2D);
    }

    public static void disableTexture2D() {
        GL11.glDisable(GL11.GL_TEXTURE_2D);
    }

    public static void enableDepth() {
        GL11.glEnable(GL11.GL_DEPTH_TEST);
    }

    public static void disableDepth() {
        GL11.glDisable(GL11.GL_DEPTH_TEST);
    }

    public static void enableBlend() {
        GL11.glEnable(GL11.GL_BLEND);
    }

    public static void disableBlend() {
        GL11.glDisable(GL11.GL_BLEND);
    }

    public static void enableLighting() {
        GL11.glEnable(GL11.GL_LIGHTING);
    }

    public static void disableLighting() {
        GL11.glDisable(GL11.GL_LIGHTING);
    }

    public static void enableAlpha() {
        GL11.glEnable(GL11.GL_ALPHA_TEST);
    }

    public static void disableAlpha() {
        GL11.glDisable(GL11.GL_ALPHA_TEST);
    }

    public static void disableCull() {
        GL11.glDisable(GL11.GL_CULL_FACE);
    }

    public static void depthMask(boolean flag) {
    }

    public static void tryBlendFuncSeparate(int srcFactor, int dstFactor, int srcFactorAlpha, int dstFactorAlpha) {
    }

    public static void bindTexture(int texture) {
    }

    public static void clear(int mask) {
    }

    /**
     * Sets no color, unlike the game's and the three-argument form.
     */
    public static void color(float red, float green, float blue, float alpha) {
    }

    public static void pushMatrix() {
    }

    public static void popMatrix() {
    }

    public static void loadIdentity() {
    }

    public static void translate(double x, double y, double z) {
    }

    public static void rotate(float angle, float x, float y, float z) {
    }

    public static void scale(double x, double y, double z) {
    }

    public static void color(float red, float green, float blue) {
        GL11.glColor4f(red, green, blue, 1.0F);
    }
}
