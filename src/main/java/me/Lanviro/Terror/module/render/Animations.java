package me.Lanviro.Terror.module.render;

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
import me.Lanviro.Terror.event.events.EventUpdate;
import me.Lanviro.Terror.module.Category;
import me.Lanviro.Terror.module.Module;

public class Animations extends Module {

    public Animations() {
        super(decodedStrings[intConstants[0]], intConstants[0], Category.RENDER, decodedStrings[intConstants[1]]);
        this.toggle();
    }

    @Override
    public void setup() {
        ArrayList<String> mode = new ArrayList<>();
        mode.add(decodedStrings[intConstants[2]]);
        mode.add(decodedStrings[intConstants[3]]);
        mode.add(decodedStrings[intConstants[4]]);
        mode.add(decodedStrings[intConstants[5]]);
        mode.add(decodedStrings[intConstants[6]]);
        mode.add(decodedStrings[intConstants[7]]);

        Terror.instance.settingsManager.rSetting(new Setting(decodedStrings[intConstants[8]], this, decodedStrings[intConstants[9]], mode));
        Terror.instance.settingsManager.rSetting(new Setting(decodedStrings[intConstants[10]], this, true));

    }
    
    @Override
    public void onEnable() {
        super.onEnable();
    }

    @EventTarget
    public void onUpdate(EventUpdate event) {
        String mode = Terror.instance.settingsManager.getSettingByName(decodedStrings[intConstants[11]]).getValString();
        this.setDisplayName(decodedStrings[intConstants[12]] + mode + decodedStrings[intConstants[13]]);
    }

    @Override
    public void onDisable() {
        this.toggle();
        super.onDisable();
    }

    private static String[] decodedStrings;
    private static int[] intConstants;

    static {
        initConstants();
        initStrings();
    }

    private static void initConstants() {
        intConstants = new int[15];
        intConstants[0] = (0x1E ^ 0x5D) & ~(0x76 ^ 0x35);
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
        intConstants[3] = "   ".length();
        intConstants[4] = 114 + 16 - 72 + 76 ^ 21 + 0 - -55 + 54;
        intConstants[5] = 185 + 41 - 151 + 118 ^ 162 + 84 - 80 + 30;
        intConstants[6] = 0x73 ^ 0x46 ^ (0x32 ^ 0x01);
        intConstants[7] = 23 + 29 - -106 + 25 ^ 68 + 19 - 31 + 120;
        intConstants[8] = 0x14 ^ 0x51 ^ (0x75 ^ 0x38);
        intConstants[9] = 0xB1 ^ 0xB8;
        intConstants[10] = 0x95 ^ 0xA7 ^ (0x99 ^ 0xA1);
        intConstants[11] = 0x3A ^ 0x31;
        intConstants[12] = 81 + 143 - 202 + 185 ^ 111 + 152 - 88 + 20;
        intConstants[13] = 0xF7 ^ 0xBA ^ (0x44 ^ 0x04);
        intConstants[14] = 0x50 ^ 0x3F ^ (0x1D ^ 0x7C);
    }

    private static void initStrings() {
        decodedStrings = new String[intConstants[14]];
        decodedStrings[intConstants[0]] = xorDecode("", "");
        decodedStrings[intConstants[1]] = desDecryptVariant("", "");
        decodedStrings[intConstants[2]] = xorDecode("", "");
        decodedStrings[intConstants[3]] = desDecrypt("", "");
        decodedStrings[intConstants[4]] = xorDecode("", "");
        decodedStrings[intConstants[5]] = desDecryptVariant("", "");
        decodedStrings[intConstants[6]] = desDecrypt("", "");
        decodedStrings[intConstants[7]] = desDecryptVariant("", "");
        decodedStrings[intConstants[8]] = desDecrypt("", "");
        decodedStrings[intConstants[9]] = desDecrypt("", "");
        decodedStrings[intConstants[10]] = xorDecode("", "");
        decodedStrings[intConstants[11]] = desDecryptVariant("", "");
        decodedStrings[intConstants[12]] = xorDecode("", "");
        decodedStrings[intConstants[13]] = desDecrypt("", "");
    }

    private static String xorDecode(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = intConstants[0];
        final char[] chars = encoded.toCharArray();
        for (int length = chars.length, index = intConstants[0]; isLessThan(index, length); ++index) {
            final char character = chars[index];
            sb.append((char)(character ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
            if (-" ".length() != -" ".length()) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    private static String desDecryptVariant(final String encoded, final String key) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static boolean isLessThan(final int left, final int right) {
        return left < right;
    }

    private static String desDecrypt(final String encoded, final String key) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[8]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

}
