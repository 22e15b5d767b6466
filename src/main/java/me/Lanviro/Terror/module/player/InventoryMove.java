package me.Lanviro.Terror.module.player;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.Lanviro.Terror.event.EventTarget;
import me.Lanviro.Terror.event.events.EventUpdate;
import me.Lanviro.Terror.module.Category;
import me.Lanviro.Terror.module.Module;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiChat;
import net.minecraft.client.gui.GuiIngameMenu;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.settings.KeyBinding;

import org.lwjgl.input.Keyboard;

public class InventoryMove extends Module {
    private static String[] stringTable;
    private static int[] intTable;

    public InventoryMove() {
        super(InventoryMove.stringTable[intTable[0]], InventoryMove.intTable[0], Category.PLAYER, InventoryMove.stringTable[InventoryMove.intTable[1]]);
    }

    @EventTarget
    public void onUpdate(final EventUpdate event) {
        final KeyBinding[] bindings = new KeyBinding[InventoryMove.intTable[2]];
        bindings[InventoryMove.intTable[0]] = Minecraft.gameSettings.keyBindForward;
        bindings[InventoryMove.intTable[1]] = Minecraft.gameSettings.keyBindBack;
        bindings[InventoryMove.intTable[3]] = Minecraft.gameSettings.keyBindLeft;
        bindings[InventoryMove.intTable[4]] = Minecraft.gameSettings.keyBindRight;
        bindings[InventoryMove.intTable[5]] = Minecraft.gameSettings.keyBindJump;
        // Inside a container (but not the pause menu) the movement keys follow the physical keyboard
        if (isTrue(Module.mc.currentScreen instanceof GuiContainer ? 1 : 0)
                && !isTrue(Module.mc.currentScreen instanceof GuiIngameMenu ? 1 : 0)) {
            if (isTrue(Module.mc.currentScreen instanceof GuiChat ? 1 : 0)) {
                return;
            }
            for (int length = bindings.length, i = InventoryMove.intTable[0]; isLessThan(i, length); ++i) {
                final KeyBinding keyBinding = bindings[i];
                keyBinding.pressed = Keyboard.isKeyDown(keyBinding.getKeyCode());
            }
            return;
        }
        // Back in game: release keys that are no longer physically held
        if (isNull(Module.mc.currentScreen)) {
            for (int length = bindings.length, i = InventoryMove.intTable[0]; isLessThan(i, length); ++i) {
                final KeyBinding keyBinding = bindings[i];
                if (isZero(Keyboard.isKeyDown(keyBinding.getKeyCode()) ? 1 : 0)) {
                    KeyBinding.setKeyBindState(keyBinding.getKeyCode(), InventoryMove.intTable[0] != 0);
                }
            }
        }
    }
    
    private static boolean isNull(final Object value) {
        return value == null;
    }
    
    private static String decryptAes(final String encoded, final String key) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(InventoryMove.intTable[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    private static boolean isLessThan(int left, final int right) {
        return left < right;
    }
    
    private static boolean isGreaterOrEqual(final int left, final int right) {
        return left >= right;
    }
    
    private static boolean isTrue(final int value) {
        return value != 0;
    }
    
    private static void initIntTable() {
        (InventoryMove.intTable = new int[6])[0] = (139 + 112 - 157 + 91 ^ 93 + 104 - 66 + 24) & (0x1c ^ 0x37 ^ (0x75 ^ 0x7c) ^ -" ".length());
        InventoryMove.intTable[1] = " ".length();
        InventoryMove.intTable[2] = (0xbb ^ 0xbe);
        InventoryMove.intTable[3] = "  ".length();
        InventoryMove.intTable[4] = "   ".length();
        InventoryMove.intTable[5] = (0x7d ^ 0x79);
    }
    
    // Decodes Base64 text XORed with a repeating key
    private static String decodeXor(String encoded, final String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = InventoryMove.intTable[0];
        for (final char character : encoded.toCharArray()) {
            sb.append((char)(character ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
        }
        return String.valueOf(sb);
    }
    
    private static boolean isZero(final int value) {
        return value == 0;
    }
    
    private static void initStringTable() {
        InventoryMove.stringTable = new String[InventoryMove.intTable[3]];
        InventoryMove.stringTable[InventoryMove.intTable[0]] = decodeXor("", "");
        InventoryMove.stringTable[InventoryMove.intTable[1]] = decryptAes("", "");
    }
    
    static {
        initIntTable();
        initStringTable();
    }
}
