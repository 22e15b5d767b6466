package PeltaBex.clickuiutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Font;
import java.lang.reflect.Field;

import org.junit.Test;

public class TTFRendererTest {
    private float drawnAt;
    private final TTFRenderer font = new TTFRenderer(Font.SANS_SERIF, Font.PLAIN, 20) {
        @Override
        public int drawString(String text, float x, float y, int color) {
            drawnAt = x;
            return super.drawString(text, x, y, color);
        }
    };

    @Test
    public void colourCodesAddNoWidthAndAreSkippedWhenDrawn() {
        float width = font.getWidth("ab");
        assertTrue(width > 0);
        assertEquals(width, font.getWidth("\u00a7cab"), 0f);
        assertEquals((int) (20 + 2 * width), font.drawString("ab", 10, 0, -1));
        assertEquals(font.drawString("ab", 10, 0, -1), font.drawString("\u00a7cab", 10, 0, -1));
    }

    @Test
    public void theColourTableHoldsTheCodeColoursAndTheirShadows() throws Exception {
        Field table = TTFRenderer.class.getDeclaredField("colorCodes");
        table.setAccessible(true);
        int[] codes = (int[]) table.get(font);
        assertEquals(0x00AAAA, codes[3]);
        assertEquals(0xFFAA00, codes[6]);
        assertEquals(0xFF5555, codes[12]);
        assertEquals(0x3F1515, codes[28]);
    }

    @Test
    public void centredTextStartsHalfItsWholeWidthLeft() {
        font.drawCenteredString("abc", 50, 0, -1);
        assertEquals(50 - (int) font.getWidth("abc") / 2, drawnAt, 0f);
    }
}
