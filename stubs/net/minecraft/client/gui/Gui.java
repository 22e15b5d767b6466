// Stand-in for the game's GUI drawing helpers: it draws nothing.
package net.minecraft.client.gui;

public class Gui {
    public static void drawRect(double left, double top, double right, double bottom, int color) {
    }

    public void drawCenteredString(FontRenderer fontRenderer, String text, int x, int y, int color) {
        fontRenderer.drawStringWithShadow(text, x - fontRenderer.getStringWidth(text) / 2, y, color);
    }
}
