// Stand-in for the game's text field: it draws nothing and takes no typing, so a click changes nothing.
package net.minecraft.client.gui;

public class GuiTextField {
    public GuiTextField(int componentId, FontRenderer fontRenderer, int x, int y, int width, int height) {
    }

    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
    }
}
