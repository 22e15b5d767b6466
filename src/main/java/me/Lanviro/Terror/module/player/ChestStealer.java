package me.Lanviro.Terror.module.player;

import de.Hero.settings.Setting;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.Lanviro.Terror.Terror;
import me.Lanviro.Terror.event.EventTarget;
import me.Lanviro.Terror.event.events.EventPreMotionUpdate;
import me.Lanviro.Terror.event.events.EventUpdate;
import me.Lanviro.Terror.module.Category;
import me.Lanviro.Terror.module.Module;
import me.Lanviro.Terror.util.Timer;

import net.minecraft.inventory.ContainerChest;

public class ChestStealer extends Module {

    private Timer timer = new Timer();

    // Lookup tables filled by the static initializer.
    private static int[] CONSTANTS;
    private static String[] OBFUSCATED_STRINGS;

    public ChestStealer() {
        super(OBFUSCATED_STRINGS[CONSTANTS[0]], CONSTANTS[1], Category.PLAYER, OBFUSCATED_STRINGS[CONSTANTS[2]]);
    }

    @Override
    public void setup() {
        final ArrayList<String> options = new ArrayList<>();
        options.add(OBFUSCATED_STRINGS[CONSTANTS[3]]);
        options.add(OBFUSCATED_STRINGS[CONSTANTS[4]]);
        Terror.instance.settingsManager.rSetting(new Setting(OBFUSCATED_STRINGS[CONSTANTS[5]], this, OBFUSCATED_STRINGS[CONSTANTS[6]], options));
    }

    @Override
    public void onEnable() {
        super.onEnable();
    }

    @EventTarget
    public void onEvent(final EventUpdate event) {
        final String Mode = Terror.instance.settingsManager.getSettingByName(OBFUSCATED_STRINGS[CONSTANTS[7]]).getValString();
        this.setDisplayName(String.valueOf(new StringBuilder(OBFUSCATED_STRINGS[CONSTANTS[8]]).append(Mode).append(OBFUSCATED_STRINGS[CONSTANTS[9]])));
        if ((Mode.equalsIgnoreCase(OBFUSCATED_STRINGS[CONSTANTS[10]])) && ChestStealer.mc.thePlayer.openContainer != null && ChestStealer.mc.thePlayer.openContainer instanceof ContainerChest) {
            final ContainerChest chest = (ContainerChest)ChestStealer.mc.thePlayer.openContainer;
            int i = "".length();
            if (-" ".length() > " ".length()) {
                return;
            }
            while (i < chest.getLowerChestInventory().getSizeInventory()) {
                if (chest.getLowerChestInventory().getStackInSlot(i) != null) {
                    ChestStealer.mc.playerController.windowClick(chest.windowId, i, "".length(), " ".length(), ChestStealer.mc.thePlayer);
                }
                ++i;
            }
            if (chest.getInventory().isEmpty()) {
                ChestStealer.mc.displayGuiScreen(null);
            }
        }
    }

    @EventTarget
    public void onEvent(final EventPreMotionUpdate event) {
        final String Mode = Terror.instance.settingsManager.getSettingByName(OBFUSCATED_STRINGS[CONSTANTS[11]]).getValString();
        if (event.isPre() && Mode.equalsIgnoreCase(OBFUSCATED_STRINGS[CONSTANTS[12]]) && ChestStealer.mc.thePlayer.openContainer != null && ChestStealer.mc.thePlayer.openContainer instanceof ContainerChest) {
            final ContainerChest chest = (ContainerChest)ChestStealer.mc.thePlayer.openContainer;
            int i = "".length();
            if (-" ".length() >= 0) {
                return;
            }
            while (i < chest.getLowerChestInventory().getSizeInventory()) {
                if (chest.getLowerChestInventory().getStackInSlot(i) != null) {
                    if (this.timer.hasTimeElapsed(10L, " ".length() != 0)) {
                        ChestStealer.mc.playerController.windowClick(chest.windowId, i, "".length(), " ".length(), ChestStealer.mc.thePlayer);
                    }
                    this.timer.reset();
                }
                ++i;
            }
            if (chest.getInventory().isEmpty()) {
                ChestStealer.mc.displayGuiScreen(null);
            }
        }
    }
    
    private static String xorDecode(String encodedString, final String key) {
        encodedString = new String(Base64.getDecoder().decode(encodedString.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = "".length();
        final char[] chars;
        final int length = (chars = encodedString.toCharArray()).length;
        int i = "".length();
        while (i < length) {
            final char character = chars[i];
            sb.append((char)(character ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
            ++i;
        }
        return String.valueOf(sb);
    }
    
    private static String decryptDes(final String encryptedString, final String key) {
        try {
            final byte[] digest = MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));
            final byte[] secretKeyBytes = Arrays.copyOf(digest, CONSTANTS[9]);
            final SecretKeySpec secret_key = new SecretKeySpec(secretKeyBytes, "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init("  ".length(), secret_key);
            final byte[] decodedEncryptedBytes = Base64.getDecoder().decode(encryptedString.getBytes(StandardCharsets.UTF_8));
            final byte[] decryptedBytes = cipher.doFinal(decodedEncryptedBytes);
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    private static String decryptDesWithBlankAlgorithm(final String encryptedString, final String key) {
        try {
            final MessageDigest md = MessageDigest.getInstance("");
            final byte[] digest = md.digest(key.getBytes(StandardCharsets.UTF_8));
            final SecretKeySpec secret_key = new SecretKeySpec(digest, "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init("  ".length(), secret_key);
            final byte[] decodedEncryptedBytes = Base64.getDecoder().decode(encryptedString.getBytes(StandardCharsets.UTF_8));
            final byte[] decryptedBytes = cipher.doFinal(decodedEncryptedBytes);
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    static {
        initConstants();
        initStrings();
    }
    
    private static void initStrings() {
        ChestStealer.OBFUSCATED_STRINGS = new String[CONSTANTS[13]];
        ChestStealer.OBFUSCATED_STRINGS[CONSTANTS[0]] = decryptDes("", "");
        ChestStealer.OBFUSCATED_STRINGS[CONSTANTS[2]] = xorDecode("", "");
        ChestStealer.OBFUSCATED_STRINGS[CONSTANTS[3]] = decryptDes("", "");
        ChestStealer.OBFUSCATED_STRINGS[CONSTANTS[4]] = xorDecode("", "");
        ChestStealer.OBFUSCATED_STRINGS[CONSTANTS[5]] = decryptDes("", "");
        ChestStealer.OBFUSCATED_STRINGS[CONSTANTS[6]] = xorDecode("", "");
        ChestStealer.OBFUSCATED_STRINGS[CONSTANTS[7]] = decryptDes("", "");
        ChestStealer.OBFUSCATED_STRINGS[CONSTANTS[8]] = decryptDes("", "");
        ChestStealer.OBFUSCATED_STRINGS[CONSTANTS[9]] = xorDecode("", "");
        ChestStealer.OBFUSCATED_STRINGS[CONSTANTS[10]] = decryptDesWithBlankAlgorithm("", "");
        ChestStealer.OBFUSCATED_STRINGS[CONSTANTS[11]] = decryptDesWithBlankAlgorithm("", "");
        ChestStealer.OBFUSCATED_STRINGS[CONSTANTS[12]] = decryptDes("", "");
    }
    
    private static void initConstants() {
        ChestStealer.CONSTANTS = new int[14];
        ChestStealer.CONSTANTS[0] = 0;
        ChestStealer.CONSTANTS[1] = 25;
        ChestStealer.CONSTANTS[2] = 1;
        ChestStealer.CONSTANTS[3] = 2;
        ChestStealer.CONSTANTS[4] = 3;
        ChestStealer.CONSTANTS[5] = 4;
        ChestStealer.CONSTANTS[6] = 5;
        ChestStealer.CONSTANTS[7] = 6;
        ChestStealer.CONSTANTS[8] = 7;
        ChestStealer.CONSTANTS[9] = 8;
        ChestStealer.CONSTANTS[10] = 9;
        ChestStealer.CONSTANTS[11] = 10;
        ChestStealer.CONSTANTS[12] = 11;
        ChestStealer.CONSTANTS[13] = 12;
    }
}
