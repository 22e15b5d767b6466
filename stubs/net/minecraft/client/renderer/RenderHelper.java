// Stand-in for the game's item lighting: it draws nothing.
package net.minecraft.client.renderer;

public class RenderHelper {
    public static void enableStandardItemLighting() {
    }

    public static void disableStandardItemLighting() {
    }
}
