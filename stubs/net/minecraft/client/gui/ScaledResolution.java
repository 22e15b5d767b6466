// Stand-in for the game's scaled resolution: the game's automatic GUI scale is 2 at the host's size.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution {
    private final int scaledWidth;

    /**
     * Always half the display size, while the game picks its scale from settings.
     */
    public ScaledResolution(Minecraft mc) {
        scaledWidth = mc.displayWidth / 2;
    }

    public int getScaledWidth() {
        return scaledWidth;
    }

    public int getScaledHeight() {
        return Minecraft.getMinecraft().displayHeight / 2;
    }
}
