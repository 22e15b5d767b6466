package me.Lanviro.Terror.module.misc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import de.Hero.settings.Setting;

import me.Lanviro.Terror.GameTest;
import me.Lanviro.Terror.Terror;
import me.Lanviro.Terror.module.Module;
import me.Lanviro.Terror.module.player.InventoryCleaner;
import me.Lanviro.Terror.module.player.InventoryMove;
import me.Lanviro.Terror.module.render.TimeChanger;
import me.Lanviro.Terror.ui.Notification.Notification;
import me.Lanviro.Terror.ui.Notification.NotificationManager;
import me.Lanviro.Terror.ui.Notification.NotificationType;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityOtherPlayerMP;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemTool;
import net.minecraft.network.play.client.C01PacketChatMessage;
import net.minecraft.network.play.client.C07PacketPlayerDigging;
import net.minecraft.network.play.client.C09PacketHeldItemChange;
import net.minecraft.network.play.server.S02PacketChat;
import net.minecraft.network.play.server.S03PacketTimeUpdate;
import net.minecraft.network.play.server.S08PacketPlayerPosLook;
import net.minecraft.network.play.server.S0CPacketSpawnPlayer;
import net.minecraft.util.BlockPos;
import net.minecraft.util.MovingObjectPosition;

import org.junit.Test;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class MiscPlayerTest extends GameTest {
    private static final BlockPos AHEAD = new BlockPos(0, 64, 2);

    @Test
    public void inventoryCleanerTakesTheStrongerSwordThenPutsOnTheArmorItFinds() throws InterruptedException {
        // its tool and junk rules are read through hidden names that find sliders: they stay off (InventoryCleaner.java:207, 273)
        List<int[]> clicks = Minecraft.playerController.windowClicks;
        clicks.clear();
        // armor, an iron shovel, a wooden and a diamond sword
        ItemStack[] main = Minecraft.thePlayer.inventory.mainInventory;
        main[9] = new ItemStack(Item.getItemById(311));
        main[10] = new ItemStack(Item.getItemById(256));
        main[11] = new ItemStack(Item.getItemById(268));
        main[12] = new ItemStack(Item.getItemById(276));
        mc.currentScreen = new GuiContainer();
        module(InventoryCleaner.class).toggle();
        Thread.sleep(25); // its 20 ms delay may still run from the game's start
        mc.runTick();
        assertEquals(2, clicks.size());
        assertArrayEquals(new int[] {0, 9, 0, 1}, clicks.get(0));
        // the diamond sword in slot 12 goes to the hotbar slot, which a hidden name reads from a check box
        // as -1 (InventoryCleaner.java:247)
        assertArrayEquals(new int[] {0, 12, -1, 2}, clicks.get(1));
        assertNotNull(Minecraft.thePlayer.inventory.armorInventory[2]);
    }

    // One pass of InventoryCleaner in an open screen, its tool rule on: that rule reads the slider its
    // hidden name finds (InventoryCleaner.java:207), turned on for the pass.
    private static void cleanWithTheToolRule() throws InterruptedException {
        Setting tools = Terror.instance.settingsManager.getSettingByClass(null, module(InventoryCleaner.class));
        tools.setValBoolean(true);
        mc.currentScreen = new GuiContainer();
        module(InventoryCleaner.class).toggle();
        Thread.sleep(25);
        mc.runTick();
        tools.setValBoolean(false);
    }

    @Test
    public void inventoryCleanerDropsAWorseHotbarSwordThenHoldsThePlayersSlotAgain() throws InterruptedException {
        ItemStack[] main = Minecraft.thePlayer.inventory.mainInventory;
        main[1] = new ItemStack(Item.getItemById(268));
        main[2] = new ItemStack(Item.getItemById(276));
        cleanWithTheToolRule();
        assertTrue(sent().stream().anyMatch(packet -> packet instanceof C07PacketPlayerDigging));
        assertEquals(List.of(1, 0), sent().stream().filter(packet -> packet instanceof C09PacketHeldItemChange)
                .map(packet -> ((C09PacketHeldItemChange) packet).slotId).collect(Collectors.toList()));
    }

    @Test
    public void inventoryCleanerThrowsAWorseSwordOutOfTheInventoryByClicks() throws InterruptedException {
        ItemStack[] main = Minecraft.thePlayer.inventory.mainInventory;
        main[10] = new ItemStack(Item.getItemById(268));
        main[12] = new ItemStack(Item.getItemById(276));
        cleanWithTheToolRule();
        List<int[]> clicks = Minecraft.playerController.windowClicks;
        assertArrayEquals(new int[] {0, -999, 0, 0}, clicks.get(clicks.size() - 1));
        assertNull(main[10]);
    }

    @Test
    public void inventoryMoveKeysFollowTheKeyboardInAContainer() {
        GameSettings settings = Minecraft.gameSettings;
        module(InventoryMove.class).toggle();
        mc.currentScreen = new GuiContainer();
        Keyboard.setKeyDown(Keyboard.KEY_W, true);
        mc.runTick();
        assertTrue(settings.keyBindForward.pressed);
        assertFalse(settings.keyBindBack.pressed);
        mc.currentScreen = null;
        Keyboard.setKeyDown(Keyboard.KEY_W, false);
        mc.runTick();
        assertFalse(settings.keyBindForward.pressed);
    }

    @Test
    public void autoToolHoldsTheFastestToolWhileBreaking() {
        Block stone = Block.getBlockById(1);
        Minecraft.theWorld.setBlockState(AHEAD, stone);
        InventoryPlayer inventory = Minecraft.thePlayer.inventory;
        inventory.mainInventory[1] = new ItemStack(new ItemTool(4.0F, stone));
        inventory.mainInventory[2] = new ItemStack(new ItemTool(8.0F, stone));
        inventory.mainInventory[3] = new ItemStack(new ItemTool(12.0F, Block.getBlockById(17)));
        mc.objectMouseOver = new MovingObjectPosition(AHEAD);
        module(AutoTool.class).toggle();
        mc.runTick();
        Mouse.setButtonDown(0, true);
        mc.runTick();
        int breakingWith = inventory.currentItem;
        Mouse.setButtonDown(0, false);
        mc.runTick();
        assertEquals(2, breakingWith);
        assertEquals(0, inventory.currentItem);
    }

    @Test
    public void fastMineSpeedsTheTimerWhileMiningABlock() {
        mc.objectMouseOver = new MovingObjectPosition(AHEAD);
        module(FastMine.class).toggle();
        Mouse.setButtonDown(0, true);
        mc.runTick();
        float onAir = mc.timer.timerSpeed;
        Minecraft.theWorld.setBlockState(AHEAD, Block.getBlockById(1));
        mc.runTick();
        float onStone = mc.timer.timerSpeed;
        Mouse.setButtonDown(0, false);
        mc.runTick();
        float released = mc.timer.timerSpeed;
        Mouse.setButtonDown(0, true);
        mc.runTick();
        module(FastMine.class).toggle();
        Mouse.setButtonDown(0, false);
        assertEquals(1.0F, onAir, 0.0F);
        assertEquals(3.0F, onStone, 0.0F);
        assertEquals(1.0F, released, 0.0F);
        // turned off while still mining
        assertEquals(1.0F, mc.timer.timerSpeed, 0.0F);
    }

    @Test
    public void freeCamCancelsPlayerSpawnsComingInAndThePlayersPacketsGoingOut() {
        module(FreeCam.class).toggle();
        mc.getNetHandler().receivePacket(new S0CPacketSpawnPlayer(new EntityOtherPlayerMP()));
        mc.runTick();
        assertTrue(Minecraft.theWorld.playerEntities.isEmpty());
        assertTrue(sent().isEmpty());
        type("hi");
        assertEquals(1, sent().size());
    }

    @Test
    public void timeChangerStaysOnAndKeepsTheServerTimeOut() {
        // its display name's hidden prefix throws before it sets the world time (TimeChanger.java:104)
        module(TimeChanger.class).setToggled(false);
        assertTrue(module(TimeChanger.class).isToggled());
        mc.getNetHandler().receivePacket(new S03PacketTimeUpdate(6000L));
        mc.runTick();
        assertEquals(0L, Minecraft.theWorld.getWorldTime());
    }

    @Test
    public void antiFlagTogglesTheModuleItNamesAndWarns() {
        // hidden names: it checks the first module named "" (Sprint) and toggles the first named null (Step)
        Module checked = Terror.instance.moduleManager.getModuleByName("");
        Module toggled = Terror.instance.moduleManager.getModuleByName(null);
        NotificationManager.notifications.clear();
        module(AntiFlag.class).toggle();
        S08PacketPlayerPosLook flag = new S08PacketPlayerPosLook(0.0, 70.0, 0.0, 0.0F, 0.0F);
        mc.getNetHandler().receivePacket(flag);
        assertFalse(toggled.isToggled());
        assertTrue(NotificationManager.notifications.isEmpty());
        checked.toggle();
        mc.getNetHandler().receivePacket(flag);
        assertTrue(toggled.isToggled());
        Notification warning = NotificationManager.notifications.get(0);
        assertEquals(NotificationType.WARNING, warning.type);
        NotificationManager.show(new Notification(NotificationType.WARNING, "", "", 0));
        mc.runFrame();
        assertEquals(List.of(warning), NotificationManager.notifications);
    }

    @Test
    public void hiddenTextsStopTimerSpamAndAutoHypixelJoin() {
        // Timer's display name (Timer.java:85) and Spam's message (Spam.java:32) throw before the speed is
        // set and the chat goes; AutoHypixelJoin's mode name finds no setting (AutoHypixelJoin.java:54)
        mc.timer.timerSpeed = 2.0F;
        for (Class<? extends Module> type : List.of(Timer.class, Spam.class, AutoHypixelJoin.class, SuperHeroFX.class)) {
            module(type).toggle();
        }
        mc.runTick();
        mc.getNetHandler().receivePacket(new S02PacketChat(() -> "joined"));
        assertEquals(2.0F, mc.timer.timerSpeed, 0.0F);
        assertFalse(sent().stream().anyMatch(packet -> packet instanceof C01PacketChatMessage));
        assertEquals("joined", lastChat());
        assertTrue(module(SuperHeroFX.class).isToggled());
        module(Timer.class).toggle();
        assertEquals(1.0F, mc.timer.timerSpeed, 0.0F);
    }
}
