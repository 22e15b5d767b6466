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
import net.minecraft.client.gui.ScaledResolution;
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
    public static FontRenderer fontRendererObj = new FontRenderer();
    public int displayWidth = 854;
    public int displayHeight = 480;
    public final EntityRenderer entityRenderer = new EntityRenderer();
    public final RenderManager renderManager = new RenderManager();
    public CustomIngameGui customIngameGui;
    public Timer timer = new Timer();
    private final RenderItem renderItem = new RenderItem();
    public GuiScreen currentScreen;
    public boolean running = true;
    private int mouseX;
    private int mouseY;
    public MovingObjectPosition objectMouseOver; // the block or entity under the crosshair; null when none is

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

    // A key goes down and comes up again (host's part 2); while a screen is open the screen takes it (the
    // stand-in keyboard types no character).
    public void pressKey(int key) {
        Keyboard.setKeyDown(key, true);
        if (currentScreen != null) {
            currentScreen.handleKeyboardInput((char) 0, key);
        } else {
            new EventKey(key).call();
        }
        Keyboard.setKeyDown(key, false);
    }

    // One game tick (host's part 3).
    public void runTick() {
        if (rightClickDelayTimer > 0) {
            --rightClickDelayTimer;
        }
        thePlayer.onUpdate();
    }

    // One frame (host's part 8): the entities, the hurt shake, the world, then the in-game overlay, and
    // the open screen on top with the mouse where it is. A fault in the client's HUD is printed, and the
    // frame goes on.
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
        if (currentScreen != null) {
            currentScreen.drawScreen(mouseX, mouseY, 1.0F);
        }
    }

    public RenderManager getRenderManager() {
        return renderManager;
    }

    // Not on a server list entry: the stand-in connection has none.
    public ServerData getCurrentServerData() {
        return null;
    }

    public RenderItem getRenderItem() {
        return renderItem;
    }

    public Entity getRenderViewEntity() {
        return thePlayer;
    }

    // Opens a screen (null closes the open one): the open one is told it closes, the new one gets the
    // game and the scaled size and lays itself out.
    public void displayGuiScreen(GuiScreen screen) {
        if (currentScreen != null) {
            currentScreen.onGuiClosed();
        }
        currentScreen = screen;
        // closing a screen puts the player back in its own inventory
        if (screen == null && thePlayer != null) {
            thePlayer.openContainer = thePlayer.inventoryContainer;
        }
        if (screen != null) {
            ScaledResolution resolution = new ScaledResolution(this);
            screen.setWorldAndResolution(this, resolution.getScaledWidth(), resolution.getScaledHeight());
        }
    }

    // The game is asked to stop: running turns false, and Main reads no more lines.
    public void shutdown() {
        running = false;
    }

    // The mouse moves to (x, y) on the scaled screen, goes down there or comes up there over the open
    // screen.
    public void moveMouse(int x, int y) {
        mouseX = x;
        mouseY = y;
    }

    public void clickMouse(int x, int y, int button) {
        moveMouse(x, y);
        currentScreen.handleMouseInput(x, y, button, true);
    }

    public void releaseMouse(int x, int y, int button) {
        moveMouse(x, y);
        currentScreen.handleMouseInput(x, y, button, false);
    }
}
