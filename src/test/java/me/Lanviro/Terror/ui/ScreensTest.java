package me.Lanviro.Terror.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import de.Hero.settings.Setting;

import java.util.ArrayList;
import java.util.List;

import PeltaBex.intellij.Intellij;
import PeltaBex.skeet.Skeet;

import me.Lanviro.Terror.GameTest;
import me.Lanviro.Terror.Terror;
import me.Lanviro.Terror.module.Category;
import me.Lanviro.Terror.module.Module;
import me.Lanviro.Terror.module.combat.AutoArmor;
import me.Lanviro.Terror.module.combat.KillAura;
import me.Lanviro.Terror.module.render.Bob;
import me.Lanviro.Terror.module.render.ClickGUI;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;

import org.junit.After;
import org.junit.Test;
import org.lwjgl.input.Keyboard;

public class ScreensTest extends GameTest {
    private final List<Setting> added = new ArrayList<>();

    @After
    public void removeAddedSettings() {
        Terror.instance.settingsManager.getSettings().removeAll(added);
    }

    private Setting add(Setting setting) {
        added.add(setting);
        Terror.instance.settingsManager.rSetting(setting);
        return setting;
    }

    @Test
    public void clickGuiKeyOpensTheDesignItsSettingNamesAndTurnsItOff() {
        // ClickGUI reads its design from the first setting with its hidden name, which comes out ""
        // (ClickGUI.java:89): another module's, whose text is null, so the key alone throws at
        // ClickGUI.java:90. Given the design "": of the hidden design names two come out "" and hold
        // the Skeet screen; the Intellij one comes out null and never matches (ClickGUI.java:102).
        Setting design = Terror.instance.settingsManager.getSettingByName("");
        String before = design.getValString();
        design.setValString("");
        mc.pressKey(Keyboard.KEY_RSHIFT);
        design.setValString(before);
        assertSame(Terror.instance.skeet, mc.currentScreen);
        assertFalse(module(ClickGUI.class).isToggled());
    }

    // On a screen whose corner is at (posX, posY): picks RENDER (category rows 15 px apart, the first
    // categoryRow px below the corner), toggles Bob (left click), lists its settings (right click), clicks
    // the combo twice (the next option, then after the last the first) and the check, and presses 31 of
    // 70 px along the slider's bar, sliderBar px below the corner (0 to 10, whole numbers: 4).
    private Setting useSettings(double posX, double posY, int categoryRow, int sliderBar, List<?> comps) {
        Module bob = module(Bob.class);
        Setting combo = add(new Setting("design", bob, "a", new ArrayList<>(List.of("a", "b"))));
        Setting check = add(new Setting("check", bob, false));
        Setting slider = add(new Setting("slider", bob, 0.0, 0.0, 10.0, true));
        int x = (int) posX;
        int y = (int) posY;
        mc.clickMouse(x + 5, y + categoryRow + 15 * Category.RENDER.ordinal(), 0);
        int row = y + 6 + 15 * Terror.instance.moduleManager.getModulesByCategory(Category.RENDER).indexOf(bob);
        mc.clickMouse(x + 70, row, 0);
        assertTrue(bob.isToggled());
        mc.clickMouse(x + 70, row, 1);
        assertEquals(3, comps.size());
        mc.clickMouse(x + 230, y + 8, 0);
        assertEquals("b", combo.getValString());
        mc.clickMouse(x + 230, y + 8, 0);
        assertEquals("a", combo.getValString());
        mc.clickMouse(x + 230, y + 23, 0);
        mc.clickMouse(x + 225 + 31, y + sliderBar + 3, 0);
        assertTrue(check.getValBoolean());
        assertEquals(4.0, slider.getValDouble(), 0);
        return slider;
    }

    @Test
    public void skeetDrawsDragsPicksTogglesAndChangesSettings() {
        Skeet skeet = Terror.instance.skeet;
        mc.displayGuiScreen(skeet);
        double x = skeet.posX + 20;
        double y = skeet.posY + 10;
        mc.clickMouse((int) x - 10, (int) y - 15, 0);
        mc.moveMouse((int) x + 10, (int) y - 5);
        mc.runFrame();
        mc.releaseMouse((int) x + 10, (int) y - 5, 0);
        mc.runFrame();
        assertEquals(x, skeet.posX, 0);
        assertEquals(y + 200, skeet.height, 0);
        Setting slider = useSettings(x, y, 6, 48, skeet.comps);
        assertEquals(Category.RENDER, skeet.selectedCategory);
        mc.moveMouse((int) x + 400, (int) y);
        mc.runFrame();
        assertEquals(10.0, slider.getValDouble(), 0);
        mc.releaseMouse((int) x, (int) y, 0);
        mc.runFrame();
        assertEquals(10.0, slider.getValDouble(), 0);
    }

    @Test
    public void intellijDragsPicksTogglesAndChangesSettings() {
        Intellij intellij = Terror.instance.clickGuiIntellij;
        mc.displayGuiScreen(intellij);
        double x = intellij.posX + 20;
        double y = intellij.posY + 10;
        mc.clickMouse((int) x - 10, (int) y - 15, 0);
        mc.moveMouse((int) x + 10, (int) y - 5);
        // Its title is a hidden string that comes out null: the frame stops at Intellij.java:146, after
        // the window has moved and before its categories, modules and settings are drawn.
        assertThrows(NullPointerException.class, mc::runFrame);
        mc.releaseMouse((int) x + 10, (int) y - 5, 0);
        assertEquals(x, intellij.posX, 0);
        assertEquals(y + 200, intellij.height, 0);
        useSettings(x, y, 20, 33, intellij.comps);
        mc.releaseMouse((int) x, (int) y, 0);
        assertEquals(Category.RENDER, intellij.selectedCategory);
    }

    // Intellij draws its categories 15 px apart from 15 px below its corner (Intellij.java:167) and its
    // module rows 65 to 125 px right of it: a click picks what is drawn there, and none past a row's end.
    @Test
    public void intellijClickPicksTheCategoryAndModuleDrawnThere() {
        Intellij intellij = Terror.instance.clickGuiIntellij;
        mc.displayGuiScreen(intellij);
        int x = (int) intellij.posX;
        int y = (int) intellij.posY;
        mc.clickMouse(x + 5, y + 20 + 15 * Category.RENDER.ordinal(), 0);
        assertEquals(Category.RENDER, intellij.selectedCategory);
        mc.clickMouse(x + 135, y + 6 + 15 * 3, 0);
        assertFalse(Terror.instance.moduleManager.getModulesByCategory(Category.RENDER).get(3).isToggled());
    }

    // The second HUD reads its mode and its shadow from the setting whose hidden name comes out null and
    // its colours from the one whose name comes out "" (null throws): each enabled module (with the two
    // that stay on) gets its own row, 9 px down from 4, shadow or not.
    @Test
    public void secondHudDrawsEachEnabledModuleOnItsOwnRowWithOrWithoutShadow() {
        Setting mode = Terror.instance.settingsManager.getSettingByName(null);
        Setting colors = Terror.instance.settingsManager.getSettingByName("");
        String modeWas = mode.getValString();
        String colorsWas = colors.getValString();
        mode.setValString("x");
        colors.setValString("");
        module(AutoArmor.class).setToggled(true);
        module(KillAura.class).setToggled(true);
        List<Double> rows = new ArrayList<>();
        FontRenderer font = Minecraft.fontRendererObj;
        Minecraft.fontRendererObj = new FontRenderer() {
            @Override
            public int drawString(String text, double x, double y, int color) {
                rows.add(y);
                return 0;
            }
        };
        new CustomIngameGui2().draw();
        mode.setValBoolean(true);
        new CustomIngameGui2().draw();
        mode.setValBoolean(false);
        Minecraft.fontRendererObj = font;
        mode.setValString(modeWas);
        colors.setValString(colorsWas);
        List<Double> expected = new ArrayList<>();
        long on = Terror.instance.moduleManager.getModules().stream().filter(Module::isToggled).count();
        for (int row = 0; row < 2 * on; row++) {
            expected.add(4.0 + 9 * (row % on));
        }
        assertEquals(expected, rows);
    }

    @Test
    public void loginScreenDrawsTakesClicksAndItsButtonQuits() {
        mc.displayGuiScreen(new GuiClientLogin(null));
        mc.runFrame();
        mc.clickMouse(0, 0, 0);
        assertTrue(mc.running);
        mc.clickMouse(GuiScreen.width / 2, 200, 0);
        assertFalse(mc.running);
        mc.running = true;
    }
}
