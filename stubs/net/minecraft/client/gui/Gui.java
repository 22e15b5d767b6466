// Stand-in for the game's GUI drawing helpers: it draws nothing.
package net.minecraft.client.gui;

public class Gui {
    public static void drawRect(double left, double top, double right, double bottom, int color) {
    }
}
