// Stand-in for the game's button: 200 by 20 at its position; it draws nothing.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiButton {
    public int id;
    public int xPosition;
    public int yPosition;

    public GuiButton(int id, int x, int y, String text) {
        this.id = id;
        xPosition = x;
        yPosition = y;
    }

    // Whether a click at (mouseX, mouseY) lands on the button.
    public boolean mousePressed(Minecraft mc, int mouseX, int mouseY) {
        return mouseX >= xPosition && mouseY >= yPosition && mouseX < xPosition + 200 && mouseY < yPosition + 20;
    }
}
