// Stand-in for the game (Minecraft 1.8): the host that starts the client and drives it. Not the game's code.
package net.minecraft.client;

import java.io.File;

import me.Lanviro.Terror.Terror;
import me.Lanviro.Terror.event.events.Event2D;
import me.Lanviro.Terror.event.events.Event3D;
import me.Lanviro.Terror.event.events.EventKey;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.settings.GameSettings;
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

    // One frame (host's part 8).
    public void runFrame() {
        new Event3D(1.0F).call();
        new Event2D(854, 480).call();
    }

    public Timer timer = new Timer();
    public GuiScreen currentScreen;
}
