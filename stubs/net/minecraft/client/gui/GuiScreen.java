// Stand-in for the game's screen: what Minecraft.currentScreen shows.
package net.minecraft.client.gui;

public class GuiScreen {
}
