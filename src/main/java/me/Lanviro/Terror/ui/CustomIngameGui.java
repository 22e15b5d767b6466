/*
 * Draws the in-game overlay: a watermark in one of two styles, and a list of the modules that are
 * switched on. `draw` first fires an `EventRenderGUI`. It then reads the HUD, watermark and
 * array-list settings by name and draws the chosen watermark. Next it gathers the toggled modules,
 * sorts them by text width with the widest first, and draws one row per module. The font, colour
 * mode, shadow and placement of each row come from those settings. Every setting key and every
 * label comes from the static `stringTable`. Indexes, offsets and colours come from `intTable`.
 * The static block fills both tables before any instance exists.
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
import java.util.Iterator;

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

/**
 * Holds the screen scale and vanilla font taken at construction, plus a one-shot flag for the
 * shadow chat message. All other state lives in the static tables.
 */
public class CustomIngameGui {
    /**
     * Filled once by `initStringTable`. A slot whose decoder failed holds null, and a slot no
     * initializer line writes also stays null.
     */
    private static String[] stringTable;
    /**
     * Filled once by `initIntTable`. Its entries serve as indexes into `stringTable`, as pixel
     * offsets and as colour values.
     */
    private static int[] intTable;

    /**
     * Taken once per instance, so every method of this object works on the same client.
     */
    public Minecraft mc = Minecraft.getMinecraft();
    /**
     * `ScaledResolution` works out its width and height when it is built. Every position based on
     * `sr` therefore uses the window size at the time this object was constructed.
     */
    ScaledResolution sr;
    FontRenderer fr;

    /**
     * Reads the static tables during construction. This works because the class's static block has
     * already filled both tables by then.
     */
    public String firstLetter = stringTable[intTable[0]];
    public String name = stringTable[intTable[1]];

    /**
     * Captures the scaled resolution and the vanilla font renderer that `draw` and the sort
     * comparators use.
     */
    public CustomIngameGui() {
        this.sr = new ScaledResolution(mc);
        this.fr = mc.fontRendererObj;
    }

    /**
     * Meant to run once per rendered frame. Each call reads the settings again, so a changed
     * setting takes effect on the next frame without further work.
     */
    public void draw() {
        // Fires the event before anything is drawn here, so whatever its listeners paint ends up
        // underneath this overlay.
        EventRenderGUI renderGUIEvent = new EventRenderGUI();
        renderGUIEvent.call();

        // Reads each setting by name on every call. `getSettingByName` is dereferenced straight
        // away, so every key in the table must name a registered setting.
        final String HUDValue = Terror.instance.settingsManager.getSettingByName(stringTable[intTable[2]]).getValString();
        final String watermarkValue = Terror.instance.settingsManager.getSettingByName(stringTable[intTable[3]]).getValString();
        final String arrayListColorModeValue = Terror.instance.settingsManager.getSettingByName(stringTable[intTable[4]]).getValString();
        Terror.instance.settingsManager.getSettingByName(stringTable[intTable[5]]).getValBoolean();

        // First watermark style. The HUD setting only picks which font draws it: the vanilla
        // renderer or `FontUtil.normal`.
        if ((watermarkValue.equalsIgnoreCase(stringTable[intTable[6]]) ? 1 : 0) != 0) {
            // Both branches draw the same three parts: a rainbow leading string, a second string
            // in the `intTable[10]` colour, and a bottom-left line built as user name, separator
            // and role.
            if ((HUDValue.equalsIgnoreCase(stringTable[intTable[7]]) ? 1 : 0) != 0) {
                // The push here pairs with the pop at the end of the branch, so no transform set
                // inside the branch outlives it.
                GlStateManager.pushMatrix();
                GlStateManager.translate(4.f, 4.f, 0);
                GlStateManager.scale(1, 1, 1);
                GlStateManager.translate(-4.f, -4.f, 0);
                fr.drawStringWithShadow(stringTable[intTable[8]], 4, 4, ColorUtils.getRainbow(4, .4f, 1));
                fr.drawStringWithShadow(stringTable[intTable[9]], 10, 4, intTable[10]);
                // `ExodusAPI` can throw `IOException`. When it does, the stack trace is printed
                // and only the user line is skipped for this frame. Execution still reaches the
                // pop below, so the matrix stack stays balanced.
                try {
                    fr.drawStringWithShadow(ExodusAPI.getUserName() + stringTable[intTable[11]] + ExodusAPI.getRole(), 1, GuiScreen.height - intTable[12], intTable[10]);
                } catch (IOException exception) {
                    exception.printStackTrace();
                }
                GlStateManager.translate(4.f, 4.f, 0);
                GlStateManager.scale(0.5, 0.5, 1);
                GlStateManager.translate(-4.f, -4.f, 0);
                // Undoes the push above, discarding the translate and scale calls made in between.
                GlStateManager.popMatrix();
            } else {
                GlStateManager.pushMatrix();
                GlStateManager.translate(4.f, 4.f, 0);
                GlStateManager.scale(1, 1, 1);
                GlStateManager.translate(-4.f, -4.f, 0);
                FontUtil.normal.drawStringWithShadow(stringTable[intTable[13]], 2, 4, ColorUtils.getRainbow(4, .4f, 1));
                FontUtil.normal.drawStringWithShadow(stringTable[intTable[12]], 8, 4, intTable[10]);
                try {
                    FontUtil.normal.drawStringWithShadow(ExodusAPI.getUserName() + stringTable[intTable[14]] + ExodusAPI.getRole(), 1, GuiScreen.height - intTable[12], intTable[10]);
                } catch (IOException exception) {
                    exception.printStackTrace();
                }
                GlStateManager.translate(4.f, 4.f, 0);
                GlStateManager.scale(0.5, 0.5, 1);
                GlStateManager.translate(-4.f, -4.f, 0);
                GlStateManager.popMatrix();
            }
        }
        // Second watermark style: a two-part title scaled by 1.5, then player coordinates at the
        // bottom right, then the player name and server address at the top left.
        if ((watermarkValue.equalsIgnoreCase(stringTable[intTable[15]]) ? 1 : 0) != 0) {
            GL11.glPushMatrix();
            // Despite its name, this holds `intTable[2]`, which is two. It serves as the gap
            // before the second title part.
            final int fontHeight = intTable[2];
            Minecraft.fontRendererObj.drawStringWithShadow(stringTable[intTable[16]], 60, 1, intTable[10]);
            GL11.glPushMatrix();
            // The extra push and pop around this scale keep the 1.5 factor on the two title
            // strings only.
            GL11.glScalef(1.5F, 1.5F, 1.5F);
            Minecraft.fontRendererObj.drawStringWithShadow(stringTable[intTable[17]], 2, 2, new Color(intTable[18], intTable[0], intTable[19]).getRGB());
            // Places the second title part after the first by adding the width of
            // `stringTable[intTable[21]]` to the small gap. Because both coordinates are under the
            // 1.5 scale, the real screen offset is 1.5 times that sum.
            Minecraft.fontRendererObj.drawStringWithShadow(stringTable[intTable[20]], fontHeight + mc.getMinecraft().fontRendererObj.getStringWidth(stringTable[intTable[21]]), 2, new Color(intTable[0], intTable[22], intTable[19]).getRGB());
            GL11.glPopMatrix();
            GL11.glPushMatrix();
            GL11.glScalef(1, 1, 1);
            // Each coordinate line is right-aligned: x is the scaled width minus the text width
            // minus `intTable[1]`, which is one pixel. The width is measured on the same prefix
            // plus the truncated value, so the text's right edge sits one pixel from the screen
            // edge. The three lines differ only in the value and in the amount subtracted from the
            // scaled height for y.
            mc.getMinecraft().fontRendererObj.drawStringWithShadow(stringTable[intTable[23]] + (int) mc.getMinecraft().thePlayer.posX, sr.getScaledWidth() - (mc.fontRendererObj.getStringWidth(stringTable[intTable[24]] + (int) mc.getMinecraft().thePlayer.posX) + intTable[1]), sr.getScaledHeight() - intTable[25], intTable[10]);
            mc.getMinecraft().fontRendererObj.drawStringWithShadow(stringTable[intTable[26]] + (int) mc.getMinecraft().thePlayer.posY, sr.getScaledWidth() - (mc.fontRendererObj.getStringWidth(stringTable[intTable[27]] + (int) mc.getMinecraft().thePlayer.posY) + intTable[1]), sr.getScaledHeight() - intTable[23], intTable[10]);
            mc.getMinecraft().fontRendererObj.drawStringWithShadow(stringTable[intTable[28]] + (int) mc.getMinecraft().thePlayer.posZ, sr.getScaledWidth() - (mc.fontRendererObj.getStringWidth(stringTable[intTable[29]] + (int) mc.getMinecraft().thePlayer.posZ) + intTable[1]), sr.getScaledHeight() - intTable[9], intTable[10]);
            Minecraft.fontRendererObj.drawStringWithShadow(stringTable[intTable[30]] + mc.getMinecraft().thePlayer.getName(), 3, 16, intTable[31]);
            // The address line is drawn only when current server data exists; otherwise it is left
            // out.
            if (notNull(mc.getCurrentServerData())) {
                Minecraft.fontRendererObj.drawStringWithShadow(stringTable[intTable[32]] + mc.getCurrentServerData().serverIP, 3, 25, intTable[31]);
            }
            GL11.glPopMatrix();
            // Closes the outer push made at the start of this style. With the two inner pairs,
            // three pushes are matched by three pops.
            GL11.glPopMatrix();
        }
        // Row counter for the module list. Every background rectangle and text line below takes
        // its y as `yPos` times the font height plus a small offset, so rows stack downward.
        int yPos = intTable[0];
        final ArrayList<Module> enabled = new ArrayList<Module>();
        // Builds a fresh list each frame holding only toggled modules. Turning a module on or off
        // changes the list on the next draw.
        Iterator<Module> iterator = Terror.instance.moduleManager.getModules().iterator();

        while (!zero(iterator.hasNext() ? 1 : 0)) {
            final Module m = iterator.next();
            if (nonZero(m.isToggled() ? 1 : 0)) {
                enabled.add(m);
            }
        }

        // This flag picks the text of each row. When true, rows use `getDisplayName`; otherwise
        // they use `getName`. The sort and the drawing both follow it, so the order matches what
        // is shown.
        final boolean arrayListFontValue = Terror.instance.settingsManager.getSettingByName(stringTable[intTable[33]]).getValBoolean();
        if (nonZero(arrayListFontValue ? 1 : 0)) {
            if (nonZero(HUDValue.equalsIgnoreCase(stringTable[intTable[34]]) ? 1 : 0)) {
                // Each comparator subtracts the first module's width from the second's, giving a
                // descending order. For example, if `o1` is 40 pixels wide and `o2` is 25, the
                // result is -15 and `o1` comes first. The longest entry therefore sits at the top.
                enabled.sort(new Comparator<Module>() {
                    public int compare(Module o1, Module o2) {
                        return fr.getStringWidth(o2.getDisplayName()) - fr.getStringWidth(o1.getDisplayName());
                    }
                });
            } else {
                enabled.sort(new Comparator<Module>() {
                    public int compare(Module o1, Module o2) {
                        // `FontUtil` widths are cast to int before subtracting. Names less than a
                        // pixel apart can then compare equal, and `List.sort` is stable, so such
                        // modules keep the module manager's order.
                        return (int) FontUtil.normal.getStringWidth(o2.getDisplayName()) - (int) FontUtil.normal.getStringWidth(o1.getDisplayName());
                    }
                });
            }
        } else if (nonZero(HUDValue.equalsIgnoreCase(stringTable[intTable[25]]) ? 1 : 0)) {
            enabled.sort(new Comparator<Module>() {
                public int compare(Module o1, Module o2) {
                    return fr.getStringWidth(o2.getName()) - fr.getStringWidth(o1.getName());
                }
            });
        } else {
            enabled.sort(new Comparator<Module>() {
                public int compare(Module o1, Module o2) {
                    return (int) FontUtil.normal.getStringWidth(o2.getName()) - (int) FontUtil.normal.getStringWidth(o1.getName());
                }
            });
        }

        int isMovingForward;

        if (nonZero((isMovingForward = Keyboard.isKeyDown(mc.gameSettings.keyBindForward.getKeyCode()) ? 1 : 0))) {
            isMovingForward = intTable[35];
        } else {
            isMovingForward = intTable[36];
        }

        int isMovingLeft;

        if (nonZero((isMovingLeft = Keyboard.isKeyDown(mc.gameSettings.keyBindLeft.getKeyCode()) ? 1 : 0))) {
            isMovingLeft = intTable[35];
        } else {
            isMovingLeft = intTable[36];
        }

        int isMovingBackward;

        if (nonZero((isMovingBackward = Keyboard.isKeyDown(mc.gameSettings.keyBindBack.getKeyCode()) ? 1 : 0))) {
            isMovingBackward = intTable[35];
        } else {
            isMovingBackward = intTable[36];
        }

        int isMovingRight;

        if (nonZero((isMovingRight = Keyboard.isKeyDown(mc.gameSettings.keyBindRight.getKeyCode()) ? 1 : 0))) {
            isMovingRight = intTable[35];
        } else {
            isMovingRight = intTable[36];
        }


        final double yButton = yPos * fr.FONT_HEIGHT;

        // Draws one row per enabled module in sorted order, so the widest entry is drawn first at
        // the top.
        for (final Module m : enabled) {

            // A colour mode that matches none of the four strings below leaves this starting value
            // as the row colour.
            int color = intTable[0];

            // This one setting does double duty: it is the brightness of the grey background and
            // the start value passed to the rainbow and astolfo colour helpers.
            double rainbowStartPos = Terror.instance.settingsManager.getSettingByName(stringTable[intTable[37]]).getValDouble();
            // With hue and saturation both zero, `getHSBColor` gives a grey whose brightness is
            // the setting. For example, 0.5 gives a mid grey, and the shadow rectangles use it as
            // their fill.
            final Color finalColor = Color.getHSBColor(0, 0, (float) rainbowStartPos);
            final Color astolfoColor = Color.getHSBColor(255, .6f, 1);
            final Color astolfoColorFade = Color.RED;
            long currentMillis = (System.currentTimeMillis() - 100L);
            final int astolfoColors = getGradientOffset(Color.BLACK, astolfoColorFade, Math.abs(currentMillis) / rainbowStartPos).getRGB();
            final int xx = sr.getScaledWidth() - mc.fontRendererObj.getStringWidth(m.getDisplayName()) - intTable[1];
            final String arrayListModeValue = Terror.instance.settingsManager.getSettingByName(stringTable[intTable[38]]).getValString();
            final boolean arrayListShadowValue = Terror.instance.settingsManager.getSettingByName(stringTable[intTable[39]]).getValBoolean();
            // The mode checks are independent `if`s, and a later match would overwrite `color`.
            // Since each compares against a different table string, at most one applies when the
            // strings differ.
            if (nonZero(arrayListColorModeValue.equalsIgnoreCase(stringTable[intTable[40]]) ? 1 : 0)) {
                // Multiplying `yPos` by `intTable[41]` shifts the wave phase for each row, so
                // colours run down the list instead of every row sharing one hue.
                color = ColorUtils.getRainbowWave((float) rainbowStartPos, 0.4f, 1, yPos * intTable[41]);
            }
            if (nonZero(arrayListColorModeValue.equalsIgnoreCase(stringTable[intTable[42]]) ? 1 : 0)) {
                color = ColorUtils.astolfo((float) rainbowStartPos, 0.5f, 1, yPos * intTable[36]).getRGB();
            }
            if (nonZero(arrayListColorModeValue.equalsIgnoreCase(stringTable[intTable[43]]) ? 1 : 0)) {
                color = intTable[10];
            }
            if (nonZero(arrayListColorModeValue.equalsIgnoreCase(stringTable[intTable[44]]) ? 1 : 0)) {
                color = ColorUtils.getRainbowWave((float) rainbowStartPos, 1, 1, yPos * intTable[41]);
            }


            // Shadow backgrounds are drawn before the row text, so the text is painted on top of
            // them.
            if (nonZero(arrayListShadowValue ? 1 : 0)) {
                if (nonZero(arrayListModeValue.equalsIgnoreCase(stringTable[intTable[45]]) ? 1 : 0)) {
                    if (nonZero(arrayListFontValue ? 1 : 0)) {
                        if (nonZero(HUDValue.equalsIgnoreCase(stringTable[intTable[46]]) ? 1 : 0)) {
                            // Each rectangle's vertical band runs from `yPos` times font height
                            // plus `intTable[4]` to one font height lower. With the vanilla font
                            // height of 9, row 2 covers 18 plus the offset to 27 plus the offset.
                            Gui.drawRect(sr.getScaledWidth() - FontUtil.normal.getStringWidth(m.getDisplayName()) - 8, yPos * fr.FONT_HEIGHT + intTable[4], sr.getScaledWidth(), intTable[4] + fr.FONT_HEIGHT + yPos * fr.FONT_HEIGHT, intTable[47]);
                        }
                        if (nonZero(HUDValue.equalsIgnoreCase(stringTable[intTable[48]]) ? 1 : 0)) {
                            Gui.drawRect(sr.getScaledWidth() - fr.getStringWidth(m.getDisplayName()) - intTable[8], yPos * fr.FONT_HEIGHT + intTable[4], sr.getScaledWidth(), intTable[4] + fr.FONT_HEIGHT + yPos * fr.FONT_HEIGHT, intTable[47]);
                        }
                    }
                    if (zero(arrayListFontValue ? 1 : 0)) {
                        if (nonZero(HUDValue.equalsIgnoreCase(stringTable[intTable[49]]) ? 1 : 0)) {
                            // With plain names, four rectangles are drawn. The first three, in the
                            // row colour, start 9.5 pixels left of the text. The fourth, in grey
                            // `finalColor`, fills from just left of the text to the right screen
                            // edge.
                            Gui.drawRect(sr.getScaledWidth() - fr.getStringWidth(m.getName()) - 9.5f, yPos * fr.FONT_HEIGHT + intTable[16], sr.getScaledWidth() + fr.getStringWidth(m.getName()) - intTable[24], intTable[4] + fr.FONT_HEIGHT + yPos * fr.FONT_HEIGHT, color);
                            Gui.drawRect(sr.getScaledWidth() - fr.getStringWidth(m.getName()) - 9.5f, yPos * fr.FONT_HEIGHT + intTable[15], sr.getScaledWidth() - fr.getStringWidth(m.getName()) - intTable[8], intTable[4] + fr.FONT_HEIGHT + yPos * fr.FONT_HEIGHT, color);
                            Gui.drawRect(sr.getScaledWidth() - fr.getStringWidth(m.getName()) - 9.5f, yPos * fr.FONT_HEIGHT + intTable[4], sr.getScaledWidth() - fr.getStringWidth(m.getName()) - intTable[8], intTable[4] + fr.FONT_HEIGHT + yPos * fr.FONT_HEIGHT, color);
                            // Drawn last, so the grey background overlaps the coloured strips
                            // where the two meet.
                            Gui.drawRect(sr.getScaledWidth() - fr.getStringWidth(m.getName()) - intTable[8], yPos * fr.FONT_HEIGHT + intTable[4], sr.getScaledWidth(), intTable[4] + fr.FONT_HEIGHT + yPos * fr.FONT_HEIGHT, finalColor.getRGB());
                        } else {
                            Gui.drawRect(sr.getScaledWidth() - FontUtil.normal.getStringWidth(m.getName()) - 9.5, yPos * fr.FONT_HEIGHT + intTable[16], sr.getScaledWidth() + FontUtil.normal.getStringWidth(m.getName()) - 20, intTable[4] + fr.FONT_HEIGHT + yPos * fr.FONT_HEIGHT, color);
                            Gui.drawRect(sr.getScaledWidth() - FontUtil.normal.getStringWidth(m.getName()) - 9.5, yPos * fr.FONT_HEIGHT + intTable[15], sr.getScaledWidth() - FontUtil.normal.getStringWidth(m.getName()) - 8, intTable[4] + fr.FONT_HEIGHT + yPos * fr.FONT_HEIGHT, color);
                            Gui.drawRect(sr.getScaledWidth() - FontUtil.normal.getStringWidth(m.getName()) - 9.5, yPos * fr.FONT_HEIGHT + intTable[4], sr.getScaledWidth() - FontUtil.normal.getStringWidth(m.getName()) - 8, intTable[4] + fr.FONT_HEIGHT + yPos * fr.FONT_HEIGHT, color);
                            Gui.drawRect(sr.getScaledWidth() - FontUtil.normal.getStringWidth(m.getName()) - 8, yPos * fr.FONT_HEIGHT + intTable[4], sr.getScaledWidth(), intTable[4] + fr.FONT_HEIGHT + yPos * fr.FONT_HEIGHT, finalColor.getRGB());
                        }
                    }
                }
                // The message is sent only while shadow is on, the mode equals
                // `stringTable[intTable[50]]`, and the flag shows no earlier message. Combined
                // with the update just after it, one chat line goes out rather than one per frame
                // or per row.
                if (nonZero(arrayListModeValue.equalsIgnoreCase(stringTable[intTable[50]]) ? 1 : 0) && zero(shadowMessagePosted ? 1 : 0)) {
                    Terror.addChatMessage(stringTable[intTable[51]]);
                }
            }
            // The message above goes out once, and again only after shadow or this mode was off
            shadowMessagePosted = arrayListShadowValue && arrayListModeValue.equalsIgnoreCase(stringTable[intTable[50]]);
            // Left-aligned mode: every row starts at x = 2, and only y changes with `yPos`. The
            // HUD setting picks the vanilla shadowed renderer or `FontUtil`'s `drawString`.
            if (nonZero(arrayListModeValue.equalsIgnoreCase(stringTable[intTable[52]]) ? 1 : 0)) {
                if (nonZero(HUDValue.equalsIgnoreCase(stringTable[intTable[53]]) ? 1 : 0)) {
                    if (nonZero(arrayListFontValue ? 1 : 0)) {
                        fr.drawStringWithShadow(m.getDisplayName(), 2, intTable[43] + yPos * fr.FONT_HEIGHT, color);
                    } else {
                        fr.drawStringWithShadow(m.getName(), 2, intTable[43] + yPos * fr.FONT_HEIGHT, color);
                    }
                } else {
                    if (nonZero(arrayListFontValue ? 1 : 0)) {
                        FontUtil.normal.drawString(m.getDisplayName(), 2, intTable[43] + yPos * fr.FONT_HEIGHT, color);
                    } else {
                        FontUtil.normal.drawString(m.getName(), 2, intTable[43] + yPos * fr.FONT_HEIGHT, color);
                    }
                }
            }
            // Right-aligned mode: x is the scaled width minus the text's width minus a small
            // margin. Each row therefore ends at the same distance from the right screen edge.
            if (nonZero(arrayListModeValue.equalsIgnoreCase(stringTable[intTable[54]]) ? 1 : 0)) {
                if (nonZero(HUDValue.equalsIgnoreCase(stringTable[intTable[55]]) ? 1 : 0)) {
                    if (nonZero(arrayListFontValue ? 1 : 0)) {
                        FontUtil.normal.drawString(m.getDisplayName(), sr.getScaledWidth() - FontUtil.normal.getStringWidth(m.getDisplayName()) - 4, intTable[5] + yPos * fr.FONT_HEIGHT, color);
                    } else {
                        FontUtil.normal.drawString(m.getName(), sr.getScaledWidth() - FontUtil.normal.getStringWidth(m.getName()) - 4, intTable[5] + yPos * fr.FONT_HEIGHT, color);
                    }
                }
                if (nonZero(HUDValue.equalsIgnoreCase(stringTable[intTable[56]]) ? 1 : 0)) {
                    if (nonZero(arrayListFontValue ? 1 : 0)) {
                        Minecraft.fontRendererObj.drawStringWithShadow(m.getDisplayName(), sr.getScaledWidth() - fr.getStringWidth(m.getDisplayName()) - intTable[4], intTable[4] + yPos * fr.FONT_HEIGHT, color);
                    } else {
                        Minecraft.fontRendererObj.drawStringWithShadow(m.getName(), sr.getScaledWidth() - fr.getStringWidth(m.getName()) - intTable[5], intTable[4] + yPos * fr.FONT_HEIGHT, color);
                    }
                }
            }
            // Advanced for every enabled module, whatever was drawn. This keeps text rows and
            // their background bands on the same lines.
            yPos++;
        }
    }

    // Whether the array list's shadow message went out and its mode and shadow are still on
    private boolean shadowMessagePosted;

    /**
     * Blends linearly from `color1` to `color2`, with `offset` as the share of `color2`.
     */
    public Color getGradientOffset(final Color color1, final Color color2, double offset) {
        if (positive(compareDoubles(offset, 1))) {
            // Used when `compareDoubles` reports `offset` above 1: only the fractional part is
            // kept, and the integer part decides the direction.
            final double left = offset % 1;
            final int off = (int) offset;
            // An even integer part keeps the fraction, and an odd one mirrors it, so values above
            // 1 bounce back and forth. For example, 2.3 gives 0.3 and 3.3 gives 0.7.
            offset = (zero(off % intTable[2]) ? left : (1 - left));
        }
        final double inverse_percent = 1 - offset;
        // Each channel is weighted by `(1 - offset)` and `offset`, then truncated. With black to
        // red at 0.3, red is 0 × 0.7 + 255 × 0.3 = 76.5, which becomes 76.
        final int redPart = (int) (color1.getRed() * inverse_percent + color2.getRed() * offset);
        final int greenPart = (int) (color1.getGreen() * inverse_percent + color2.getGreen() * offset);
        final int bluePart = (int) (color1.getBlue() * inverse_percent + color2.getBlue() * offset);
        return new Color(redPart, greenPart, bluePart);
    }

    /**
     * Keeps the hue and saturation of `color` and swaps in a brightness that pulses over a
     * two-second cycle. Each `index` out of `count` is offset along that cycle.
     */
    public final static Color fade(Color color, int index, final int count) {
        final float[] hsb = new float[intTable[3]];
        Color.RGBtoHSB(color.getRed(), color.getGreen(), color.getBlue(), hsb);
        // The clock part runs over [0, 2), and the index adds `index / count` times 2. The total
        // is folded to [0, 2), 1 is subtracted, and the absolute value is taken, giving a triangle
        // wave in [0, 1]. At 500 ms with index 0 this is 0.5; with index 1 of 4 the sum is 1.0, so
        // the result is 0.
        float brightness = Math.abs(((System.currentTimeMillis() % 2000) / 1000.0f + index / (float) count * 2.0f) % 2.0f - 1.0f);
        // Maps the wave into [0.65, 1], so the colour never fades below 65% brightness. For
        // example, 0.5 becomes 0.825.
        brightness = 0.65f + 0.35f * brightness;
        hsb[intTable[2]] = brightness % 2.0f;
        color = new Color(Color.HSBtoRGB(hsb[intTable[0]], hsb[intTable[1]], hsb[intTable[2]]));
        return color;
    }

    private static boolean notNull(Object value) {
        return value != null;
    }

    /**
     * These small predicates turn the `(cond ? 1 : 0)` ints used throughout back into tests.
     * `nonZero` means true and `zero` means false.
     */
    private static boolean nonZero(int value) {
        return value != 0;
    }

    private static boolean positive(int value) {
        return value > 0;
    }

    private static boolean zero(int value) {
        return value == 0;
    }

    /**
     * Three-way comparison of doubles. The greater case returns the one-space length, which is +1,
     * and the less case returns its negative.
     */
    private static int compareDoubles(double left, double right) {
        return left > right ? +intTable[1] : (left == right ? +intTable[0] : -intTable[1]);
    }

    // Base64-decodes the input and XORs it with the repeating key.
    private static String decodeXorString(String encoded, String key) {
        // The Base64 bytes are read back as UTF-8 text before the XOR. The XOR therefore works on
        // char values, not on raw bytes.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder output = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = intTable[0];
        for (final char character : encoded.toCharArray()) {
            // The key position advances by one per character and wraps modulo the key length. With
            // a three-character key, the fifth character uses the key character at position (start
            // + 4) mod 3.
            output.append((char) (character ^ keyChars[(keyIndex) % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(output);
    }

    /**
     * Orders modules by the vanilla font width of their plain names. A wider first name returns
     * `comparatorInts[0]`, which is -1, so wider names sort first.
     */
    public static class ModuleComparator implements Comparator<Module> {
        @Override
        public int compare(Module first, Module second) {
            // Each test measures both names again with `Minecraft.getMinecraft().fontRendererObj`.
            // The comparator thus always uses the current vanilla font, not the instance field
            // `fr`.
            if (nonZero(isGreaterThan(Minecraft.getMinecraft().fontRendererObj.getStringWidth(first.getName()), Minecraft.getMinecraft().fontRendererObj.getStringWidth(second.getName())) ? 1 : 0)) {
                return comparatorInts[0];
            }
            if (nonZero(isLessThan(Minecraft.getMinecraft().fontRendererObj.getStringWidth(first.getName()), Minecraft.getMinecraft().fontRendererObj.getStringWidth(second.getName())) ? 1 : 0)) {
                return comparatorInts[1];
            }
            return comparatorInts[2];
        }

        private static boolean isGreaterThan(int left, int right) {
            return left > right;
        }

        private static boolean isLessThan(int left, int right) {
            return left < right;
        }


        /**
         * Fills the three return values: -1 for wider, +1 for narrower, and the computed third
         * entry for equal widths.
         */
        private static void initComparatorInts() {
            comparatorInts = new int[3];
            comparatorInts[0] = -" ".length();
            comparatorInts[1] = " ".length();
            comparatorInts[2] = (0x7d ^ 0x25 ^ (5 ^ 0x62)) & (0xe4 ^ 0xa0 ^ (0x74 ^ 0xf) ^ -" ".length());
        }

        private static int[] comparatorInts;

        static {
            // Runs when the nested class is first initialized, so `comparatorInts` is set before
            // any `compare` call.
            initComparatorInts();
        }
    }

    // Key is the digest of the password; the input is Base64 cipher text.
    private static String decryptBase64Cipher(String encoded, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            // Two, the length of the two-space string, is `Cipher.DECRYPT_MODE`, so the cipher is
            // set up to decrypt.
            cipher.init("  ".length(), secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            // Any failure prints the trace and yields null. `initStringTable` stores that null in
            // the slot, and a later use of that slot then sees null.
            return null;
        }
    }

    // DES key is the first 8 bytes of the password digest.
    private static String decryptBase64Des(String encoded, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), (0xA3 ^ 0xAB)), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // As in `decryptBase64Cipher`, mode two is decryption, and the decrypted bytes are
            // read as UTF-8.
            cipher.init("  ".length(), secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Must run after `initIntTable`: every slot index and the table size come from `intTable`.
     * Each slot is filled by one of the three decoders, and a slot no line here writes stays null.
     */
    private static void initStringTable() {
        // The table is sized by `intTable[57]`. Every index written below must fall under that
        // size, or the assignment throws `ArrayIndexOutOfBoundsException` during class
        // initialization.
        stringTable = new String[intTable[57]];
        stringTable[intTable[0]] = decryptBase64Cipher("", "");
        stringTable[intTable[1]] = decodeXorString("", "");
        stringTable[intTable[2]] = decryptBase64Des("", "");
        stringTable[intTable[3]] = decryptBase64Des("", "");
        stringTable[intTable[4]] = decryptBase64Cipher("", "");
        stringTable[intTable[5]] = decryptBase64Cipher("", "");
        stringTable[intTable[6]] = decryptBase64Des("", "");
        stringTable[intTable[7]] = decryptBase64Des("", "");
        stringTable[intTable[8]] = decodeXorString("", "");
        stringTable[intTable[9]] = decodeXorString("", "");
        stringTable[intTable[11]] = decryptBase64Des("", "");
        stringTable[intTable[13]] = decodeXorString("", "");
        stringTable[intTable[12]] = decryptBase64Cipher("", "");
        stringTable[intTable[14]] = decryptBase64Des("", "");
        stringTable[intTable[15]] = decryptBase64Des("", "");
        stringTable[intTable[16]] = decryptBase64Cipher("", "");
        stringTable[intTable[17]] = decryptBase64Cipher("", "");
        stringTable[intTable[20]] = decodeXorString("", "");
        stringTable[intTable[21]] = decryptBase64Cipher("", "");
        stringTable[intTable[23]] = decryptBase64Des("", "");
        stringTable[intTable[24]] = decryptBase64Cipher("", "");
        stringTable[intTable[26]] = decryptBase64Cipher("", "");
        stringTable[intTable[27]] = decryptBase64Des("", "");
        stringTable[intTable[28]] = decryptBase64Des("", "");
        stringTable[intTable[29]] = decryptBase64Des("", "");
        stringTable[intTable[30]] = decryptBase64Cipher("", "");
        stringTable[intTable[32]] = decryptBase64Des("", "");

        stringTable[intTable[33]] = decryptBase64Cipher("", "");
        stringTable[intTable[34]] = decodeXorString("", "");
        stringTable[intTable[25]] = decodeXorString("", "");
        stringTable[intTable[37]] = decodeXorString("", "");

        stringTable[intTable[38]] = decryptBase64Des("", "");
        stringTable[intTable[39]] = decodeXorString("", "");
        stringTable[intTable[40]] = decryptBase64Des("", "");
        stringTable[intTable[42]] = decodeXorString("", "");
        stringTable[intTable[43]] = decryptBase64Cipher("", "");
        stringTable[intTable[44]] = decryptBase64Cipher("", "");
        stringTable[intTable[45]] = decryptBase64Des("", "");

        stringTable[intTable[46]] = decryptBase64Des("", "");
        stringTable[intTable[48]] = decryptBase64Cipher("", "");
        stringTable[intTable[49]] = decryptBase64Cipher("", "");
        stringTable[intTable[50]] = decryptBase64Cipher("", "");
        stringTable[intTable[51]] = decryptBase64Cipher("", "");
        stringTable[intTable[52]] = decodeXorString("", "");
        stringTable[intTable[53]] = decodeXorString("", "");
        stringTable[intTable[54]] = decryptBase64Des("", "");
        stringTable[intTable[55]] = decryptBase64Cipher("", "");
        stringTable[intTable[56]] = decodeXorString("", "");
    }

    /**
     * Computes all 58 entries from constant expressions. Each entry is used as a string index, a
     * pixel offset, a colour or a loop value, depending on where it is read.
     */
    private static void initIntTable() {
        intTable = new int[58];
        intTable[0] = (0x8f ^ 0x9f) & ~(0x3e ^ 0x2e);
        intTable[1] = " ".length();
        intTable[2] = "  ".length();
        intTable[3] = "   ".length();
        intTable[4] = 0x61 ^ 0x24 ^ (0 ^ 0x41);
        intTable[5] = 0x12 ^ 0x17;
        intTable[6] = 0x98 ^ 0x9e;
        intTable[7] = 77 + 161 - 99 + 51 ^ 132 + 122 - 160 + 91;
        intTable[8] = 0x6e ^ 0x66;
        intTable[9] = 0x79 ^ 0x72 ^ "  ".length();
        intTable[10] = -" ".length();
        intTable[11] = 0xbb ^ 0xb1;
        intTable[12] = 0x47 ^ 0x4b;
        intTable[13] = 0x6a ^ 0x61;
        intTable[14] = 0xa6 ^ 0xab;
        intTable[15] = 56 + 80 - 94 + 105 ^ 133 + 32 - 149 + 141;
        intTable[16] = 0x78 ^ 0x77;
        intTable[17] = 0x3e ^ 0x5c ^ (5 ^ 0x77);
        intTable[18] = 20 + 212 - 202 + 184 + (47 + 12 - -11 + 132) - (~0x1e1c & 0x1f7d) + (84 + 35 - 97 + 150);
        intTable[19] = (0x65 ^ 0x78) + (199 + 70 - 207 + 182) - (26 + 75 - -9 + 125) + (51 + 197 - 206 + 175);
        intTable[20] = 0x6f ^ 0x5a ^ (0x36 ^ 0x12);
        intTable[21] = 0xa ^ 0x18;
        intTable[22] = 0x45 ^ 0x12;
        intTable[23] = 0x80 ^ 0x93;
        intTable[24] = 70 + 151 - 114 + 70 ^ 142 + 9 - 58 + 72;
        intTable[25] = 0x91 ^ 0x8c;
        intTable[26] = 0xb8 ^ 0xad;
        intTable[27] = 0x6c ^ 0x7a;
        intTable[28] = 0x46 ^ 0x51;
        intTable[29] = 0x53 ^ 0x4b;
        intTable[30] = 3 ^ 0x1a;
        intTable[31] = -(~0x5f88 & 0x7feb) & (~0x4200 & 0x99fbfb);
        intTable[32] = "   ".length() ^ (0xba ^ 0xa3);
        intTable[33] = 0xa5 ^ 0xbe;
        intTable[34] = 0x6e ^ 0x3e ^ (0x26 ^ 0x6a);
        intTable[35] = 0xea ^ 0x82 ^ (0x9a ^ 0x8f);
        intTable[36] = 43 + 84 - 118 + 165 ^ 48 + 129 - 54 + 33;
        intTable[37] = 0x90 ^ 0x8e;
        intTable[38] = 0xdf ^ 0xc0;
        intTable[39] = 0x19 ^ 0x39;
        intTable[40] = 90 + 173 - 151 + 114 ^ 180 + 84 - 85 + 16;
        intTable[41] = 0x7d ^ 0x19;
        intTable[42] = 2 + 86 - 64 + 103 ^ (0x46 ^ 0x1b);
        intTable[43] = 0x69 ^ 0x15 ^ (0x11 ^ 0x4e);
        intTable[44] = 0x14 ^ 0x28 ^ (0x62 ^ 0x7a);
        intTable[45] = 0x42 ^ 0x67;
        intTable[46] = 0x46 ^ 0x60;
        intTable[47] = -(-(~0x2804 & 0x7cde) & (~0x2b22 & 0x70007ffb));
        intTable[48] = 0xe4 ^ 0xb5 ^ (0xa ^ 0x7c);
        intTable[49] = 0x8e ^ 0xbd ^ (0x82 ^ 0x99);
        intTable[50] = 39 + 94 - 15 + 13 ^ 101 + 5 - 59 + 123;
        intTable[51] = 10 + 98 - -70 + 5 ^ 85 + 84 - 79 + 67;
        intTable[52] = 0x56 ^ 0x3d ^ (0x2a ^ 0x6a);
        intTable[53] = 0x67 ^ 0x16 ^ (0x6f ^ 0x32);
        intTable[54] = 0xad ^ 0x80;
        intTable[55] = 99 + 15 - -4 + 16 ^ 104 + 104 - 100 + 60;
        intTable[56] = 0x2c ^ 3;
        intTable[57] = 0xc1 ^ 0xc5 ^ (0x82 ^ 0xb6);
    }

    static {
        // The order matters: `initStringTable` indexes through `intTable`, so the integer table
        // must exist first. Both run during class initialization, before the instance fields
        // `firstLetter` and `name` read them.
        initIntTable();
        initStringTable();
    }


}
