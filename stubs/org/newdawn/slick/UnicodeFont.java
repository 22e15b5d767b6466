// Stand-in for Slick's TrueType font renderer: widths and heights measured with java.awt.Font; it
// draws nothing.
package org.newdawn.slick;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.util.ArrayList;
import java.util.List;

public class UnicodeFont {
    private static final FontRenderContext CONTEXT = new FontRenderContext(null, true, true);
    private final Font font;
    private final List effects = new ArrayList();

    public UnicodeFont(Font font) {
        this.font = font;
    }

    public void addAsciiGlyphs() {
    }

    public List getEffects() {
        return effects;
    }

    /**
     * Loads nothing and returns void, while Slick's returns a boolean and may throw
     * SlickException.
     */
    public void loadGlyphs() {
    }

    public int getWidth(String text) {
        return (int) Math.ceil(font.getStringBounds(text, CONTEXT).getWidth());
    }

    public int getHeight(String text) {
        return (int) Math.ceil(font.getStringBounds(text, CONTEXT).getHeight());
    }

    public int getSpaceWidth() {
        return getWidth(" ");
    }

    public void drawString(float x, float y, String text, Color color) {
    }
}
