package me.Lanviro.Terror.module;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import de.Hero.settings.Setting;

import me.Lanviro.Terror.GameTest;
import me.Lanviro.Terror.Terror;
import me.Lanviro.Terror.event.events.EventPreMotionUpdate;
import me.Lanviro.Terror.module.combat.AntiBot;
import me.Lanviro.Terror.module.combat.AutoArmor;
import me.Lanviro.Terror.module.combat.Criticals;
import me.Lanviro.Terror.module.combat.KillAura;
import me.Lanviro.Terror.module.combat.Velocity;
import me.Lanviro.Terror.module.movement.Step;
import me.Lanviro.Terror.module.movement.TargetStrafe;
import me.Lanviro.Terror.module.player.NoFall;
import me.Lanviro.Terror.module.render.NoRotate;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.client.C02PacketUseEntity;
import net.minecraft.network.play.client.C03PacketPlayer;
import net.minecraft.network.play.client.C0APacketAnimation;
import net.minecraft.network.play.server.S08PacketPlayerPosLook;
import net.minecraft.network.play.server.S0CPacketSpawnPlayer;
import net.minecraft.network.play.server.S12PacketEntityVelocity;
import net.minecraft.network.play.server.S27PacketExplosion;
import net.minecraft.util.BlockPos;

import org.junit.After;
import org.junit.Test;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

// Most modes are read through hidden names: the tests set the value of the setting that name finds.
public class CombatMovementTest extends GameTest {
    private Setting mode;
    private String modeWas;

    private void setMode(String hiddenName, String value) {
        mode = Terror.instance.settingsManager.getSettingByName(hiddenName);
        modeWas = mode.getValString();
        mode.setValString(value);
    }

    @After
    public void restoreMode() {
        if (mode != null) {
            mode.setValString(modeWas);
        }
    }

    private static EntityLivingBase living(double z) {
        EntityLivingBase entity = new EntityLivingBase();
        entity.setPosition(0.0, 0.0, z);
        Minecraft.theWorld.spawnEntityInWorld(entity);
        return entity;
    }

    private static EntityPlayer joins(String name, double z) {
        EntityPlayer player = new EntityPlayer(new GameProfile(UUID.randomUUID(), name));
        player.setPosition(0.0, 0.0, z);
        mc.getNetHandler().receivePacket(new S0CPacketSpawnPlayer(player));
        return player;
    }

    private static C03PacketPlayer sentPlayer(int index) {
        return (C03PacketPlayer) sent().get(index);
    }

    @Test
    public void killAuraAttacksTheNearestInReach() {
        EntityPlayer other = joins("Other", 2.0);
        living(2.5);
        module(KillAura.class).toggle();
        mc.runTick();
        assertSame(other, KillAura.target);
        assertTrue(sent().get(0) instanceof C0APacketAnimation);
        C02PacketUseEntity attack = (C02PacketUseEntity) sent().get(1);
        assertEquals(other.getEntityId(), attack.entityId);
        assertEquals(C02PacketUseEntity.Action.ATTACK, attack.getAction());
        Minecraft.theWorld.loadedEntityList.forEach(entity -> entity.posZ += 2.0);
        sent().clear();
        mc.runTick();
        assertNull(KillAura.target);
        assertEquals(1, sent().size());
    }

    @Test
    public void antiBotTurnsHitsOnKillAurasTargetAndListsTheTab() {
        module(AntiBot.class).toggle();
        module(KillAura.class).toggle();
        setMode(null, "");
        EntityPlayer near = joins("Steve", 2.0);
        EntityPlayer far = joins("Alex", 8.0);
        mc.runTick();
        sent().clear();
        Minecraft.playerController.attackEntity(Minecraft.thePlayer, far);
        assertEquals(near.getEntityId(), ((C02PacketUseEntity) sent().get(0)).entityId);
        assertEquals(List.of(far, near), AntiBot.getTabPlayerList());
    }

    @Test
    public void antiBotTakesAnInvisiblePlayerMissingFromTheTabForABot() {
        AntiBot antiBot = (AntiBot) module(AntiBot.class);
        EntityPlayer listed = joins("Steve", 2.0);
        EntityPlayer unlisted = new EntityPlayer(new GameProfile(UUID.randomUUID(), "Bot"));
        listed.setInvisible(true);
        unlisted.setInvisible(true);
        assertTrue(antiBot.isBot(unlisted));
        assertFalse(antiBot.isBot(listed));
        unlisted.setInvisible(false);
        assertFalse(antiBot.isBot(unlisted));
    }

    @Test
    public void autoArmorSwapsForBetterArmorAfterItsDelay() {
        List<int[]> clicks = Minecraft.playerController.windowClicks;
        clicks.clear();
        InventoryPlayer inventory = Minecraft.thePlayer.inventory;
        ItemStack leather = new ItemStack(Item.getItemById(299));
        ItemStack diamond = new ItemStack(Item.getItemById(311));
        inventory.armorInventory[2] = leather;
        inventory.mainInventory[10] = diamond;
        mc.currentScreen = new GuiContainer();
        module(AutoArmor.class).toggle();
        for (int i = 0; i < 10 && clicks.isEmpty(); i++) {
            mc.runTick();
        }
        assertArrayEquals(new int[] {0, 6, 0, 1}, clicks.get(0));
        assertSame(leather, inventory.mainInventory[9]);
        for (int i = 0; i < 9; i++) {
            mc.runTick();
        }
        assertEquals(1, clicks.size());
        mc.runTick();
        assertArrayEquals(new int[] {0, 10, 0, 1}, clicks.get(1));
        assertSame(diamond, inventory.armorInventory[2]);
    }

    @Test
    public void criticalsSendsOffsetsBeforeASwingOnTheGroundOnceIn800Ms() throws InterruptedException {
        Thread.sleep(800);
        module(Criticals.class).toggle();
        setMode("", "");
        mc.runTick();
        mc.runTick();
        sent().clear();
        mc.getNetHandler().addToSendQueue(new C0APacketAnimation());
        assertEquals(4, sent().size());
        assertEquals(0.0560000017285347, sentPlayer(0).y, 0.0);
        assertFalse(sentPlayer(2).onGround);
        assertTrue(sent().get(3) instanceof C0APacketAnimation);
        sent().clear();
        mc.getNetHandler().addToSendQueue(new C0APacketAnimation());
        assertEquals(1, sent().size());
    }

    @Test
    public void velocityLetsKnockbackIn() {
        module(Velocity.class).toggle();
        EntityPlayerSP player = Minecraft.thePlayer;
        mc.getNetHandler().receivePacket(new S12PacketEntityVelocity(player.getEntityId(), 8000, 4000, -8000));
        mc.getNetHandler().receivePacket(new S27PacketExplosion(0.5F, 0.0F, 0.0F));
        assertEquals(1.5, player.motionX, 0.0);
        assertEquals(0.5, player.motionY, 0.0);
        assertEquals(-1.0, player.motionZ, 0.0);
    }

    @Test
    public void noFallLeavesTheFallAsItIs() {
        mc.pressKey(Keyboard.getKeyIndex("J"));
        Minecraft.thePlayer.fallDistance = 5.0F;
        Minecraft.thePlayer.onGround = false;
        mc.runTick();
        assertNotNull(module(NoFall.class).getDisplayName());
        assertEquals(1, sent().size());
        assertFalse(sentPlayer(0).onGround);
    }

    @Test
    public void noRotateKeepsTheYawAndSendsNoPitch() {
        module(NoRotate.class).toggle();
        setMode(null, "");
        EntityPlayerSP player = Minecraft.thePlayer;
        player.rotationYaw = 30.0F;
        player.rotationPitch = 20.0F;
        mc.getNetHandler().receivePacket(new S08PacketPlayerPosLook(5.0, 70.0, 5.0, 90.0F, 45.0F));
        assertEquals(70.0, player.posY, 0.0);
        assertEquals(30.0F, player.rotationYaw, 0.0F);
        assertEquals(0.0F, player.rotationPitch, 0.0F);
        player.rotationPitch = 10.0F;
        mc.runTick();
        assertEquals(0.0F, sentPlayer(0).pitch, 0.0F);
    }

    @Test
    public void stepStepsUpOneBlockWithRoomAbove() {
        mc.pressKey(Keyboard.getKeyIndex("L"));
        setMode(null, "");
        EntityPlayerSP player = Minecraft.thePlayer;
        player.setPosition(0.5, 64.0, 0.5);
        player.isCollidedHorizontally = true;
        Minecraft.theWorld.setBlockState(new BlockPos(0, 64, 1), Block.getBlockById(1));
        mc.runTick();
        assertEquals(2.0F, player.stepHeight, 0.0F);
        assertEquals(0.5F, mc.timer.timerSpeed, 0.0F);
        assertEquals(64.42, sentPlayer(0).y, 1e-9);
        assertEquals(64.75, sentPlayer(1).y, 1e-9);
        assertEquals(64.82, sentPlayer(2).y, 1e-9);
        Minecraft.theWorld.setBlockState(new BlockPos(0, 65, 1), Block.getBlockById(1));
        sent().clear();
        mc.runTick();
        assertEquals(1.0F, mc.timer.timerSpeed, 0.0F);
        assertEquals(1, sent().size());
    }

    private static int direction() throws ReflectiveOperationException {
        Field field = TargetStrafe.class.getDeclaredField("direction");
        field.setAccessible(true);
        return field.getInt(module(TargetStrafe.class));
    }

    @Test
    public void targetStrafeTurnsOnCollisionAndFollowsTheStrafeKeys() throws ReflectiveOperationException {
        module(TargetStrafe.class).toggle();
        Minecraft.gameSettings.keyBindLeft.pressed = true;
        mc.runTick();
        Minecraft.gameSettings.keyBindLeft.pressed = false;
        assertEquals(1, direction());
        Minecraft.thePlayer.isCollidedHorizontally = true;
        mc.runTick();
        assertEquals(-1, direction());
        mc.runTick();
        assertEquals(1, direction());
        Minecraft.thePlayer.isCollidedHorizontally = false;
        Minecraft.gameSettings.keyBindRight.pressed = true;
        mc.runTick();
        Minecraft.gameSettings.keyBindRight.pressed = false;
        assertEquals(-1, direction());
    }

    @Test
    public void targetStrafeDrawsItsCircleAroundKillAurasTarget() {
        living(2.0);
        module(KillAura.class).toggle();
        module(TargetStrafe.class).toggle();
        Minecraft.thePlayer.moveForward = 1.0F;
        Minecraft.gameSettings.keyBindJump.pressed = true;
        GL11.glDisable(GL11.GL_BLEND);
        mc.runFrame();
        assertFalse(GL11.glIsEnabled(GL11.GL_BLEND));
        mc.runTick();
        mc.runFrame();
        Minecraft.gameSettings.keyBindJump.pressed = false;
        assertTrue(GL11.glIsEnabled(GL11.GL_BLEND));
        GL11.glDisable(GL11.GL_BLEND);
    }

    @Test
    public void targetStrafeMovesAroundTheTargetTheWayItsDirectionSays() {
        module(TargetStrafe.class).toggle();
        Minecraft.gameSettings.keyBindLeft.pressed = true;
        mc.runTick();
        Minecraft.gameSettings.keyBindLeft.pressed = false;
        EventPreMotionUpdate event = new EventPreMotionUpdate(0.0, 0.0, 0.0, true, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);
        EntityLivingBase target = living(2.0);
        TargetStrafe.strafe(event, 0.3, target, true);
        assertEquals(0.3, Minecraft.thePlayer.motionX, 1e-6);
        assertEquals(0.0, Minecraft.thePlayer.motionZ, 1e-6);
        target.posZ = 5.0;
        TargetStrafe.strafe(event, 0.3, target, false);
        assertEquals(-0.3 * Math.sqrt(0.5), Minecraft.thePlayer.motionX, 1e-6);
        assertEquals(0.3 * Math.sqrt(0.5), Minecraft.thePlayer.motionZ, 1e-6);
        Minecraft.gameSettings.keyBindRight.pressed = true;
        mc.runTick();
        Minecraft.gameSettings.keyBindRight.pressed = false;
        Minecraft.thePlayer.setPosition(0.0, 0.0, 0.0);
        target.posZ = 2.0;
        TargetStrafe.strafe(event, 0.3, target, true);
        assertEquals(-0.3, Minecraft.thePlayer.motionX, 1e-6);
    }
}
