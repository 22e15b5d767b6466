/*
 * Draws a two-column tab menu on the 2D render event and moves its category selection on arrow-key
 * events. onRender draws a category box with a highlight bar at currentTab. It then draws a box
 * listing the modules that the module manager returns for that category, with a bar at
 * moduleIndex. When the shared ui.TabGUI state is in its MODS section, it also draws a third list
 * placed from that class's static fields. onKey only changes currentTab and expanded, so onRender
 * always shows the selection onKey left behind.
 */
package me.Lanviro.Terror.module.hidden;

import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.Lanviro.Terror.Terror;
import me.Lanviro.Terror.event.EventTarget;
import me.Lanviro.Terror.event.events.Event2D;
import me.Lanviro.Terror.event.events.EventKey;
import me.Lanviro.Terror.module.Category;
import me.Lanviro.Terror.module.Module;
import me.Lanviro.Terror.util.RenderUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;

public class TabGUI extends Module
{
    /**
     * Layout numbers, colours, key codes and a key length, read by position throughout the class,
     * so an existing index must not be moved or reused for another value.
     */
    private static int[] intConstants;
    /**
     * Two strings decrypted at class load and handed to the Module constructor; an entry is null
     * if its decryption failed.
     */
    private static String[] stringConstants;
    static {
        // Order matters: initStringConstants sizes its array from intConstants[7], and decrypt
        // reads intConstants[7] and [29], so the int table must exist first or those reads throw
        // NullPointerException.
        initIntConstants();
        initStringConstants();
    }
    
    /**
     * Row of the highlight in the module column, drawn at 33 + moduleIndex * 16; onKey never
     * changes it.
     */
    public int moduleIndex;
    private boolean expanded;
    /**
     * Index into Category.values() for the selected category; onKey keeps it within 0 to length -
     * 1 by wrapping.
     */
    public int currentTab;
    
    public TabGUI() {
        // Passes the two decrypted strings, 0 and Category.RENDER to Module, then calls toggle()
        // once.
        super(TabGUI.stringConstants[0], TabGUI.intConstants[0], Category.RENDER, TabGUI.stringConstants[1]);
        this.toggle();
    }
    
    @EventTarget
    public void onRender(final Event2D event2d) {
        // Highlight colour: opaque RGB (235, 0, 255) packed into an int by getRGB.
        final int tabGUIColor = new Color(TabGUI.intConstants[2], TabGUI.intConstants[0], TabGUI.intConstants[3]).getRGB();
        me.Lanviro.Terror.ui.TabGUI.updateBars();
        // Writes layout into the shared ui.TabGUI fields before the MODS branch reads them: width
        // 50 + 25 = 75, height categories * 14 + 2 (6 categories give 86), row step 16.
        me.Lanviro.Terror.ui.TabGUI.baseCategoryWidth = TabGUI.intConstants[4] + TabGUI.intConstants[5];
        me.Lanviro.Terror.ui.TabGUI.baseCategoryHeight = Category.values().length * TabGUI.intConstants[6] + TabGUI.intConstants[7];
        me.Lanviro.Terror.ui.TabGUI.ymod = TabGUI.intConstants[8];
        // Left box runs from (5, 30) to (70, 40 + height + 1.5, truncated to int); with a height
        // of 86 the bottom is (int) 127.5 = 127.
        RenderUtils.drawBorderedRect(TabGUI.intConstants[9], TabGUI.intConstants[10], TabGUI.intConstants[11], (int)(TabGUI.intConstants[12] + me.Lanviro.Terror.ui.TabGUI.baseCategoryHeight + 1.5), TabGUI.intConstants[7], new Color(TabGUI.intConstants[10], TabGUI.intConstants[10], TabGUI.intConstants[10], TabGUI.intConstants[3]), new Color(TabGUI.intConstants[0], TabGUI.intConstants[0], TabGUI.intConstants[0], TabGUI.intConstants[3]));
        // Bar spans x 7 to 68 and is 12 high, starting at 33 + currentTab * 16; tab 2 gives y 65
        // to 77, around the label drawn at 36 + 2 * 16 = 68.
        Gui.drawRect(7.0, TabGUI.intConstants[13] + this.currentTab * TabGUI.intConstants[8], 68.0, TabGUI.intConstants[13] + this.currentTab * TabGUI.intConstants[8] + TabGUI.intConstants[14], tabGUIColor);
        int y = TabGUI.intConstants[15];
        int index = TabGUI.intConstants[0];
        String displayName = null;
        while (index < Category.values().length) {
            final Category category = Category.values()[index];
            // Capitalises only the first letter of the lowercased enum name, so RENDER becomes
            // Render.
            displayName = new StringBuilder(String.valueOf(Character.toUpperCase(category.name().toLowerCase().charAt(TabGUI.intConstants[0])))).append(category.name().toLowerCase().substring(TabGUI.intConstants[1])).toString();
            Minecraft.fontRendererObj.drawStringWithShadow(displayName, 11.0f, TabGUI.intConstants[17] + index * TabGUI.intConstants[8], TabGUI.intConstants[18]);
            y += 12;
            ++index;
        }
        // The module column follows currentTab, so it switches as soon as onKey moves the tab.
        final List<Module> modulesByCategory = Terror.instance.moduleManager.getModulesByCategory(Category.values()[this.currentTab]);
        // Right box runs from (70, 30) to (140, 40 + count * 16), growing 16 per module; an empty
        // category leaves the bottom at 40.
        RenderUtils.drawBorderedRect(TabGUI.intConstants[11], TabGUI.intConstants[10], TabGUI.intConstants[19], TabGUI.intConstants[12] + modulesByCategory.size() * TabGUI.intConstants[8], TabGUI.intConstants[7], new Color(TabGUI.intConstants[10], TabGUI.intConstants[10], TabGUI.intConstants[10], TabGUI.intConstants[3]), new Color(TabGUI.intConstants[0], TabGUI.intConstants[0], TabGUI.intConstants[0], TabGUI.intConstants[3]));
        Gui.drawRect(72.0, TabGUI.intConstants[13] + this.moduleIndex * TabGUI.intConstants[8], 138.0, TabGUI.intConstants[13] + this.moduleIndex * TabGUI.intConstants[8] + TabGUI.intConstants[14], tabGUIColor);
        final Iterator<Module> iterator = modulesByCategory.iterator();
        String name = null;
        index = TabGUI.intConstants[0];
        while (iterator.hasNext()) {
            final Module module = iterator.next();
            name = module.getDisplayName();
            // Labels here come from getDisplayName, while the MODS list below uses getName.
            Minecraft.fontRendererObj.drawStringWithShadow(name, 73.0f, TabGUI.intConstants[17] + index * TabGUI.intConstants[8], TabGUI.intConstants[18]);
            y += 12;
            ++index;
        }
        // This branch depends only on ui.TabGUI's static section, categoryTab, categoryPosition
        // and modPosition, not on currentTab or moduleIndex.
        if (me.Lanviro.Terror.ui.TabGUI.section == me.Lanviro.Terror.ui.TabGUI.Section.MODS) {
            RenderUtils.drawBorderedRect(me.Lanviro.Terror.ui.TabGUI.baseCategoryWidth + TabGUI.intConstants[20], me.Lanviro.Terror.ui.TabGUI.categoryPosition - TabGUI.intConstants[7] + me.Lanviro.Terror.ui.TabGUI.ymod - TabGUI.intConstants[7] + TabGUI.intConstants[1], me.Lanviro.Terror.ui.TabGUI.baseCategoryWidth + TabGUI.intConstants[7] + me.Lanviro.Terror.ui.TabGUI.baseModWidth - TabGUI.intConstants[21], me.Lanviro.Terror.ui.TabGUI.categoryPosition + me.Lanviro.Terror.ui.TabGUI.getModsInCategory(Category.values()[me.Lanviro.Terror.ui.TabGUI.categoryTab]).size() * TabGUI.intConstants[14] + TabGUI.intConstants[1] + me.Lanviro.Terror.ui.TabGUI.ymod - TabGUI.intConstants[7] + TabGUI.intConstants[1], TabGUI.intConstants[1], new Color(TabGUI.intConstants[10], TabGUI.intConstants[10], TabGUI.intConstants[10], TabGUI.intConstants[3]), new Color(TabGUI.intConstants[0], TabGUI.intConstants[0], TabGUI.intConstants[0], TabGUI.intConstants[3]));
            RenderUtils.drawRects(me.Lanviro.Terror.ui.TabGUI.baseCategoryWidth + TabGUI.intConstants[22], me.Lanviro.Terror.ui.TabGUI.modPosition + me.Lanviro.Terror.ui.TabGUI.ymod - TabGUI.intConstants[7] + 0.5, me.Lanviro.Terror.ui.TabGUI.baseCategoryWidth + me.Lanviro.Terror.ui.TabGUI.baseModWidth - TabGUI.intConstants[14], me.Lanviro.Terror.ui.TabGUI.modPosition + TabGUI.intConstants[6] + me.Lanviro.Terror.ui.TabGUI.ymod - TabGUI.intConstants[7] - TabGUI.intConstants[1] - 0.5, tabGUIColor);
            y = me.Lanviro.Terror.ui.TabGUI.categoryPosition;
            int modIndex = TabGUI.intConstants[0];
            // The module list is fetched again for each size check and each get, so its size is
            // re-read on every pass.
            while (modIndex < me.Lanviro.Terror.ui.TabGUI.getModsInCategory(Category.values()[me.Lanviro.Terror.ui.TabGUI.categoryTab]).size()) {
                final Module categoryModule = me.Lanviro.Terror.ui.TabGUI.getModsInCategory(Category.values()[me.Lanviro.Terror.ui.TabGUI.categoryTab]).get(modIndex);
                final String moduleName = categoryModule.getName();
                final float textX = me.Lanviro.Terror.ui.TabGUI.baseCategoryWidth + TabGUI.intConstants[23];
                // Toggled modules use intConstants[24], the others the same 0xFFDFDFDF as the
                // labels above; rows step 12 down from categoryPosition.
                Minecraft.fontRendererObj.drawStringWithShadow(moduleName, textX, y + TabGUI.intConstants[20] - TabGUI.intConstants[7] + me.Lanviro.Terror.ui.TabGUI.ymod - 0.5f, categoryModule.isToggled() ? TabGUI.intConstants[24] : TabGUI.intConstants[18]);
                y += 12;
                ++modIndex;
            }
        }
    }
    
    @EventTarget
    public void onKey(final EventKey eventKey) {
        final int key = eventKey.getKey();
        // Up steps back and wraps from 0 to the last category.
        if (key == TabGUI.intConstants[25]) {
            if (this.currentTab <= 0) {
                this.currentTab = Category.values().length - TabGUI.intConstants[1];
            }
            else {
                --this.currentTab;
            }
        }
        if (key == TabGUI.intConstants[26]) {
            // Down steps forward and wraps from the last category to 0; with 6 categories, 5 goes
            // to 0.
            if (this.currentTab >= Category.values().length - TabGUI.intConstants[1]) {
                this.currentTab = TabGUI.intConstants[0];
            }
            else {
                ++this.currentTab;
            }
        }
        // Right sets expanded to true and left sets it to false.
        if (key == TabGUI.intConstants[27]) {
            this.expanded = (TabGUI.intConstants[1] != 0);
        }
        if (key == TabGUI.intConstants[28]) {
            this.expanded = (TabGUI.intConstants[0] != 0);
        }
    }
    
    // Decodes a Base64 DES ciphertext, keyed by the first 8 bytes of the key's MD5 digest
    private static String decrypt(final String encoded, final String key) {
        try {
            // MD5 yields 16 bytes, and DES needs exactly an 8-byte key, so only the leading 8
            // (intConstants[29]) are kept.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), TabGUI.intConstants[29]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            // Mode value 2 is Cipher.DECRYPT_MODE.
            cipher.init(TabGUI.intConstants[7], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            // Any failure, such as bad Base64, bad padding or a missing algorithm, is printed and
            // turned into null instead of escaping from the static initializer.
            ex.printStackTrace();
            return null;
        }
    }
    
    /**
     * Size 30 covers indices 0 to 29; every read elsewhere must stay within that range.
     */
    private static void initIntConstants() {
        (TabGUI.intConstants = new int[30])[0] = 0;
        TabGUI.intConstants[1] = 1;
        TabGUI.intConstants[2] = 235;
        TabGUI.intConstants[3] = 255;
        TabGUI.intConstants[4] = 50;
        TabGUI.intConstants[5] = 25;
        TabGUI.intConstants[6] = 14;
        TabGUI.intConstants[7] = 2;
        TabGUI.intConstants[8] = 16;
        TabGUI.intConstants[9] = 5;
        TabGUI.intConstants[10] = 30;
        TabGUI.intConstants[11] = 70;
        TabGUI.intConstants[12] = 40;
        TabGUI.intConstants[13] = 33;
        TabGUI.intConstants[14] = 12;
        TabGUI.intConstants[15] = 22;
        TabGUI.intConstants[16] = 29;
        TabGUI.intConstants[17] = 36;
        // Opaque light-grey ARGB, used for all label text except toggled modules in the MODS list.
        TabGUI.intConstants[18] = 0xFFDFDFDF;
        TabGUI.intConstants[19] = 140;
        TabGUI.intConstants[20] = 3;
        TabGUI.intConstants[21] = 13;
        TabGUI.intConstants[22] = 4;
        TabGUI.intConstants[23] = 7;
        TabGUI.intConstants[24] = 0x999999;
        // LWJGL key codes: up, down, right, left
        TabGUI.intConstants[25] = 200;
        TabGUI.intConstants[26] = 208;
        TabGUI.intConstants[27] = 205;
        TabGUI.intConstants[28] = 203;
        // DES key length in bytes, used by decrypt to truncate the digest.
        TabGUI.intConstants[29] = 8;
    }
    
    /**
     * Array length is intConstants[7] = 2; each entry is the plaintext of a fixed Base64 string,
     * decrypted under its own key.
     */
    private static void initStringConstants() {
        (TabGUI.stringConstants = new String[TabGUI.intConstants[7]])[TabGUI.intConstants[0]] = decrypt("t2gcnwKxhIU=", "ZEfEN");
        TabGUI.stringConstants[TabGUI.intConstants[1]] = decrypt("JJYjhn3RDBQ=", "CJVqa");
    }
}
