// Stand-in for the game (Minecraft 1.8): the host that starts the client and drives it. Not the game's code.
package net.minecraft.client;

import java.io.File;

import me.Lanviro.Terror.Terror;
import me.Lanviro.Terror.event.events.Event2D;
import me.Lanviro.Terror.event.events.Event3D;
import me.Lanviro.Terror.event.events.EventKey;
import me.Lanviro.Terror.event.events.EventRenderEntity;
import me.Lanviro.Terror.ui.CustomIngameGui;
import me.Lanviro.Terror.ui.Notification.NotificationManager;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Timer;

import org.lwjgl.input.Keyboard;

public class Minecraft {
    private static Minecraft theMinecraft;
    public static EntityPlayerSP thePlayer;
    public static WorldClient theWorld;
    public static PlayerControllerMP playerController;
    public static GameSettings gameSettings;
    public final File mcDataDir;
    public int rightClickDelayTimer = 4;
    private final NetHandlerPlayClient netHandler = new NetHandlerPlayClient();

    // Creating the game joins a world and starts the client (host's part 1).
    public Minecraft(File gameDir) {
        theMinecraft = this;
        mcDataDir = gameDir;
        gameSettings = new GameSettings();
        theWorld = new WorldClient();
        thePlayer = new EntityPlayerSP(theWorld, netHandler);
        playerController = new PlayerControllerMP(netHandler);
        new Terror();
        customIngameGui = new CustomIngameGui();
    }

    public static Minecraft getMinecraft() {
        return theMinecraft;
    }

    public NetHandlerPlayClient getNetHandler() {
        return netHandler;
    }

    // A key goes down and comes up again (host's part 2).
    public void pressKey(int key) {
        Keyboard.setKeyDown(key, true);
        new EventKey(key).call();
        Keyboard.setKeyDown(key, false);
    }

    // One game tick (host's part 3).
    public void runTick() {
        if (rightClickDelayTimer > 0) {
            --rightClickDelayTimer;
        }
        thePlayer.onUpdate();
    }

    // One frame (host's part 8): the entities, the hurt shake, the world, then the in-game overlay. A
    // fault in the client's HUD is printed, and the frame goes on.
    public void runFrame() {
        for (Entity entity : theWorld.loadedEntityList) {
            if (entity instanceof EntityLivingBase) {
                new EventRenderEntity(entity).call();
            }
        }
        entityRenderer.hurtCameraEffect(1.0F);
        new Event3D(1.0F).call();
        try {
            customIngameGui.draw();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        NotificationManager.render();
        new Event2D(854, 480).call();
    }

    public static FontRenderer fontRendererObj = new FontRenderer();
    public int displayWidth = 854;
    public int displayHeight = 480;
    public final EntityRenderer entityRenderer = new EntityRenderer();
    public final RenderManager renderManager = new RenderManager();
    public CustomIngameGui customIngameGui;

    public RenderManager getRenderManager() {
        return renderManager;
    }

    // Not on a server list entry: the stand-in connection has none.
    public ServerData getCurrentServerData() {
        return null;
    }

    public Timer timer = new Timer();
    private final RenderItem renderItem = new RenderItem();

    public RenderItem getRenderItem() {
        return renderItem;
    }

    public Entity getRenderViewEntity() {
        return thePlayer;
    }
    public GuiScreen currentScreen;

    // The block or entity under the crosshair; null when none is.
    public MovingObjectPosition objectMouseOver;

    // Opens a screen; null closes the open one.
    public void displayGuiScreen(GuiScreen screen) {
        currentScreen = screen;
    }
}
