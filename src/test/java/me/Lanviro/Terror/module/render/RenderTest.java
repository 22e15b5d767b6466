package me.Lanviro.Terror.module.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import de.Hero.settings.Setting;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.Lanviro.Terror.API.ExodusAPI;
import me.Lanviro.Terror.GameTest;
import me.Lanviro.Terror.Terror;
import me.Lanviro.Terror.event.EventManager;
import me.Lanviro.Terror.event.EventTarget;
import me.Lanviro.Terror.event.events.Event2D;
import me.Lanviro.Terror.event.events.EventRenderGUI;
import me.Lanviro.Terror.module.Category;
import me.Lanviro.Terror.module.Module;
import me.Lanviro.Terror.module.hidden.TabGUI;
import me.Lanviro.Terror.ui.CustomIngameGui2;
import me.Lanviro.Terror.ui.SaturnUI;
import me.Lanviro.Terror.util.Render2DUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityOtherPlayerMP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;

import org.junit.Test;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

public class RenderTest extends GameTest {
    private final List<String> heard = new ArrayList<>();

    @EventTarget
    private void hud(EventRenderGUI event) {
        heard.add("hud");
    }

    @EventTarget
    private void overlay(Event2D event) {
        heard.add("2D");
    }

    private static EntityOtherPlayerMP addPlayer() {
        EntityOtherPlayerMP other = new EntityOtherPlayerMP();
        other.setPosition(3.0, 0.0, 0.0);
        Minecraft.theWorld.loadedEntityList.add(other);
        Minecraft.theWorld.playerEntities.add(other);
        return other;
    }

    // The HUD's mode settings have hidden names: CustomIngameGui.java:58 and CustomIngameGui2.java:89
    // throw on the value they find, so both stop after EventRenderGUI; the frame goes on.
    @Test
    public void aFrameDrawsTheHudThenTheOverlay() {
        EventManager.register(this);
        mc.runFrame();
        assertEquals(List.of("hud", "2D"), heard);
        assertThrows(NullPointerException.class, new CustomIngameGui2()::draw);
        EventManager.unregister(this);
        assertEquals(List.of("hud", "2D", "hud"), heard);
        new SaturnUI().draw();
        assertThrows(IOException.class, ExodusAPI::getUserName);
    }

    @Test
    public void theHiddenTabGuiIsOnFromTheStartAndOpensTheHighlightedCategory() {
        Module fresh = new TabGUI();
        assertTrue(fresh.isToggled());
        fresh.setToggled(false);
        TabGUI tab = (TabGUI) module(TabGUI.class);
        tab.setToggled(true);
        tab.currentTab = me.Lanviro.Terror.ui.TabGUI.categoryTab = 0;
        mc.pressKey(Keyboard.KEY_UP);
        assertEquals(Category.values().length - 1, tab.currentTab);
        for (int key : new int[] {Keyboard.KEY_DOWN, Keyboard.KEY_DOWN, Keyboard.KEY_DOWN, Keyboard.KEY_DOWN,
                Keyboard.KEY_RIGHT, Keyboard.KEY_DOWN, Keyboard.KEY_DOWN, Keyboard.KEY_LEFT, Keyboard.KEY_RIGHT}) {
            mc.pressKey(key);
        }
        assertEquals(Category.SKYBLOCK.ordinal(), tab.currentTab);
        assertEquals(me.Lanviro.Terror.ui.TabGUI.Section.MODS, me.Lanviro.Terror.ui.TabGUI.section);
        assertEquals(Terror.instance.moduleManager.getModulesByCategory(Category.SKYBLOCK),
                me.Lanviro.Terror.ui.TabGUI.getModsInCategory(Category.values()[me.Lanviro.Terror.ui.TabGUI.categoryTab]));
        for (int frame = 0; frame < 40; frame++) {
            mc.runFrame();
        }
        assertEquals(Category.values().length * 14 + 2, me.Lanviro.Terror.ui.TabGUI.baseCategoryHeight);
        assertEquals(20 + 5 * 16, me.Lanviro.Terror.ui.TabGUI.categoryPosition);
        assertEquals(20 + 5 * 16, me.Lanviro.Terror.ui.TabGUI.modPosition);
        mc.pressKey(Keyboard.KEY_LEFT);
        assertEquals(me.Lanviro.Terror.ui.TabGUI.Section.CATEGORY, me.Lanviro.Terror.ui.TabGUI.section);
    }

    @Test
    public void theTabGuiListsTheModulesOfItsCategoryOneRowApart() {
        TabGUI tab = (TabGUI) module(TabGUI.class);
        tab.setToggled(true);
        tab.currentTab = Category.MISC.ordinal();
        List<Double> rows = new ArrayList<>();
        FontRenderer font = Minecraft.fontRendererObj;
        Minecraft.fontRendererObj = new FontRenderer() {
            @Override
            public int drawString(String text, double x, double y, int color) {
                if (x == 73.0) {
                    rows.add(y);
                }
                return 0;
            }
        };
        mc.runFrame();
        Minecraft.fontRendererObj = font;
        List<Double> expected = new ArrayList<>();
        for (int row = 0; row < Terror.instance.moduleManager.getModulesByCategory(Category.MISC).size(); row++) {
            expected.add(36.0 + row * 16);
        }
        assertTrue(expected.size() > 1);
        assertEquals(expected, rows);
    }

    @Test
    public void fullBrightGivesTheGammaBackWhenTurnedOff() {
        Minecraft.gameSettings.gammaSetting = 0.5F;
        module(FullBright.class).toggle();
        mc.runTick();
        float on = Minecraft.gameSettings.gammaSetting;
        module(FullBright.class).toggle();
        assertEquals(2000.0F, on, 0.0F);
        assertEquals(0.5F, Minecraft.gameSettings.gammaSetting, 0.0F);
    }

    @Test
    public void noHurtCamCancelsTheHurtShake() {
        mc.runFrame();
        assertTrue(mc.entityRenderer.shook);
        module(NoHurtCam.class).setToggled(true);
        mc.runFrame();
        assertFalse(mc.entityRenderer.shook);
    }

    @Test
    public void chamsSetsThePolygonOffsetForOtherPlayers() {
        module(Chams.class).setToggled(true);
        Minecraft.theWorld.loadedEntityList.add(new EntityLivingBase());
        GL11.glDisable(GL11.GL_POLYGON_OFFSET_FILL);
        mc.runFrame();
        assertFalse(GL11.glIsEnabled(GL11.GL_POLYGON_OFFSET_FILL));
        addPlayer();
        mc.runFrame();
        assertTrue(GL11.glIsEnabled(GL11.GL_POLYGON_OFFSET_FILL));
        GL11.glDisable(GL11.GL_POLYGON_OFFSET_FILL);
    }

    // Each pass ends by turning depth testing back on.
    @Test
    public void tracersDrawALineToEachVisiblePlayer() {
        module(Tracers.class).setToggled(true);
        EntityOtherPlayerMP other = addPlayer();
        other.setInvisible(true);
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        mc.runFrame();
        assertFalse(GL11.glIsEnabled(GL11.GL_DEPTH_TEST));
        other.setInvisible(false);
        mc.runFrame();
        assertTrue(GL11.glIsEnabled(GL11.GL_DEPTH_TEST));
        assertTrue(Minecraft.gameSettings.viewBobbing);
    }

    @Test
    public void nameTagsLabelTheOtherPlayersWithTheirHealthAndEnchantments() {
        module(NameTags.class).setToggled(true);
        EntityOtherPlayerMP other = addPlayer();
        addPlayer().setHealth(7.5F);
        ItemStack sword = new ItemStack(new ItemSword());
        other.inventory.mainInventory[0] = sword;
        other.inventory.armorInventory[3] = new ItemStack(Item.getItemById(310));
        List<String> drawn = new ArrayList<>();
        FontRenderer font = Minecraft.fontRendererObj;
        Minecraft.fontRendererObj = new FontRenderer() {
            @Override
            public int drawString(String text, double x, double y, int color) {
                drawn.add(text);
                return 0;
            }
        };
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        mc.runFrame();
        List<String> plain = new ArrayList<>(drawn);
        drawn.clear();
        sword.addEnchantment(Enchantment.sharpness, 5);
        mc.runFrame();
        Minecraft.fontRendererObj = font;
        assertTrue(GL11.glIsEnabled(GL11.GL_DEPTH_TEST));
        assertFalse(GL11.glIsEnabled(GL11.GL_POLYGON_OFFSET_FILL));
        assertTrue(plain.stream().anyMatch(text -> text.endsWith("20.0")));
        assertTrue(plain.stream().anyMatch(text -> text.endsWith("7.5")));
        drawn.removeAll(plain);
        assertEquals(1, drawn.size());
        assertTrue(drawn.get(0).endsWith("5"));
    }

    // ESP's mode is looked up by a hidden name ("") and compared with a hidden box mode (""): the
    // setting that lookup finds is given that value here.
    @Test
    public void espBoxesTheOtherPlayers() {
        module(ESP.class).setToggled(true);
        Setting mode = Terror.instance.settingsManager.getSettingByName("");
        String before = mode.getValString();
        mode.setValString("");
        addPlayer();
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        mc.runFrame();
        mode.setValString(before);
        assertTrue(GL11.glIsEnabled(GL11.GL_DEPTH_TEST));
    }

    @Test
    public void render2DUtilBoxesOnlyVisibleEntities() {
        EntityOtherPlayerMP other = addPlayer();
        other.setInvisible(true);
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        Render2DUtil.entityESPBox(other, 0);
        assertFalse(GL11.glIsEnabled(GL11.GL_DEPTH_TEST));
        other.setInvisible(false);
        Render2DUtil.entityESPBox(other, 0);
        assertTrue(GL11.glIsEnabled(GL11.GL_DEPTH_TEST));
    }

    // Its mode setting has a hidden name, and the name's hidden suffix comes out null.
    @Test
    public void animationsStaysOnAndShowsItsModeInItsName() {
        Module animations = module(Animations.class);
        assertTrue(animations.isToggled());
        animations.setToggled(true);
        Setting mode = Terror.instance.settingsManager.getSettingByName(null);
        String before = mode.getValString();
        mode.setValString("Swing");
        mc.runTick();
        mode.setValString(before);
        assertEquals("Swingnull", animations.getDisplayName());
    }
}
