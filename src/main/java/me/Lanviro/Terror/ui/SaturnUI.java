/*
 * Draws an in-game overlay: two header strings in the top-left corner, the first in a rainbow
 * colour, and then a right-aligned list with one row per module from the client's module manager.
 * Each row is a filled box with the module's display name drawn over it, and rows stack downward
 * by one font height plus a gap. As in the login screen, the static block builds an int table and
 * then a string table whose two entries are DES-decrypted from Base64. draw() reads the module
 * list anew on every call, so the list follows modules as they are added or renamed.
 */
package me.Lanviro.Terror.ui;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.Lanviro.Terror.Terror;
import me.Lanviro.Terror.module.Module;
import me.Lanviro.Terror.util.ColorUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;

public class SaturnUI
{
    public Minecraft mc;
    public FontRenderer fr;
    
    /**
     * Two header strings; a slot is null if decryption threw.
     */
    private static String[] uiStrings;
    private static int[] uiInts;
    
    public SaturnUI() {
        this.mc = Minecraft.getMinecraft();
        this.fr = Minecraft.fontRendererObj;
    }
    
    static {
        initIntConstants();
        initStringTable();
    }
    
    public void draw() {
        final ScaledResolution sr = new ScaledResolution(this.mc);
        // popMatrix at the end restores the transform, so the scale applied after the header text
        // leaves the module list unscaled.
        GlStateManager.pushMatrix();
        GlStateManager.translate(4.0f, 4.0f, 0.0f);
        GlStateManager.scale(1.0f, 1.0f, 1.0f);
        GlStateManager.translate(-4.0f, -4.0f, 0.0f);
        // The rainbow colour is recomputed on each call, which is what makes the header's colour
        // shift from frame to frame.
        this.fr.drawString(SaturnUI.uiStrings[SaturnUI.uiInts[0]], 4.0, 4.0, ColorUtils.getRainbow(4.0f, 0.4f, 1.0f));
        this.fr.drawString(SaturnUI.uiStrings[SaturnUI.uiInts[1]], 10.0, 4.0, SaturnUI.uiInts[2]);
        GlStateManager.translate(4.0f, 4.0f, 0.0f);
        GlStateManager.scale(0.5, 0.5, 1.0);
        GlStateManager.translate(-4.0f, -4.0f, 0.0f);
        GlStateManager.popMatrix();
        // count is the row index; each module adds one, so rows never overlap.
        int count = SaturnUI.uiInts[0];
        for (final Module m : Terror.instance.moduleManager.getModules()) {
            final double y = count * (this.fr.FONT_HEIGHT + SaturnUI.uiInts[3]);
            // The box runs from the name's left edge, uiInts[4] pixels to the left of the text,
            // out to the screen's right edge, and it is uiInts[4] plus one font height tall. Its
            // colour expression is the same one stored in uiInts[5].
            Gui.drawRect(sr.getScaledWidth() - this.fr.getStringWidth(m.getDisplayName()) - SaturnUI.uiInts[4], y, sr.getScaledWidth(), SaturnUI.uiInts[4] + this.fr.FONT_HEIGHT + y, -(-(~0x88A & 0x3A8E) & (~0x4D08 & 0x70007F0B)));
            // The text starts at the box's left edge and 4 pixels below the row top, inside the
            // box.
            this.fr.drawString(m.getDisplayName(), sr.getScaledWidth() - this.fr.getStringWidth(m.getDisplayName()) - SaturnUI.uiInts[4], 4.0 + y, SaturnUI.uiInts[2]);
            ++count;
        }
    }
    
    private static void initIntConstants() {
        (SaturnUI.uiInts = new int[8])[0] = (0x17 ^ 0x1D ^ (0x10 ^ 0x4F)) & (0xEF ^ 0x92 ^ (0xB6 ^ 0x9E) ^ -" ".length());
        SaturnUI.uiInts[1] = " ".length();
        SaturnUI.uiInts[2] = -" ".length();
        SaturnUI.uiInts[3] = 0x3C ^ 0x23 ^ (0x8D ^ 0x94);
        SaturnUI.uiInts[4] = 88 + 93 - 169 + 179 ^ 120 + 54 - 154 + 167;
        SaturnUI.uiInts[5] = -(-(~0x88A & 0x3A8E) & (~0x4D08 & 0x70007F0B));
        SaturnUI.uiInts[6] = "  ".length();
        SaturnUI.uiInts[7] = 169 + 142 - 200 + 77 ^ 91 + 86 - 16 + 19;
    }
    
    private static void initStringTable() {
        // uiInts[6] is 2, which gives one slot for each header string.
        SaturnUI.uiStrings = new String[SaturnUI.uiInts[6]];
        SaturnUI.uiStrings[SaturnUI.uiInts[0]] = decryptDes("", "");
        SaturnUI.uiStrings[SaturnUI.uiInts[1]] = decryptDesRaw("", "");
    }
    
    private static String decryptDes(final String encoded, final String key) {
        try {
            final SecretKeySpec sks = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), SaturnUI.uiInts[7]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            // uiInts[6] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(SaturnUI.uiInts[6], sks);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    
    private static String decryptDesRaw(final String encoded, final String key) {
        try {
            // Unlike decryptDes, the digest is used at its full length, without being cut to a
            // fixed key size.
            final SecretKeySpec sks = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(SaturnUI.uiInts[6], sks);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
