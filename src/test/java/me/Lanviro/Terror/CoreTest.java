package me.Lanviro.Terror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import de.Hero.settings.Setting;

import me.Lanviro.Terror.command.Command;
import me.Lanviro.Terror.command.impl.Bind;
import me.Lanviro.Terror.command.impl.ConfigLoad;
import me.Lanviro.Terror.command.impl.ConfigRemove;
import me.Lanviro.Terror.command.impl.ConfigSave;
import me.Lanviro.Terror.command.impl.Help;
import me.Lanviro.Terror.command.impl.Say;
import me.Lanviro.Terror.command.impl.StartBot;
import me.Lanviro.Terror.command.impl.Teams;
import me.Lanviro.Terror.command.impl.Toggle;
import me.Lanviro.Terror.command.impl.VClip;
import me.Lanviro.Terror.event.EventManager;
import me.Lanviro.Terror.event.EventTarget;
import me.Lanviro.Terror.event.events.EventPacket;
import me.Lanviro.Terror.event.events.EventUpdate;
import me.Lanviro.Terror.module.Category;
import me.Lanviro.Terror.module.Module;
import me.Lanviro.Terror.module.movement.SafeWalk;
import me.Lanviro.Terror.module.movement.Sprint;
import me.Lanviro.Terror.module.player.FastPlace;
import me.Lanviro.Terror.module.render.Bob;
import me.Lanviro.Terror.module.render.FullBright;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.network.play.client.C01PacketChatMessage;
import net.minecraft.network.play.client.C03PacketPlayer;
import net.minecraft.util.BlockPos;

import org.junit.Test;
import org.lwjgl.input.Keyboard;

public class CoreTest extends GameTest {
    private final List<String> heard = new ArrayList<>();

    @Test
    public void mainStartsTheGameWithTheClient() {
        Terror client = Terror.instance;
        assertEquals(gameDir, mc.mcDataDir);
        assertEquals(37, client.moduleManager.getModules().size());
        assertEquals(Category.MOVEMENT, module(Sprint.class).getCategory());
        for (Setting setting : client.settingsManager.getSettings()) {
            assertTrue(client.moduleManager.getModules().contains(setting.getParentMod()));
        }
        for (Class<? extends Command> type : List.of(Bind.class, Toggle.class, VClip.class, Say.class, Teams.class,
                ConfigSave.class, ConfigLoad.class, ConfigRemove.class, StartBot.class, Help.class)) {
            assertNotNull(type.getSimpleName(), Terror.commandManager.getCommandByClass(type));
        }
        C01PacketChatMessage chat = (C01PacketChatMessage) sentAtStart.get(0);
        assertEquals(TYPED_AT_START, chat.getMessage());
        assertTrue(sentAtStart.get(1) instanceof C03PacketPlayer);
    }

    @Test
    public void aKeyTogglesEveryModuleBoundToIt() {
        module(Sprint.class).setKey(Keyboard.KEY_R);
        module(Bob.class).setKey(Keyboard.KEY_R);
        mc.pressKey(Keyboard.KEY_R);
        assertTrue(module(Sprint.class).isToggled());
        assertTrue(module(Bob.class).isToggled());
        assertFalse(module(FullBright.class).isToggled());
        mc.pressKey(Keyboard.KEY_R);
        assertFalse(module(Sprint.class).isToggled());
        module(Sprint.class).setKey(0);
        module(Bob.class).setKey(0);
    }

    @EventTarget(4)
    private void last(EventUpdate event) {
        heard.add("fifth");
    }

    @EventTarget(0)
    private void first(EventUpdate event) {
        heard.add("first");
        throw new IllegalStateException("a handler's fault stays out of the game");
    }

    @EventTarget
    private void cancel(EventPacket event) {
        event.setCancelled(true);
    }

    @Test
    public void handlersRunInPriorityOrderAndCancelledPacketsStay() {
        EventManager.register(this);
        EventManager.register(this);
        mc.runTick();
        type("not sent");
        EventManager.unregister(this);
        assertEquals(List.of("first", "fifth"), heard);
        assertTrue(sent().isEmpty());
        new EventUpdate().call();
        assertEquals(2, heard.size());
    }

    @Test
    public void fastPlaceHearsTicksOnlyWhileEnabled() {
        mc.rightClickDelayTimer = 4;
        mc.runTick();
        assertEquals(3, mc.rightClickDelayTimer);
        module(FastPlace.class).toggle();
        mc.runTick();
        assertEquals(0, mc.rightClickDelayTimer);
    }

    @Test
    public void sprintWhileWalking() {
        module(Sprint.class).toggle();
        Minecraft.thePlayer.motionX = 0.2;
        Minecraft.thePlayer.motionY = -0.1;
        Minecraft.thePlayer.motionZ = 0.2;
        mc.runTick();
        assertTrue(Minecraft.thePlayer.isSprinting());
    }

    @Test
    public void fullBrightSetsTheGamma() {
        module(FullBright.class).toggle();
        mc.runTick();
        assertEquals(2000.0F, Minecraft.gameSettings.gammaSetting, 0.0F);
    }

    @Test
    public void safeWalkKeepsThePlayerOnItsBlock() {
        Minecraft.theWorld.setBlockState(new BlockPos(0, 63, 0), Block.getBlockById(1));
        Minecraft.thePlayer.setPosition(0.5, 64.0, 0.5);
        Minecraft.thePlayer.moveEntity(1.0, 0.0, 0.0);
        assertEquals(1.5, Minecraft.thePlayer.posX, 0.0);
        Minecraft.thePlayer.setPosition(0.5, 64.0, 0.5);
        module(SafeWalk.class).toggle();
        Minecraft.thePlayer.moveEntity(1.0, 0.0, 0.2);
        assertEquals(0.5, Minecraft.thePlayer.posX, 0.0);
        assertEquals(0.7, Minecraft.thePlayer.posZ, 1e-9);
    }

    @Test
    public void bobSetsTheCameraYawOnThePreMotionUpdate() {
        module(Bob.class).toggle();
        mc.runTick();
        assertEquals(0.1F, Minecraft.thePlayer.cameraYaw, 0.0F);
    }
}
