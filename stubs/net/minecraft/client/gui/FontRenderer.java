// Stand-in for the game's font renderer: six pixels a character, nine high; it draws nothing. A null
// text (a hidden name) measures and draws as empty.
package net.minecraft.client.gui;

public class FontRenderer {
    public int FONT_HEIGHT = 9;

    public int getStringWidth(String text) {
        return text == null ? 0 : text.length() * 6;
    }

    public int drawString(String text, double x, double y, int color) {
        return (int) x + getStringWidth(text);
    }

    public int drawStringWithShadow(String text, float x, float y, int color) {
        return drawString(text, x, y, color);
    }
}
