package me.Lanviro.Terror;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import me.Lanviro.Terror.module.Module;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.main.Main;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.network.Packet;

import org.junit.Before;
import org.junit.BeforeClass;

// Starts the game with the client once through Main, as a user does, and gives each test a fresh
// player and world with every module off.
public abstract class GameTest {
    protected static final String TYPED_AT_START = "hello";
    protected static Minecraft mc;
    protected static File gameDir;
    protected static List<Packet> sentAtStart;

    @BeforeClass
    public static void startGame() throws Exception {
        if (mc != null) {
            return;
        }
        gameDir = Files.createTempDirectory("game").toFile();
        InputStream stdin = System.in;
        System.setIn(new ByteArrayInputStream((TYPED_AT_START + "\n").getBytes()));
        Main.main(new String[] {"--gameDir", gameDir.getPath()});
        System.setIn(stdin);
        mc = Minecraft.getMinecraft();
        sentAtStart = new ArrayList<>(sent());
    }

    @Before
    public void resetGame() {
        for (Module module : Terror.instance.moduleManager.getModules()) {
            if (module.isToggled()) {
                module.setToggled(false);
            }
        }
        Minecraft.theWorld = new WorldClient();
        Minecraft.thePlayer = new EntityPlayerSP(Minecraft.theWorld, mc.getNetHandler());
        sent().clear();
        mc.currentScreen = null;
        mc.getNetHandler().playerInfoMap.clear();
    }

    protected static List<Packet> sent() {
        return mc.getNetHandler().sentPackets;
    }

    protected static Module module(Class<? extends Module> type) {
        return Terror.instance.moduleManager.getModuleByClass(type);
    }

    protected static void type(String line) {
        Minecraft.thePlayer.sendChatMessage(line);
    }

    protected static String lastChat() {
        List<String> chat = Minecraft.thePlayer.chatMessages;
        return chat.isEmpty() ? null : chat.get(chat.size() - 1);
    }
}
