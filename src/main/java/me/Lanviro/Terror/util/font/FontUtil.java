package me.Lanviro.Terror.util.font;

import java.awt.Font;

import PeltaBex.clickuiutils.TTFRenderer;

// The client's TTF font: TTFRenderer taking double positions.
public class FontUtil extends TTFRenderer {
    public static final FontUtil normal = new FontUtil(Font.SANS_SERIF, Font.PLAIN, 20);

    public FontUtil(String fontName, int fontStyle, int fontSize) {
        super(fontName, fontStyle, fontSize);
    }

    public int drawString(String text, double x, double y, int color) {
        return drawString(text, (float) x, (float) y, color);
    }

    public int drawStringWithShadow(String text, double x, double y, int color) {
        return drawStringWithShadow(text, (float) x, (float) y, color);
    }

    public float getStringWidth(String text) {
        return getWidth(text);
    }
}
