/*
 * Draws the in-game overlay: an optional watermark, an optional info block with player
 * coordinates, name and server, and a right-aligned list of toggled modules sorted widest first.
 * draw() does all the drawing on each call, and takes its layout and colour choices from settings
 * looked up by name in Terror's settings manager. Every setting name and label comes from the
 * static strings table. The static initializer fills that table through one of three decoding
 * routines before any instance can be built. The constructor reads the first two table entries,
 * and draw reads the rest.
 */
package me.Lanviro.Terror.ui;

import java.awt.Color;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.Lanviro.Terror.API.ExodusAPI;
import me.Lanviro.Terror.Terror;
import me.Lanviro.Terror.event.events.EventRenderGUI;
import me.Lanviro.Terror.module.Module;
import me.Lanviro.Terror.util.ColorUtils;
import me.Lanviro.Terror.util.font.FontUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

public class CustomIngameGui2 {
	
	public Minecraft mc = Minecraft.getMinecraft();

	FontRenderer fr;
	/**
	 * Captured once when the object is built, so every right-aligned or bottom-aligned position in
	 * draw uses the screen size from that moment.
	 */
	ScaledResolution sr = new ScaledResolution(mc);

	/**
	 * Turns the colour into HSB, keeps hue and saturation, and replaces brightness with a triangle
	 * wave over a 2000 ms cycle. The raw wave runs from 0 to 1 and is then mapped onto 0.65 to
	 * 1.0. offset/period shifts the phase, so items with different offsets pulse out of step.
	 * Example: with offset 0 and the clock at 500 ms into the cycle, the wave is |0.5 - 1| = 0.5,
	 * giving brightness 0.65 + 0.175 = 0.825.
	 */
	public static final Color fade(Color color, int offset, int period) {
		float[] hsb = new float[3];
		Color.RGBtoHSB(color.getRed(), color.getGreen(), color.getBlue(), hsb);
		// Casting offset to float before dividing keeps offset/period from being truncated to an
		// integer.
		float brightness = Math.abs(((System.currentTimeMillis() % 2000L) / 1000.0F + (float) offset / period * 2.0F) % 2.0F - 1.0F);
		brightness = 0.65f + 0.35f * brightness;
		// brightness is already at most 1.0 here, so the modulo leaves it unchanged.
		hsb[2] = brightness % 2.0f;
		return new Color(Color.HSBtoRGB(hsb[0], hsb[1], hsb[2]));
	}

	public String name, firstLetter;

	/**
	 * The static initializer has already filled strings by the time this runs, so indexes 0 and 1
	 * are available.
	 */
	public CustomIngameGui2() {
		fr = Minecraft.fontRendererObj;
		this.firstLetter = strings[0];
		this.name = strings[1];
	}

	/**
	 * Orders modules by the pixel width of getName() in the vanilla font, widest first. Example:
	 * widths 40 and 30 give -1, so the 40-pixel name sorts ahead. Equal widths compare as 0 and
	 * keep their relative order under List.sort.
	 */
	public static class ModuleComparator implements Comparator<Module> {
		@Override
		public int compare(Module m1, Module m2) {
		    if (Minecraft.getMinecraft().fontRendererObj.getStringWidth(m1.getName()) > Minecraft.getMinecraft().fontRendererObj.getStringWidth(m2.getName()))
		        return -1;
		    if (Minecraft.getMinecraft().fontRendererObj.getStringWidth(m1.getName()) < Minecraft.getMinecraft().fontRendererObj.getStringWidth(m2.getName()))
		        return 1;
		    return 0;
		}
	}
	
	/**
	 * Blends linearly from color1 at offset 0 to color2 at offset 1. An offset above 1 is folded
	 * into a ping-pong: 2.3 has an even integer part and becomes 0.3, while 3.3 has an odd part
	 * and becomes 1 - 0.3 = 0.7. The colour therefore sweeps back and forth as offset grows
	 * instead of jumping. Exactly 1 is not folded and returns color2.
	 */
	public Color getGradientOffset(Color color1, Color color2, double offset) {
		  if (offset > 1) {
		    double left = offset % 1;
		    int off = (int) offset;
		    offset = off % 2 == 0 ? left : 1 - left;
		  }
		  double inverse_percent = 1 - offset;
		  int redPart = (int) (color1.getRed() * inverse_percent + color2.getRed() * offset);
		  int greenPart = (int) (color1.getGreen() * inverse_percent + color2.getGreen() * offset);
		  int bluePart = (int) (color1.getBlue() * inverse_percent + color2.getBlue() * offset);
		  return new Color(redPart, greenPart, bluePart);
		}

	/**
	 * Fires EventRenderGUI before drawing anything, so listeners draw underneath this overlay. The
	 * steps then run in order: watermark, info block, module list.
	 */
	public void draw() {	
		EventRenderGUI event = new EventRenderGUI();
		event.call();
		
		String mode = Terror.instance.settingsManager.getSettingByName(strings[2]).getValString();
		String colorMode = Terror.instance.settingsManager.getSettingByName(strings[3]).getValString();
		String colorMode2 = Terror.instance.settingsManager.getSettingByName(strings[4]).getValString();
		Terror.instance.settingsManager.getSettingByName(strings[5]).getValBoolean();
		
		// Both flags come from comparing a setting's string value, ignoring case, against fixed
		// table labels.
		boolean showWatermark = colorMode.equalsIgnoreCase(strings[6]);
		boolean useMinecraftFont = mode.equalsIgnoreCase(strings[7]);
			
		if (showWatermark) {
			// The two branches differ only in font and x positions. The vanilla renderer is used
			// when the mode setting matches, and FontUtil.normal otherwise.
			if(useMinecraftFont){
               // pushMatrix here and popMatrix at the end of the branch restore the GL transform,
               // so the translate and scale calls inside cannot shift later drawing.
               GlStateManager.pushMatrix();
               GlStateManager.translate(4F, 4F, 0F);
               GlStateManager.scale(1, 1, 1);
               GlStateManager.translate(-4, -4, 0F);
               fr.drawStringWithShadow(strings[8], 4, 4, ColorUtils.getRainbow(4, 0.4f, 1));
               fr.drawStringWithShadow(strings[9], 10, 4, -1);
               // The ExodusAPI getters can throw IOException. If they do, the trace is printed and
               // only this bottom-left user line is skipped for the frame.
               try {
                   fr.drawStringWithShadow(ExodusAPI.getUserName() + strings[10] + ExodusAPI.getRole(), 1, GuiScreen.height - 12, -1);
               } catch (IOException e) {
                   e.printStackTrace();
               }
               GlStateManager.translate(4F, 4F, 0F);
               GlStateManager.scale(0.5, 0.5, 1);
               GlStateManager.translate(-4, -4, 0F);
               GlStateManager.popMatrix();
			}else{
               GlStateManager.pushMatrix();
               GlStateManager.translate(4F, 4F, 0F);
               GlStateManager.scale(1, 1, 1);
               GlStateManager.translate(-4, -4, 0F);
               FontUtil.normal.drawStringWithShadow(strings[11], 2, 4, ColorUtils.getRainbow(4, 0.4f, 1));
               FontUtil.normal.drawStringWithShadow(strings[12], 8, 4, -1);
               try {
                   FontUtil.normal.drawStringWithShadow(ExodusAPI.getUserName() + strings[13] + ExodusAPI.getRole(), 1, GuiScreen.height - 12, -1);
               } catch (IOException e) {
                   e.printStackTrace();
               }
               GlStateManager.translate(4F, 4F, 0F);
               GlStateManager.scale(0.5, 0.5, 1);
               GlStateManager.translate(-4, -4, 0F);
               GlStateManager.popMatrix();
			}
         }
         // The info block sits in nested matrix pushes so the 1.5x scale applies only to the two
         // title parts and is undone before the coordinate lines.
         if(mode.equalsIgnoreCase(strings[14])) {
             GL11.glPushMatrix();
             mc.getMinecraft().fontRendererObj.drawStringWithShadow(strings[15], 60f, 1f, -1);
             GL11.glPushMatrix();
             GL11.glScalef(1.5f, 1.5f, 1.5f);
             mc.getMinecraft().fontRendererObj.drawStringWithShadow(strings[16], 2f, 2f, new Color(235, 0, 255).getRGB());
             // The second title part starts at 2 plus the width of another table string, so it
             // follows the first part. This runs in the 1.5x-scaled space.
             mc.getMinecraft().fontRendererObj.drawStringWithShadow(strings[17], 2 + Minecraft.getMinecraft().fontRendererObj.getStringWidth(strings[18]), 2f, new Color(0, 87, 255).getRGB());
             GL11.glPopMatrix();
             GL11.glPushMatrix();
             GL11.glScalef(1.0f, 1.0f, 1f);
             // X, Y and Z are right-aligned with a 1-pixel margin at 29, 19 and 9 pixels above the
             // bottom, one line every 10 pixels. Example: with a scaled width of 480 and a
             // 50-pixel string, x = 480 - 51 = 429. Positions are truncated to ints before
             // printing.
             mc.getMinecraft().fontRendererObj.drawStringWithShadow(strings[19] + (int)mc.thePlayer.posX, sr.getScaledWidth() - (mc.fontRendererObj.getStringWidth(strings[20] + (int)mc.thePlayer.posX) + 1), sr.getScaledHeight() - 29, -1);
             mc.getMinecraft().fontRendererObj.drawStringWithShadow(strings[21] + (int)mc.thePlayer.posY, sr.getScaledWidth() - (mc.fontRendererObj.getStringWidth(strings[22] + (int)mc.thePlayer.posY) + 1), sr.getScaledHeight() - 19, -1);
             mc.getMinecraft().fontRendererObj.drawStringWithShadow(strings[23] + (int)mc.thePlayer.posZ, sr.getScaledWidth() - (mc.fontRendererObj.getStringWidth(strings[24] + (int)mc.thePlayer.posZ) + 1), sr.getScaledHeight() - 9, -1);
             mc.getMinecraft().fontRendererObj.drawStringWithShadow(strings[25] + Minecraft.getMinecraft().thePlayer.getName(), 3f, 16f, 0x999999);
             // The server line is drawn only when getCurrentServerData() is non-null, that is,
             // only while connected to a server.
             if (mc.getCurrentServerData() != null) mc.getMinecraft().fontRendererObj.drawStringWithShadow(strings[26] + mc.getCurrentServerData().serverIP, 3f, 25f, 0x999999);
             GL11.glPopMatrix();
             GL11.glPopMatrix();
         }
		int yPos = 0;
		// Only modules with isToggled() true are listed, taken in the module manager's order
		// before sorting.
		final ArrayList<Module> enabled = new ArrayList<Module>();
		for (Module m : Terror.instance.moduleManager.getModules()) {
			if (m.isToggled()) {
				enabled.add(m);
			}
		}

		// Sorting is descending by pixel width, measured with the same font the list is drawn in.
		// The setting picks whether display names or plain names are measured. The integer
		// subtraction puts wider strings first, so the list narrows going down.
		boolean sortByDisplayName = Terror.instance.settingsManager.getSettingByName(strings[27]).getValBoolean();
		if (sortByDisplayName) {
			if (mode.equalsIgnoreCase(strings[28])) {
				enabled.sort((m1, m2) -> fr.getStringWidth(m2.getDisplayName()) - fr.getStringWidth(m1.getDisplayName()));
			}else {
				enabled.sort((m1, m2) -> (int) (FontUtil.normal.getStringWidth(m2.getDisplayName())) - (int) (FontUtil.normal.getStringWidth(m1.getDisplayName())));
			}
		} else {
			if (mode.equalsIgnoreCase(strings[29])) {
				enabled.sort((m1, m2) -> fr.getStringWidth(m2.getName()) - fr.getStringWidth(m1.getName()));
			}else {
				enabled.sort((m1, m2) -> (int) (FontUtil.normal.getStringWidth(m2.getName())) - (int) (FontUtil.normal.getStringWidth(m1.getName())));
			}
		}
		// Each value is 125 while its movement key is held and 50 otherwise.
		int key_forward = Keyboard.isKeyDown(mc.gameSettings.keyBindForward.getKeyCode()) ? 125 : 50;
		int key_left = Keyboard.isKeyDown(mc.gameSettings.keyBindLeft.getKeyCode()) ? 125 : 50;
		int key_back = Keyboard.isKeyDown(mc.gameSettings.keyBindBack.getKeyCode()) ? 125 : 50;
		int key_right = Keyboard.isKeyDown(mc.gameSettings.keyBindRight.getKeyCode()) ? 125 : 50;
		double offset = ((yPos) * (fr.FONT_HEIGHT));
		// yPos counts drawn rows and drives both vertical placement and the colour phase of each
		// row.
		for (Module m : enabled) {
			int color = 0;
			double colorSpeed = Terror.instance.settingsManager.getSettingByName(strings[30]).getValDouble();
			// Dividing elapsed milliseconds by the speed setting gives a value far above 1.
			// getGradientOffset folds it into a black-to-red ping-pong.
			double gradientOffset = Math.abs(System.currentTimeMillis() - 100L) / colorSpeed;
			  final Color mainColor = Color.getHSBColor(0, 0f, (float) colorSpeed);
			  final Color endColor = Color.getHSBColor(255, 0.6f, 1f);
			  final int rainbow = this.getGradientOffset(Color.BLACK, Color.RED, gradientOffset).getRGB();
			int x = (sr.getScaledWidth() - Minecraft.fontRendererObj.getStringWidth(m.getDisplayName())) - 1;
			String moduleLower = Terror.instance.settingsManager.getSettingByName(strings[31]).getValString();
			boolean shadow = Terror.instance.settingsManager.getSettingByName(strings[32]).getValBoolean();
			// The colour-mode checks run in sequence, so if several labels matched, the last match
			// would win. If none match, color stays 0.
			if (colorMode2.equalsIgnoreCase(strings[33])) {
				// Multiplying yPos by 100 (or by 50 for the other wave) gives each row a different
				// phase, so colours ripple down the list.
				color = ColorUtils.getRainbowWave((float) colorSpeed, 0.4F, 1F, yPos * 100);
			}
			if (colorMode2.equalsIgnoreCase(strings[34])) {
				color = ColorUtils.astolfo((float) colorSpeed, 0.5F, 1F, yPos * 50).getRGB();
			}
			if (colorMode2.equalsIgnoreCase(strings[35])) {
				color = -1;
			}
			if (colorMode2.equalsIgnoreCase(strings[36])) {
				color = ColorUtils.getRainbowWave((float) colorSpeed, 1F, 1F, yPos * 100);
			}
			// Row top is 4 + yPos * FONT_HEIGHT. Example: with a 9-pixel font height, the third
			// module (yPos 2) starts at y = 22.
			offset = yPos * fr.FONT_HEIGHT;
			if (shadow) {
				// The backing rectangle runs from 4 pixels left of the text to the right screen
				// edge, one font height tall. 0x90000000 is black at alpha 0x90, so it is partly
				// transparent.
				Gui.drawRect((sr.getScaledWidth() - Minecraft.fontRendererObj.getStringWidth(m.getDisplayName())) - 4, 4 + offset, sr.getScaledWidth(),
						4 + (Minecraft.fontRendererObj.FONT_HEIGHT) + offset, 0x90000000);
			}
			if(mode.equalsIgnoreCase(strings[37])) {
				// Text is right-aligned 4 pixels from the edge, so its left end lines up with the
				// rectangle's left edge.
				FontUtil.normal.drawString(m.getDisplayName(), ((this.sr.getScaledWidth() - FontUtil.normal.getStringWidth(m.getDisplayName())) - 4.0), 4.0 + offset, color);
			}else{
				fr.drawString(m.getDisplayName(), (this.sr.getScaledWidth() - fr.getStringWidth(m.getDisplayName())) - 4,
						4.0 + offset, color);
			}	
			yPos++;
		}
	}
	
	/**
	 * Indexed both directly in draw and through constants in initStrings.
	 */
	private static String[] strings;
    /**
     * Lookup table of int values. initStrings reads it for array slots and sizes, and the decoding
     * routines read it for cipher mode, key length and loop start.
     */
    private static int[] constants;
    
    private static boolean isLessThan(final int left, final int right) {
        return left < right;
    }

    static {
        // The constants table must be built first, because initStrings and all three decoding
        // routines index into it.
        initConstants();
        initStrings();
    }
    
    private static void initConstants() {
        (constants = new int[48])[0] = 0;
        CustomIngameGui2.constants[1] = 1;
        CustomIngameGui2.constants[2] = 2;
        CustomIngameGui2.constants[3] = 3;
        CustomIngameGui2.constants[4] = 4;
        CustomIngameGui2.constants[5] = 5;
        CustomIngameGui2.constants[6] = 6;
        CustomIngameGui2.constants[7] = 7;
        CustomIngameGui2.constants[8] = 8;
        CustomIngameGui2.constants[9] = 9;
        CustomIngameGui2.constants[10] = -1;
        CustomIngameGui2.constants[11] = 10;
        CustomIngameGui2.constants[12] = 12;
        CustomIngameGui2.constants[13] = 11;
        CustomIngameGui2.constants[14] = 13;
        CustomIngameGui2.constants[15] = 14;
        CustomIngameGui2.constants[16] = 15;
        CustomIngameGui2.constants[17] = 16;
        CustomIngameGui2.constants[18] = 235;
        CustomIngameGui2.constants[19] = 255;
        CustomIngameGui2.constants[20] = 17;
        CustomIngameGui2.constants[21] = 18;
        CustomIngameGui2.constants[22] = 87;
        CustomIngameGui2.constants[23] = 19;
        CustomIngameGui2.constants[24] = 20;
        CustomIngameGui2.constants[25] = 29;
        CustomIngameGui2.constants[26] = 21;
        CustomIngameGui2.constants[27] = 22;
        CustomIngameGui2.constants[28] = 23;
        CustomIngameGui2.constants[29] = 24;
        CustomIngameGui2.constants[30] = 25;
        CustomIngameGui2.constants[31] = 0x999999;
        CustomIngameGui2.constants[32] = 26;
        CustomIngameGui2.constants[33] = 27;
        CustomIngameGui2.constants[34] = 28;
        CustomIngameGui2.constants[35] = 125;
        CustomIngameGui2.constants[36] = 50;
        CustomIngameGui2.constants[37] = 30;
        CustomIngameGui2.constants[38] = 31;
        CustomIngameGui2.constants[39] = 32;
        CustomIngameGui2.constants[40] = 33;
        CustomIngameGui2.constants[41] = 100;
        CustomIngameGui2.constants[42] = 34;
        CustomIngameGui2.constants[43] = 35;
        CustomIngameGui2.constants[44] = 36;
        CustomIngameGui2.constants[45] = 0x9000000;
        CustomIngameGui2.constants[46] = 37;
        CustomIngameGui2.constants[47] = 38;
    }
    
    /**
     * Hashes the UTF-8 key with a MessageDigest and uses the whole digest as the secret key. It
     * then Base64-decodes the input and runs the cipher in mode constants[2], which is 2, the
     * value of Cipher.DECRYPT_MODE. The plaintext is returned as UTF-8. Any exception is printed
     * and yields null, which is stored as the table entry.
     */
    private static String decryptWithCipher(final String encoded, final String key) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(CustomIngameGui2.constants[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    /**
     * After Base64 decoding, each character is XORed with the key character at keyIndex modulo the
     * key length, cycling through the key. Example: with a 3-character key, the fifth character
     * (keyIndex 4) uses keyChars[1]. No exception is caught here, so bad Base64 input propagates
     * out of the static initializer.
     */
    private static String decryptXor(String encoded, final String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = CustomIngameGui2.constants[0];
        final char[] chars = encoded.toCharArray();
        for (int length = chars.length, i = CustomIngameGui2.constants[0]; isLessThan(i, length); ++i) {
            sb.append((char)(chars[i] ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
        }
        return String.valueOf(sb);
    }
    
    /**
     * Works like decryptWithCipher, except that the digest is cut to its first constants[8] = 8
     * bytes, the key size DES expects, before building a DES key.
     */
    private static String decryptDes(final String encoded, final String key) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), CustomIngameGui2.constants[8]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(CustomIngameGui2.constants[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    /**
     * Sizes the table at constants[47] = 38. The constants indirection assigns each slot from 0 to
     * 37 exactly once, though not in index order, and each slot is decoded by one of the three
     * routines.
     */
    private static void initStrings() {
        (CustomIngameGui2.strings = new String[CustomIngameGui2.constants[47]])[CustomIngameGui2.constants[0]] = decryptWithCipher("", "");
        CustomIngameGui2.strings[CustomIngameGui2.constants[1]] = decryptWithCipher("", "");
        CustomIngameGui2.strings[CustomIngameGui2.constants[2]] = decryptDes("", "");
        CustomIngameGui2.strings[CustomIngameGui2.constants[3]] = decryptXor("", "");
        CustomIngameGui2.strings[CustomIngameGui2.constants[4]] = decryptWithCipher("", "");
        CustomIngameGui2.strings[CustomIngameGui2.constants[5]] = decryptDes("", "");
        CustomIngameGui2.strings[CustomIngameGui2.constants[6]] = decryptWithCipher("", "");
        CustomIngameGui2.strings[CustomIngameGui2.constants[7]] = decryptXor("", "");
        CustomIngameGui2.strings[CustomIngameGui2.constants[8]] = decryptDes("", "");
        CustomIngameGui2.strings[CustomIngameGui2.constants[9]] = decryptDes("", "");
        CustomIngameGui2.strings[CustomIngameGui2.constants[11]] = decryptXor("", "");
        CustomIngameGui2.strings[CustomIngameGui2.constants[13]] = decryptXor("", "");
        CustomIngameGui2.strings[CustomIngameGui2.constants[12]] = decryptXor("", "");
        CustomIngameGui2.strings[CustomIngameGui2.constants[14]] = decryptDes("", "");
        CustomIngameGui2.strings[CustomIngameGui2.constants[15]] = decryptWithCipher("", "");
        CustomIngameGui2.strings[CustomIngameGui2.constants[16]] = decryptXor("", "");
        CustomIngameGui2.strings[CustomIngameGui2.constants[17]] = decryptWithCipher("", "");
        CustomIngameGui2.strings[CustomIngameGui2.constants[20]] = decryptXor("", "");
        CustomIngameGui2.strings[CustomIngameGui2.constants[21]] = decryptDes("", "");
        CustomIngameGui2.strings[CustomIngameGui2.constants[23]] = decryptWithCipher("", "");
        CustomIngameGui2.strings[CustomIngameGui2.constants[24]] = decryptWithCipher("", "");
        CustomIngameGui2.strings[CustomIngameGui2.constants[26]] = decryptWithCipher("", "");
        CustomIngameGui2.strings[CustomIngameGui2.constants[27]] = decryptXor("", "");
        CustomIngameGui2.strings[CustomIngameGui2.constants[28]] = decryptWithCipher("", "");
        CustomIngameGui2.strings[CustomIngameGui2.constants[29]] = decryptWithCipher("", "");
        CustomIngameGui2.strings[CustomIngameGui2.constants[30]] = decryptWithCipher("", "");
        CustomIngameGui2.strings[CustomIngameGui2.constants[32]] = decryptXor("", "");
        CustomIngameGui2.strings[CustomIngameGui2.constants[33]] = decryptDes("", "");
        CustomIngameGui2.strings[CustomIngameGui2.constants[34]] = decryptWithCipher("", "");
        CustomIngameGui2.strings[CustomIngameGui2.constants[25]] = decryptWithCipher("", "");
        CustomIngameGui2.strings[CustomIngameGui2.constants[37]] = decryptXor("", "");
        CustomIngameGui2.strings[CustomIngameGui2.constants[38]] = decryptWithCipher("", "");
        CustomIngameGui2.strings[CustomIngameGui2.constants[39]] = decryptWithCipher("", "");
        CustomIngameGui2.strings[CustomIngameGui2.constants[40]] = decryptXor("", "");
        CustomIngameGui2.strings[CustomIngameGui2.constants[42]] = decryptWithCipher("", "");
        CustomIngameGui2.strings[CustomIngameGui2.constants[43]] = decryptXor("", "");
        CustomIngameGui2.strings[CustomIngameGui2.constants[44]] = decryptWithCipher("", "");
        CustomIngameGui2.strings[CustomIngameGui2.constants[46]] = decryptDes("", "");
    }
}
