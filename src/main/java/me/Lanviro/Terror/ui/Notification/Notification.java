package me.Lanviro.Terror.ui.Notification;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiScreen;

// A title and a text shown at the bottom right of the screen for some seconds.
public class Notification {
    public final NotificationType type;
    public final String title;
    public final String text;
    private final long end;

    public Notification(NotificationType type, String title, String text, int seconds) {
        this.type = type;
        this.title = title;
        this.text = text;
        this.end = System.currentTimeMillis() + seconds * 1000L;
    }

    public boolean isOver() {
        return System.currentTimeMillis() >= end;
    }

    // A box with its bottom at y, the title in the type's colour and the text under it.
    public void draw(int y) {
        FontRenderer fr = Minecraft.fontRendererObj;
        int left = GuiScreen.width - Math.max(fr.getStringWidth(title), fr.getStringWidth(text)) - 8;
        Gui.drawRect(left, y - 2 * fr.FONT_HEIGHT - 6, GuiScreen.width, y, 0xC0000000);
        fr.drawStringWithShadow(title, left + 4, y - 2 * fr.FONT_HEIGHT - 4, type.color);
        fr.drawStringWithShadow(text, left + 4, y - fr.FONT_HEIGHT - 2, -1);
    }
}
