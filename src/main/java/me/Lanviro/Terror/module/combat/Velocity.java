package me.Lanviro.Terror.module.combat;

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
import me.Lanviro.Terror.event.events.EventPacket;
import me.Lanviro.Terror.event.events.EventUpdate;
import me.Lanviro.Terror.module.Category;
import me.Lanviro.Terror.module.Module;

import net.minecraft.client.Minecraft;
import net.minecraft.network.play.server.S12PacketEntityVelocity;
import net.minecraft.network.play.server.S27PacketExplosion;

public class Velocity extends Module {

    private static int[] intConstants;
    private static String[] stringConstants;

    public Velocity() {
        super(stringConstants[0],
                intConstants[0],
                Category.COMBAT,
                stringConstants[1]);
    }

    @Override
    public void setup() {
        ArrayList<String> modes = new ArrayList<>();
        modes.add(stringConstants[2]);
        modes.add(stringConstants[3]);
        modes.add(stringConstants[4]);
        Terror.instance.settingsManager
                .rSetting(new Setting(stringConstants[5],
                        this,
                        stringConstants[6],
                        modes)
                );
        Terror.instance.settingsManager
                .rSetting(new Setting(stringConstants[7],
                        this,
                        0.0, 0.0, 100.0,
                        intConstants[1] != 0)
                );
        Terror.instance.settingsManager
                .rSetting(new Setting(stringConstants[8],
                        this,
                        0.0, 0.0, 100.0,
                        intConstants[1] != 0)
                );
    }

    @Override
    public void onDisable() {
        super.onDisable();
    }

    @EventTarget
    public void onUpdate(EventUpdate event) {
        String mode = Terror.instance.settingsManager
                .getSettingByName(stringConstants[16])
                .getValString();
        double sizeX = Terror.instance.settingsManager
                .getSettingByName(stringConstants[17])
                .getValDouble();
        double sizeY = Terror.instance.settingsManager
                .getSettingByName(stringConstants[18])
                .getValDouble();

        if (mode.equalsIgnoreCase(stringConstants[19])) {
            this.setDisplayName(stringConstants[20] + mode + stringConstants[21]);
        }
        if (mode.equalsIgnoreCase(stringConstants[22])) {
            this.setDisplayName(stringConstants[23] + (int) sizeX + stringConstants[24] + stringConstants[25] + (int) sizeY + stringConstants[26] + stringConstants[27]);
        }
    }

    @EventTarget
    public void onPacket(EventPacket event) {
        String mode = Terror.instance.settingsManager
                .getSettingByName(stringConstants[9])
                .getValString();
        if (mode.equalsIgnoreCase(stringConstants[10])) {
            if (event.getPacket() instanceof S12PacketEntityVelocity) {
                event.setCancelled(intConstants[1] != 0);
            }
            if (event.getPacket() instanceof S27PacketExplosion) {
                event.setCancelled(intConstants[1] != 0);
            }
        }
        if (mode.equalsIgnoreCase(stringConstants[11]) &&
                event.getPacket() instanceof S12PacketEntityVelocity) {
            S12PacketEntityVelocity velocityPacket = (S12PacketEntityVelocity) event.getPacket();
            if (velocityPacket.entityID != Minecraft.thePlayer.getEntityId()) {
                return;
            }

            event.setCancelled(intConstants[1] != 0);
            double motionX = velocityPacket.getMotionX() / 8000.0;
            double motionY = velocityPacket.getMotionY() / 8000.0;
            double motionZ = velocityPacket.getMotionZ() / 8000.0;
            double horizontal = Terror.instance.settingsManager
                    .getSettingByName(stringConstants[12])
                    .getValDouble() / 100.0;
            double vertical = Terror.instance.settingsManager
                    .getSettingByName(stringConstants[13])
                    .getValDouble() / 100.0;
            motionX *= horizontal;
            motionY *= vertical;
            motionZ *= horizontal;

            if (Terror.instance.settingsManager.getSettingByName(stringConstants[14]).getValDouble() != 0.0 ||
                    Terror.instance.settingsManager.getSettingByName(stringConstants[15]).getValDouble() != 0.0) {
                mc.thePlayer.motionX = motionX;
                mc.thePlayer.motionY = motionY;
                mc.thePlayer.motionZ = motionZ;
            }
        }
    }

    // Builds the constant tables at class load
    static {
        initIntConstants();
        initStringConstants();
    }

    private static void initIntConstants() {
        intConstants = new int[29];
        intConstants[0] = 0;
        intConstants[1] = 1;
        intConstants[2] = 2;
        intConstants[3] = 3;
        intConstants[4] = 4;
        intConstants[5] = 5;
        intConstants[6] = 6;
        intConstants[7] = 7;
        intConstants[8] = 8;
        intConstants[9] = 9;
        intConstants[10] = 10;
        intConstants[11] = 11;
        intConstants[12] = 12;
        intConstants[13] = 13;
        intConstants[14] = 14;
        intConstants[15] = 15;
        intConstants[16] = 16;
        intConstants[17] = 17;
        intConstants[18] = 18;
        intConstants[19] = 19;
        intConstants[20] = 20;
        intConstants[21] = 21;
        intConstants[22] = 22;
        intConstants[23] = 23;
        intConstants[24] = 24;
        intConstants[25] = 25;
        intConstants[26] = 26;
        intConstants[27] = 27;
        intConstants[28] = 28;
    }

    private static void initStringConstants() {
        stringConstants = new String[28];
        stringConstants[0] = decryptDes("", "");
        stringConstants[1] = xorDecode("", "");
        stringConstants[2] = decryptDes("", "");
        stringConstants[3] = decryptDes("", "");
        stringConstants[4] = xorDecode("", "");
        stringConstants[5] = xorDecode("", "");
        stringConstants[6] = decryptDes("", "");
        stringConstants[7] = xorDecode("", "");
        stringConstants[8] = decryptDes("", "");
        stringConstants[9] = xorDecode("", "");
        stringConstants[10] = decryptAes("", "");
        stringConstants[11] = decryptDes("", "");
        stringConstants[12] = decryptDes("", "");
        stringConstants[13] = decryptAes("", "");
        stringConstants[14] = xorDecode("", "");
        stringConstants[15] = decryptDes("", "");
        stringConstants[16] = decryptAes("", "");
        stringConstants[17] = decryptAes("", "");
        stringConstants[18] = xorDecode("", "");
        stringConstants[19] = decryptDes("", "");
        stringConstants[20] = decryptAes("", "");
        stringConstants[21] = decryptAes("", "");
        stringConstants[22] = decryptDes("", "");
        stringConstants[23] = decryptDes("", "");
        stringConstants[24] = decryptAes("", "");
        stringConstants[25] = decryptDes("", "");
        stringConstants[26] = decryptAes("", "");
        stringConstants[27] = decryptDes("", "");
    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    private static String decryptAes(String encrypted, String key) {
        try {
            byte[] keyData = MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKey = new SecretKeySpec(keyData, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String xorDecode(String encodedData, String key) {
        String base64Decoded = new String(Base64.getDecoder().decode(encodedData.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intConstants[0];
        char[] chars = base64Decoded.toCharArray();
        int length = chars.length;

        for (int i = intConstants[0]; isLessThan(i, length); i++) {
            char c = chars[i];
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }

        return String.valueOf(result);
    }

    private static String decryptDes(String encryptedData, String key) {
        try {
            byte[] keyBytes = MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(keyBytes, intConstants[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[2], keySpec);
            byte[] decrypted = cipher.doFinal(Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8)));
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
