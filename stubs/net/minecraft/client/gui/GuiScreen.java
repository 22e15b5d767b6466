// Stand-in for the game's screen: what Minecraft.currentScreen shows, and the scaled screen size the client reads.
package net.minecraft.client.gui;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public class GuiScreen extends Gui {
    public static int width = 427;
    public static int height = 240;
    protected Minecraft mc;
    protected FontRenderer fontRendererObj;
    protected List<GuiButton> buttonList = new ArrayList<>();

    // The game opens the screen at the scaled size; the screen lays itself out.
    public void setWorldAndResolution(Minecraft mc, int width, int height) {
        this.mc = mc;
        fontRendererObj = Minecraft.fontRendererObj;
        GuiScreen.width = width;
        GuiScreen.height = height;
        buttonList.clear();
        initGui();
    }

    public void initGui() {
    }

    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
    }

    public void drawDefaultBackground() {
    }

    // A left click on a button performs it.
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
        for (GuiButton button : buttonList) {
            if (mouseButton == 0 && button.mousePressed(mc, mouseX, mouseY)) {
                actionPerformed(button);
            }
        }
    }

    protected void mouseReleased(int mouseX, int mouseY, int state) {
    }

    // Escape closes the screen.
    protected void keyTyped(char typedChar, int keyCode) throws IOException {
        if (keyCode == 1) {
            mc.displayGuiScreen(null);
        }
    }

    protected void actionPerformed(GuiButton button) {
    }

    public void updateScreen() {
    }

    public void onGuiClosed() {
    }

    // The host's input for the open screen: a mouse button going down or up at (x, y), a key typed.
    public void handleMouseInput(int mouseX, int mouseY, int button, boolean down) {
        try {
            if (down) {
                mouseClicked(mouseX, mouseY, button);
            } else {
                mouseReleased(mouseX, mouseY, button);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void handleKeyboardInput(char typedChar, int keyCode) {
        try {
            keyTyped(typedChar, keyCode);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
