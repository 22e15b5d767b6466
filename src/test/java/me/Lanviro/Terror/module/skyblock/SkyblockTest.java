package me.Lanviro.Terror.module.skyblock;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import de.Hero.settings.Setting;

import me.Lanviro.Terror.GameTest;
import me.Lanviro.Terror.Terror;
import me.Lanviro.Terror.command.Command;
import me.Lanviro.Terror.command.impl.StartBot;
import me.Lanviro.Terror.module.Module;
import me.Lanviro.Terror.module.player.ChestStealer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityOtherPlayerMP;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.inventory.ContainerChest;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.S08PacketPlayerPosLook;
import net.minecraft.network.play.server.S0CPacketSpawnPlayer;

import org.junit.Test;

public class SkyblockTest extends GameTest {
    @Test
    public void autoScamClicksSlot0Then47UntilTheChestIsClosedAndChestStealerNothing() {
        // ChestStealer's modes are hidden names: its display name throws (ChestStealer.java:52) and its
        // other mode matches nothing (ChestStealer.java:74)
        List<int[]> clicks = Minecraft.playerController.windowClicks;
        clicks.clear();
        InventoryBasic chest = new InventoryBasic(54);
        chest.setInventorySlotContents(3, new ItemStack(Item.getItemById(264)));
        ContainerChest open = new ContainerChest(Minecraft.thePlayer.inventory, chest);
        open.windowId = 1;
        Minecraft.thePlayer.openContainer = open;
        module(ChestStealer.class).toggle();
        module(AutoScam.class).toggle();
        mc.runTick();
        mc.runTick();
        assertEquals(2, clicks.size());
        assertArrayEquals(new int[] {1, 0, 0, 0}, clicks.get(0));
        assertArrayEquals(new int[] {1, 47, 0, 0}, clicks.get(1));
        mc.displayGuiScreen(null);
        mc.runTick();
        assertEquals(2, clicks.size());
        mc.getNetHandler().receivePacket(new S08PacketPlayerPosLook(0.0, 90.0, 0.0, 0.0F, 0.0F));
        assertEquals(0.0, Minecraft.thePlayer.posY, 0.0);
    }

    @Test
    public void startBotTogglesAutoFarm() {
        // AutoFarm reads its mode and its flag check through hidden names: the mode "" (its first option)
        // only turns the player, no mode holds keys (AutoFarm.java:89, 109), and the check finds the mode
        // setting, so a flag leaves it on (AutoFarm.java:215)
        Command startBot = Terror.commandManager.getCommandByClass(StartBot.class);
        Module farm = module(AutoFarm.class);
        startBot.onCommand(new String[0], ".");
        assertTrue(farm.isToggled());
        assertEquals("", lastChat());
        Setting mode = Terror.instance.settingsManager.getSettingsByMod(farm).get(1);
        mode.setValString("");
        mc.runTick();
        mode.setValString(null);
        assertEquals(-90.0F, Minecraft.thePlayer.rotationYaw, 0.0F);
        assertFalse(Minecraft.gameSettings.keyBindAttack.pressed);
        mc.getNetHandler().receivePacket(new S08PacketPlayerPosLook(0.0, 64.0, 0.0, 0.0F, 0.0F));
        assertTrue(farm.isToggled());
        startBot.onCommand(new String[0], ".");
        assertFalse(farm.isToggled());
        assertNull(lastChat());
    }

    @Test
    public void autoFarmLetsGoOfTheMovementKeysWhenTurnedOff() {
        // the modes that hold them have hidden names (AutoFarm.java:89, 109): the keys are held here
        GameSettings settings = Minecraft.gameSettings;
        module(AutoFarm.class).toggle();
        settings.keyBindLeft.pressed = settings.keyBindRight.pressed = settings.keyBindBack.pressed = true;
        module(AutoFarm.class).toggle();
        assertFalse(settings.keyBindLeft.pressed || settings.keyBindRight.pressed || settings.keyBindBack.pressed);
    }

    @Test
    public void autoSuperiorFinderReportsACarrierAtMostEvery500ms() throws InterruptedException {
        // its text is "" (hidden), so every named item counts; the other parts of the line are null
        EntityOtherPlayerMP carrier = new EntityOtherPlayerMP();
        carrier.inventory.mainInventory[0] = new ItemStack(Item.getItemById(310)).setStackDisplayName("Superior Helmet");
        mc.getNetHandler().receivePacket(new S0CPacketSpawnPlayer(carrier));
        AutoSuperiorFinder finder = (AutoSuperiorFinder) module(AutoSuperiorFinder.class);
        finder.toggle();
        while (!finder.timer.hasReached(500.0)) {
            Thread.sleep(10); // its timer runs from the game's start
        }
        mc.runTick();
        mc.runTick();
        assertEquals(List.of("PlayernullnullnullSuperior Helmetnull"), Minecraft.thePlayer.chatMessages);
    }
}
