// Stand-in for the game's screen: what Minecraft.currentScreen shows, and the scaled screen size the client reads.
package net.minecraft.client.gui;

public class GuiScreen extends Gui {
    public static int width = 427;
    public static int height = 240;
}
