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
import me.Lanviro.Terror.module.Category;
import me.Lanviro.Terror.module.Module;

public class ClickGUI
        extends Module {
    private static String[] strings;
    private static int[] numbers;

    static {
        int[] values = new int[21];
        values[0] = (78 + 152 - 153 + 87 ^ 76 + 104 - 86 + 83) & (0x1d ^ 0x5d ^ (0x36 ^ 0x63) ^ -" ".length());
        values[1] = 0x82 ^ 0xc2 ^ (0xcf ^ 0xb9);
        values[2] = " ".length();
        values[3] = "  ".length();
        values[4] = "   ".length();
        values[5] = 0xac ^ 0xa8;
        values[6] = 0x76 ^ 0x73;
        values[7] = 0x50 ^ 0x56;
        values[8] = 0xf1 ^ 0xc3 ^ (0x17 ^ 0x22);
        values[9] = 0x52 ^ 0x29 ^ (0xc2 ^ 0xb1);
        values[10] = 0 ^ 9;
        values[11] = 0x2e ^ 0x24;
        values[12] = 0x4d ^ 0x46;
        values[13] = 127 + 51 - 163 + 140 ^ 83 + 129 - 93 + 32;
        values[14] = 0x62 ^ 0x6f;
        values[15] = "   ".length() ^ (4 ^ 9);
        values[16] = 0x80 ^ 0x8f;
        values[17] = 8 ^ 0x18;
        values[18] = 0x9a ^ 0x8b;
        values[19] = 0xff ^ 0x8f ^ (0xcb ^ 0xa9);
        values[20] = 0x1d ^ 0xe;
        numbers = values;
        initStrings();
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isLessThan(int left, int right) {
        return left < right;
    }

    public ClickGUI() {
        super(strings[numbers[0]], numbers[1], Category.RENDER, strings[numbers[2]]);
    }

    // Fills the string table from encoded entries
    private static void initStrings() {
        strings = new String[numbers[20]];
        ClickGUI.strings[numbers[0]] = ClickGUI.decryptDes("", "");
        ClickGUI.strings[numbers[2]] = ClickGUI.xorDecode("", "");
        ClickGUI.strings[numbers[3]] = ClickGUI.decryptCipher("", "");
        ClickGUI.strings[numbers[4]] = ClickGUI.xorDecode("", "");
        ClickGUI.strings[numbers[5]] = ClickGUI.xorDecode("", "");
        ClickGUI.strings[numbers[6]] = ClickGUI.xorDecode("", "");
        ClickGUI.strings[numbers[7]] = ClickGUI.xorDecode("", "");
        ClickGUI.strings[numbers[8]] = ClickGUI.decryptCipher("", "");
        ClickGUI.strings[numbers[9]] = ClickGUI.decryptDes("", "");
        ClickGUI.strings[numbers[10]] = ClickGUI.decryptCipher("", "");
        ClickGUI.strings[numbers[11]] = ClickGUI.decryptDes("", "");
        ClickGUI.strings[numbers[12]] = ClickGUI.decryptDes("", "");
        ClickGUI.strings[numbers[13]] = ClickGUI.decryptCipher("", "");
        ClickGUI.strings[numbers[14]] = ClickGUI.xorDecode("", "");
        ClickGUI.strings[numbers[15]] = ClickGUI.decryptCipher("", "");
        ClickGUI.strings[numbers[16]] = ClickGUI.xorDecode("", "");
        ClickGUI.strings[numbers[17]] = ClickGUI.xorDecode("", "");
        ClickGUI.strings[numbers[18]] = ClickGUI.decryptCipher("", "");
        ClickGUI.strings[numbers[19]] = ClickGUI.decryptCipher("", "");
    }

    @Override
    public void onEnable() {
        super.onEnable();
        String mode = Terror.instance.settingsManager.getSettingByName(strings[numbers[14]]).getValString();
        if (ClickGUI.isNonZero(mode.equalsIgnoreCase(strings[numbers[15]]) ? 1 : 0)) {
            this.mc.displayGuiScreen(Terror.instance.clickGui);
        }
        if (ClickGUI.isNonZero(mode.equalsIgnoreCase(strings[numbers[16]]) ? 1 : 0)) {
            this.mc.displayGuiScreen(Terror.instance.clickguisecond);
        }
        if (ClickGUI.isNonZero(mode.equalsIgnoreCase(strings[numbers[17]]) ? 1 : 0)) {
            this.mc.displayGuiScreen(Terror.instance.skeet);
        }
        if (ClickGUI.isNonZero(mode.equalsIgnoreCase(strings[numbers[18]]) ? 1 : 0)) {
            this.mc.displayGuiScreen(Terror.instance.LemonGUI);
        }
        if (ClickGUI.isNonZero(mode.equalsIgnoreCase(strings[numbers[19]]) ? 1 : 0)) {
            this.mc.displayGuiScreen(Terror.instance.clickGuiIntellij);
        }
        this.toggle();
    }

    @Override
    public void setup() {
        ArrayList<String> modes = new ArrayList<String>();
        modes.add(strings[numbers[3]]);
        modes.add(strings[numbers[4]]);
        modes.add(strings[numbers[5]]);
        modes.add(strings[numbers[6]]);
        Terror.instance.settingsManager.rSetting(new Setting(strings[numbers[7]], this, strings[numbers[8]], modes));
        Terror.instance.settingsManager.rSetting(new Setting(strings[numbers[9]], this, numbers[0] != 0));
        Terror.instance.settingsManager.rSetting(new Setting(strings[numbers[10]], this, numbers[0] != 0));
        Terror.instance.settingsManager.rSetting(new Setting(strings[numbers[11]], this, 255.0, 0.0, 255.0, numbers[2] != 0));
        Terror.instance.settingsManager.rSetting(new Setting(strings[numbers[12]], this, 26.0, 0.0, 255.0, numbers[2] != 0));
        Terror.instance.settingsManager.rSetting(new Setting(strings[numbers[13]], this, 42.0, 0.0, 255.0, numbers[2] != 0));
    }

    private static String decryptCipher(String encoded, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(numbers[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static String decryptDes(String encoded, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), numbers[9]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(numbers[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static String xorDecode(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = numbers[0];
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int index = numbers[0];
        while (ClickGUI.isLessThan(index, length)) {
            int character = chars[index];
            stringBuilder.append((char)(character ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
            ++index;
            if ("   ".length() < ((166 + 31 - 95 + 87 ^ 19 + 8 - -92 + 21) & (1 ^ 0x15 ^ (0xbf ^ 0x9a) ^ -" ".length()))) {
                return null;
            }
        }
        return String.valueOf(stringBuilder);
    }
}
