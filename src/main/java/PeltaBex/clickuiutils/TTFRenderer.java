/*
 * Renders TrueType text through a Slick UnicodeFont and handles formatting codes that change the
 * colour partway through a string. The static initializer fills the int constant table first and
 * then builds the one-entry string table from it; the drawing and measuring code reads both
 * tables, so both must exist before any instance is used. Each instance loads its glyphs once and
 * precomputes 32 RGB colours. drawString draws at doubled coordinates under a 0.5 scale, getWidth
 * and getHeight halve the font's measurements to match, and the shadow and centered variants all
 * go through drawString.
 */
package PeltaBex.clickuiutils;

import java.awt.Color;
import java.awt.Font;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.StringUtils;

import org.lwjgl.opengl.GL11;
import org.newdawn.slick.UnicodeFont;
import org.newdawn.slick.font.effects.ColorEffect;

public class TTFRenderer
{

	private final UnicodeFont unicodeFont;
	/**
	 * Packed 0xRRGGBB colours, one per formatting-code position; entries 16 to 31 are darker
	 * copies of entries 0 to 15, built in the constructor.
	 */
	private final int[] colorCodes = new int[32];
	private float spacing;

	/**
	 * Index table shared by every instance: slots 12 to 14 hold GL capability ids, and slot 17
	 * holds the formatting prefix character.
	 */
	private static int[] intConstants;
	private static String[] stringConstants;

    private static void initIntConstants()
    {
        intConstants = new int[18];
        intConstants[0] = 32; // ' '
        intConstants[1] = 0;
        intConstants[2] = 3;
        intConstants[3] = 1;
        intConstants[4] = 85;
        intConstants[5] = 2;
        intConstants[6] = 170;
        intConstants[7] = 6;
        intConstants[8] = 16;
        intConstants[9] = 4;
        intConstants[10] = 255;
        intConstants[11] = 8;
        intConstants[12] = GL11.GL_BLEND;
        intConstants[13] = GL11.GL_LIGHTING;
        intConstants[14] = GL11.GL_TEXTURE_2D;
        intConstants[15] = 13; // '\r'
        intConstants[16] = 10; // '\n'
        intConstants[17] = 167; // formatting code prefix
    }
	
	private static void initStringConstants()
    {
        // Sized from intConstants[3], which is 1, so this needs initIntConstants to have run; slot
        // 0 holds the decrypted lookup string, whose character positions index colorCodes in
        // drawString.
        stringConstants = new String[intConstants[3]];
        stringConstants[intConstants[1]] = decryptString(
                "o2OaUnmQPwhttGfNW9SOZMepw/FfkMno",
                "WBaLo"
        );
    }

    public UnicodeFont getFont()
    {
        return this.unicodeFont;
    }

	
	/**
	 * Make a new TTF Font Renderer and adds the default ascii glyphs
	 */
	public TTFRenderer(final String fontName, final int fontStyle, final int fontSize)
	{
		this(fontName, fontStyle, fontSize, 0);
	}

	/**
	 * Make a new TTF Font Renderer, adds the default ascii glyphs, and sets the spacing between characters.
	 */
	@SuppressWarnings("unchecked")
	public TTFRenderer(final String fontName, final int fontStyle, final int fontSize, final float spacing)
	{
		this.unicodeFont = new UnicodeFont(new Font(fontName, fontStyle, fontSize));
		this.spacing = spacing;
		this.unicodeFont.addAsciiGlyphs();
		this.unicodeFont.getEffects().add(new ColorEffect(Color.WHITE));
		try
		{
			this.unicodeFont.loadGlyphs();
		}
		catch (final Exception e)
		{
			// A glyph load failure is only printed; the constructor still goes on to fill
			// colorCodes.
			e.printStackTrace();
		}
		// Bit 3 of i adds 85 to every channel, and bits 2, 1 and 0 add 170 to red, green and blue.
		// For i = 6 this gives shadow 0, red 170, green 170 and blue 0, then the special case
		// raises red to 255, giving 0xFFAA00. Indices 16 to 31 repeat this with every channel
		// divided by 4.
		for (int i = intConstants[1]; i < intConstants[0]; i++)
		{
			final int shadow = (i >> intConstants[2] & intConstants[3]) * intConstants[4];
			int red = (i >> intConstants[5] & intConstants[3]) * intConstants[6] + shadow;
			int green = (i >> intConstants[3] & intConstants[3]) * intConstants[6] + shadow;
			int blue = (i >> intConstants[1] & intConstants[3]) * intConstants[6] + shadow;
			if (i == intConstants[7])
			{
				red += 85;
			}
			if (i >= intConstants[8])
			{
				red /= intConstants[9];
				green /= intConstants[9];
				blue /= intConstants[9];
			}
			// Each channel is masked to 8 bits before packing, so the i = 15 total of 255 per
			// channel fits exactly.
			this.colorCodes[i] = (red & intConstants[10]) << intConstants[8] | (green & intConstants[10]) << intConstants[11] | (blue & intConstants[10]);
		}
	}

	/**
	 * Get the width of a character by the UnicodeFont being used.
	 * @return The width of the specified character.
	 */
	public float getCharWidth(final char character)
	{
		return this.unicodeFont.getWidth(String.valueOf(character));
	}

	/**
	 * Returns the height of the characters in the unicode font.
	 * @return The height of the font.
	 */
	public float getHeight(final String s)
	{
		// Halved because drawString renders under a 0.5 scale.
		return this.unicodeFont.getHeight(s) / 2f;
	}

	/**
	 * Get the width of the string.
	 * @param text The string to get width of.
	 * @return The width of the string.
	 */
	public float getWidth(final String text)
	{
	    float width = 0;
	    // Control codes are stripped first, so formatting pairs add no width. Each remaining char
	    // adds its glyph width plus spacing: three chars of width 10 with spacing 2 give 36,
	    // halved to 18.
	    final String s = StringUtils.stripControlCodes(text);
	    char[] chars;
        for(int length = (chars = s.toCharArray()).length, i = intConstants[1]; i < length; ++i) {
	        final char character = chars[i];
            width += this.unicodeFont.getWidth(Character.toString(character)) + this.spacing;
	    }
	    return width / 2f;
	}

	/**
	 * Draws the text with a drop shadow.
	 */
	public int drawStringWithShadow(final String text, final float x, final float y, final int color)
	{
		// The shadow pass strips the codes so a single colour applies, is offset by half a unit,
		// and is drawn first so the coloured text lands on top.
		this.drawString(StringUtils.stripControlCodes(text), x + .5f, y + .5f, intConstants[1]);
		return this.drawString(text, x, y, color);
	}

	/**
	 * Draw the specified string.
	 */
	public int drawString(final String text, float x, float y, final int color)
	{
		// Positions are doubled to cancel the 0.5 scale below, so callers still pass unscaled
		// coordinates.
		x *= 2;
		y *= 2;
		float originalX = x;
		GL11.glPushMatrix();
		GL11.glScaled(.5f, .5f, .5f);
		// The prior blend, lighting and texture states are recorded so the end of the method
		// restores only what it changed.
		final boolean blend = GL11.glIsEnabled(intConstants[12]);
		final boolean lighting = GL11.glIsEnabled(intConstants[13]);
		final boolean texture = GL11.glIsEnabled(intConstants[14]);
		if (blend == false) {
            GL11.glEnable(intConstants[12]);
        }
		if (lighting == true) {
            GL11.glDisable(intConstants[13]);
        }
		if (texture == true) {
            GL11.glDisable(intConstants[14]);
        }
		int currentColor = color;
		final char[] chars = text.toCharArray();
        int i = 0;
        final char[] charArray;
        for(int length = (charArray = chars).length, j = 0; j < length; ++j, ++i) {
	        final char character;
            // A carriage return resets x to the line start; a newline moves y down by one line
            // height, doubled into the scaled space.
            if((character = charArray[j]) == intConstants[15]) {
                x = originalX;
            }
	        if(character == intConstants[16]) {
                y += this.getHeight(Character.toString(character)) * 2f;
            }
	        // A char is drawn unless it is the prefix or directly follows one; the last char is
	        // drawn even after a prefix. A prefix at the end matches no branch and is skipped.
	        if(character != intConstants[17] && (i == 0 || i == chars.length - intConstants[3] || chars[i - intConstants[3]] != intConstants[17])) {
	            this.unicodeFont.drawString(x, y, Character.toString(character), new org.newdawn.slick.Color(currentColor));
	            x += this.getWidth(Character.toString(character)) * 2f;
	        }
            else if(character == intConstants[0]) {
                x += this.unicodeFont.getSpaceWidth();
            }
            else if(character == intConstants[17] && i != chars.length - intConstants[3]) {
				// The code char after the prefix is looked up by its position in the decrypted
				// string. A char that is not found leaves the colour unchanged, and the condition
				// above then skips the code char itself.
				int index = stringConstants[intConstants[1]].indexOf(text.charAt(i + intConstants[3]));
	            if(index < 0) {
                    continue;
                }
	            currentColor = colorCodes[index];
	        }
	    }
	    GL11.glScaled(2, 2, 2);
	    if (texture == true) {
            GL11.glEnable(intConstants[14]);
            GlStateManager.bindTexture(intConstants[1]);
        }
		if (lighting == true) {
            GL11.glEnable(intConstants[13]);
        }
		if (blend == false) {
            GL11.glDisable(intConstants[12]);
        }
	    GL11.glPopMatrix();
		// The returned x is still in the doubled coordinate space.
		return (int)x;
	}

	/**
	 * Draw the specified centered string.
	 */
	public void drawCenteredString(final String text, final float x, final float y, final int color)
	{
		// The width is truncated to int and then halved by integer division, so a width of 7.8
		// becomes 7 and then 3.
		this.drawString(text, x - (int)this.getWidth(text) / 2, y, color);
	}

	/**
	 * Draws the specified centered string with a shadow.
	 */
	public void drawCenteredStringWithShadow(final String text, final float x, final float y, final int color)
	{
	    this.drawCenteredString(StringUtils.stripControlCodes(text), x + .5f, y + .5f, intConstants[1]);
	    this.drawCenteredString(text, x, y, color);
	}

    private static String decryptString(final String encoded, final String key) {
        try {
            // The DES key is the first 8 bytes of the MD5 digest of key, and mode 2 below is
            // Cipher.DECRYPT_MODE. Any failure is printed and yields null.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[11]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[5], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (final Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    static {
        // Order matters: the string table and decryptString both read intConstants.
        initIntConstants();
        initStringConstants();
    }
}
