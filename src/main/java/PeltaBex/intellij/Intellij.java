package PeltaBex.intellij;

import de.Hero.settings.Setting;

import java.awt.Color;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.Lanviro.Terror.Terror;
import me.Lanviro.Terror.module.Category;
import me.Lanviro.Terror.module.Module;
import me.Lanviro.Terror.util.font.FontUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;

public class Intellij
extends GuiScreen {
    private Module selectedModule;
    public double posY;
    public int modeIndex;
    private static int[] intConstants;
    private static String[] stringConstants;
    public double height;
    public double width;
    public double dragY;
    public boolean dragging;
    public float y;
    public Category selectedCategory;
    public double posX;
    public double dragX;
    public ArrayList<Comp> comps = new ArrayList();
    // Lookup table for the numeric constants used throughout this screen
    private static void initIntConstants() {
        Intellij.intConstants = new int[17];
        Intellij.intConstants[0] = ((0x1C ^ 0x3E) & ~(0xAA ^ 0x88));
        Intellij.intConstants[1] = 2;
        Intellij.intConstants[2] = 150;
        Intellij.intConstants[3] = 100;
        Intellij.intConstants[4] = 102;
        Intellij.intConstants[5] = -1;
        Intellij.intConstants[6] = 51;
        Intellij.intConstants[7] = 1;
        Intellij.intConstants[8] = 3;
        Intellij.intConstants[9] = 4;
        Intellij.intConstants[10] = 170;
        Intellij.intConstants[11] = 80;
        Intellij.intConstants[12] = 255;
        Intellij.intConstants[13] = 5;
        Intellij.intConstants[14] = 15;
        Intellij.intConstants[15] = 6;
        Intellij.intConstants[16] = 8;
    }
    
    private static boolean notNull(final Object value) {
        return value != null;
    }
    
    private static boolean isFalse(final int value) {
        return value == 0;
    }
    
    public Intellij() {
        this.dragging = (Intellij.intConstants[0] != 0);
        this.posX = this.getScaledRes().getScaledWidth() / Intellij.intConstants[1] - Intellij.intConstants[2];
        this.posY = this.getScaledRes().getScaledHeight() / Intellij.intConstants[1] - Intellij.intConstants[3];
        this.width = this.posX + 300.0;
        this.height += 200.0 + 200.0;
        this.selectedCategory = Category.COMBAT;
    }
    
    private static boolean intEquals(final int left, final int right) {
        return left == right;
    }
    
    private static int compare(final double x, final double y) {
        return (x > y) ? 1 : ((x == y) ? 0 : -1);
    }
    
    private static int compareReversed(final double x, final double y) {
        return (x < y) ? -1 : ((x == y) ? 0 : 1);
    }
    
    private static boolean isPositive(final int value) {
        return value > 0;
    }
    
    private static boolean isTrue(final int value) {
        return value != 0;
    }
    
    private static boolean isNegative(final int value) {
        return value < 0;
    }
    
    private static boolean isLessThan(final int left, final int right) {
        return left < right;
    }
    
    private static boolean isAtLeast(final int left, final int right) {
        return left >= right;
    }
    
    public void initGui() {
        super.initGui();
        this.dragging = (Intellij.intConstants[0] != 0);
    }
    
    public ScaledResolution getScaledRes() {
        return new ScaledResolution(Minecraft.getMinecraft());
    }
    
    public boolean isInside(final int mouseX, final int mouseY, final double x, final double y, final double x2, final double y2) {
        if (isPositive(compare(mouseX, x)) && isNegative(compareReversed(mouseX, x2)) && isPositive(compare(mouseY, y)) && isNegative(compareReversed(mouseY, y2))) {
            return Intellij.intConstants[7] != 0;
        }
        return Intellij.intConstants[0] != 0;
    }
    
    public void drawScreen(final int mouseX, final int mouseY, final float partialTicks) {
        super.drawScreen(mouseX, mouseY, partialTicks);
        final Iterator iterator = Terror.instance.moduleManager.getModules().iterator();
        if (-(0x91 ^ 0x95) >= 0) {
            return;
        }
        while (!isFalse(iterator.hasNext() ? 1 : 0)) {
            final Module m = (Module) iterator.next();
            if (isTrue(this.dragging ? 1 : 0)) {
                this.posX = mouseX - this.dragX;
                this.posY = mouseY - this.dragY;
            }
        }
        this.width = this.posX + 300.0;
        this.height = this.posY + 200.0;
        Gui.drawRect(this.posX - 50.0, this.posY - 9.5, this.width + 95.0, this.posY, new Color(Intellij.intConstants[4], Intellij.intConstants[4], Intellij.intConstants[4]).getRGB());
        FontUtil.normal.drawString(Intellij.stringConstants[Intellij.intConstants[0]], this.posX - 50.0, this.posY - 7.5, Intellij.intConstants[5]);
        Gui.drawRect(this.posX - 50.0, this.posY, this.width, this.height + 85.0, new Color(Intellij.intConstants[4], Intellij.intConstants[4], Intellij.intConstants[4]).getRGB());
        Gui.drawRect(this.posX - -75.0, this.posY, this.width + 95.0, this.height + 85.0, new Color(Intellij.intConstants[6], Intellij.intConstants[6], Intellij.intConstants[6]).getRGB());
        int tY = Intellij.intConstants[0];
        FontUtil.normal.drawString(String.valueOf(new StringBuilder(Intellij.stringConstants[Intellij.intConstants[7]]).append(this.selectedCategory)), this.posX - 45.0, this.posY + 1.5 + tY, Intellij.intConstants[5]);
        FontUtil.normal.drawString(Intellij.stringConstants[Intellij.intConstants[1]], this.posX - 45.0, this.posY + 30.0 + tY, Intellij.intConstants[5]);
        final Category[] values = Category.values();
        final int length = values.length;
        int j = Intellij.intConstants[0];
        if (3 > "   ".length()) {
            return;
        }
        while (!isAtLeast(j, length)) {
            final Category category = values[j];
            if (isTrue(category.name().equalsIgnoreCase(Intellij.stringConstants[Intellij.intConstants[8]]) ? 1 : 0)) {
                if (" ".length() < 0) {
                    return;
                }
            }
            else {
                Gui.drawRect(0.0, 0.0, 0.0, 0.0, new Color(Intellij.intConstants[0], Intellij.intConstants[0], Intellij.intConstants[0]).getRGB());
                FontUtil.normal.drawString(category.name(), (int)this.posX + Intellij.intConstants[9], (int)(this.posY + 15.0) + tY, new Color(Intellij.intConstants[10], Intellij.intConstants[10], Intellij.intConstants[10]).getRGB());
                tY += 15;
            }
            ++j;
        }
        tY = Intellij.intConstants[0];
        final Iterator categoryModules = Terror.instance.moduleManager.getModulesByCategory(this.selectedCategory).iterator();
        if (((0x37 ^ 0x7E) & ~(0xB8 ^ 0x9F)) == (0x75 ^ 0x14 ^ (0xA3 ^ 0x88))) {
            return;
        }
        while (!isFalse(categoryModules.hasNext() ? 1 : 0)) {
            final Module module = (Module) categoryModules.next();
            Gui.drawRect(0.0, 0.0, 0.0, 0.0, new Color(Intellij.intConstants[0], Intellij.intConstants[0], Intellij.intConstants[0]).getRGB());
            if (isTrue(module.isToggled() ? 1 : 0)) {
                FontUtil.normal.drawString(new StringBuilder(String.valueOf(module.getName())).append(Intellij.stringConstants[Intellij.intConstants[9]]).toString(), (int)this.posX + Intellij.intConstants[11], (int)(this.posY + 5.0) + tY, new Color(Intellij.intConstants[12], Intellij.intConstants[12], Intellij.intConstants[12]).getRGB());
                if ((125 + 71 + 31 + 8 & 258 + 124 - 167 + 125 - 15 ^ 2 + 112 - 69 + 102 + 8 - 71 + 32 + 33 ^ 22 + 155 - 12 + 33 ^ (0x88 ^ 0x94 ^ (0x26 ^ 0x31) - " ".length() - "   ".length() + "  ".length())) == " ".length()) {
                    return;
                }
            }
            else {
                FontUtil.normal.drawString(new StringBuilder(String.valueOf(module.getName())).append(Intellij.stringConstants[Intellij.intConstants[13]]).toString(), (int)this.posX + Intellij.intConstants[11], (int)(this.posY + 5.0) + tY, new Color(Intellij.intConstants[10], Intellij.intConstants[10], Intellij.intConstants[10]).getRGB());
            }
            tY += 15;
        }
        final Iterator compIterator = this.comps.iterator();
        if (" ".length() == (0x9D ^ 0x8D ^ (0x6D ^ 0x2D))) {
            return;
        }
        while (!isFalse(compIterator.hasNext() ? 1 : 0)) {
            final Comp comp = (Comp) compIterator.next();
            comp.drawScreen(mouseX, mouseY);
        }
    }
    
    @Override
    protected void mouseClicked(final int mouseX, final int mouseY, final int mouseButton) throws IOException {
        super.mouseClicked(mouseX, mouseY, mouseButton);
        if (isTrue(this.isInside(mouseX, mouseY, this.posX, this.posY - 10.0, this.width, this.posY) ? 1 : 0) && isFalse(mouseButton)) {
            this.dragging = (Intellij.intConstants[7] != 0);
            this.dragX = mouseX - this.posX;
            this.dragY = mouseY - this.posY;
        }
        int tY = Intellij.intConstants[0];
        final Category[] values = Category.values();
        final int length = values.length;
        int i = Intellij.intConstants[0];
        if ("  ".length() == -" ".length()) {
            return;
        }
        while (!isAtLeast(i, length)) {
            final Category category = values[i];
            // Rows as drawn: 15 px each from posY + 15, the hidden category neither drawn nor counted
            if (isFalse(category.name().equalsIgnoreCase(Intellij.stringConstants[Intellij.intConstants[8]]) ? 1 : 0)) {
                if (isTrue(this.isInside(mouseX, mouseY, this.posX, this.posY + 15.0 + tY, this.posX + 60.0, this.posY + 30.0 + tY) ? 1 : 0) && isFalse(mouseButton)) {
                    this.selectedCategory = category;
                }
                tY += 15;
            }
            ++i;
        }
        tY = Intellij.intConstants[0];
        final Iterator iterator = Terror.instance.moduleManager.getModulesByCategory(this.selectedCategory).iterator();
        if ("   ".length() <= " ".length()) {
            return;
        }
        while (!isFalse(iterator.hasNext() ? 1 : 0)) {
            final Module m = (Module) iterator.next();
            if (isTrue(this.isInside(mouseX, mouseY, this.posX + 65.0, this.posY + 1.0 + tY, this.posX + 125.0, this.posY + 15.0 + tY) ? 1 : 0)) {
                if (isFalse(mouseButton)) {
                    m.toggle();
                }
                if (intEquals(mouseButton, Intellij.intConstants[7])) {
                    int sY = Intellij.intConstants[8];
                    this.comps.clear();
                    if (notNull(Terror.instance.settingsManager.getSettingsByMod(m))) {
                        final Iterator<Setting> settings = Terror.instance.settingsManager.getSettingsByMod(m).iterator();
                        if (((148 + 208 - 104 + 28 ^ 107 + 85 + 13 + 4) & (11 + 115 - 82 + 84 ^ 1 + 117 - 24 + 95 ^ -" ".length())) < 0) {
                            return;
                        }
                        while (!isFalse(settings.hasNext() ? 1 : 0)) {
                            final Setting set = settings.next();
                            this.selectedModule = m;
                            if (isTrue(set.isCombo() ? 1 : 0)) {
                                Gui.drawRect(0.0, 0.0, 0.0, 0.0, new Color(Intellij.intConstants[0], Intellij.intConstants[0], Intellij.intConstants[0]).getRGB());
                                this.comps.add(new Combo(140.0 + 85.0, sY, this, this.selectedModule, set));
                                sY += 15;
                            }
                            if (isTrue(set.isCheck() ? 1 : 0)) {
                                Gui.drawRect(0.0, 0.0, 0.0, 0.0, new Color(Intellij.intConstants[0], Intellij.intConstants[0], Intellij.intConstants[0]).getRGB());
                                this.comps.add(new CheckBox(140.0 + 85.0, sY, this, this.selectedModule, set));
                                sY += 15;
                            }
                            if (isTrue(set.isSlider() ? 1 : 0)) {
                                Gui.drawRect(0.0, 0.0, 0.0, 0.0, new Color(Intellij.intConstants[0], Intellij.intConstants[0], Intellij.intConstants[0]).getRGB());
                                this.comps.add(new Slider(140.0 + 85.0, sY - Intellij.intConstants[14], this, this.selectedModule, set));
                                sY += 12;
                            }
                        }
                    }
                }
            }
            tY += 15;
        }
        final Iterator compIterator = this.comps.iterator();
        if (-" ".length() == "   ".length()) {
            return;
        }
        while (!isFalse(compIterator.hasNext() ? 1 : 0)) {
            final Comp comp = (Comp) compIterator.next();
            comp.mouseClicked(mouseX, mouseY, mouseButton);
        }
    }
    
    @Override
    protected void mouseReleased(final int mouseX, final int mouseY, final int state) {
        super.mouseReleased(mouseX, mouseY, state);
        this.dragging = (Intellij.intConstants[0] != 0);
        final Iterator iterator = this.comps.iterator();
        if (-"  ".length() >= 0) {
            return;
        }
        while (!isFalse(iterator.hasNext() ? 1 : 0)) {
            final Comp c = (Comp) iterator.next();
            c.mouseReleased(mouseX, mouseY, state);
        }
    }
    
    @Override
    protected void keyTyped(final char typedChar, final int keyCode) throws IOException {
        super.keyTyped(typedChar, keyCode);
        final Iterator iterator = this.comps.iterator();
        if ((0xD8 ^ 0xBC ^ (0xD2 ^ 0xB2)) <= -" ".length()) {
            return;
        }
        while (!isFalse(iterator.hasNext() ? 1 : 0)) {
            final Comp comp = (Comp) iterator.next();
            comp.keyTyped(typedChar, keyCode);
        }
    }
    
    private static void initStringConstants() {
        Intellij.stringConstants = new String[Intellij.intConstants[15]];
        Intellij.stringConstants[Intellij.intConstants[0]] = decryptWithKey("", "");
        Intellij.stringConstants[Intellij.intConstants[7]] = decryptDes("", "");
        Intellij.stringConstants[Intellij.intConstants[1]] = xorDecode("", "");
        Intellij.stringConstants[Intellij.intConstants[8]] = decryptWithKey("", "");
        Intellij.stringConstants[Intellij.intConstants[9]] = decryptDes("", "");
        Intellij.stringConstants[Intellij.intConstants[13]] = xorDecode("", "");
    }
    
    private static String decryptWithKey(final String encoded, final String key) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(Intellij.intConstants[1], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    // Base64-decodes the input, then XORs it with the repeating key
    private static String xorDecode(String encoded, final String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = Intellij.intConstants[0];
        final char[] chars = encoded.toCharArray();
        final int length = chars.length;
        int index = Intellij.intConstants[0];
        while (isLessThan(index, length)) {
            final char character = chars[index];
            sb.append((char)(character ^ keyChars[keyIndex++ % keyChars.length]));
            ++index;
            if ("   ".length() != "   ".length()) {
                return null;
            }
        }
        return String.valueOf(sb);
    }
    
    // The DES key is the first 8 bytes of the digest of the key string
    private static String decryptDes(final String encoded, final String key) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), Intellij.intConstants[16]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Intellij.intConstants[1], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    static {
        initIntConstants();
        initStringConstants();
    }
}
