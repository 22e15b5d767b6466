package me.Lanviro.Terror.module.render;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.Lanviro.Terror.event.EventTarget;
import me.Lanviro.Terror.event.events.EventUpdate;
import me.Lanviro.Terror.module.Category;
import me.Lanviro.Terror.module.Module;

public class FullBright
extends Module {
    private static String[] strings;
    private static int[] numbers;
    private float oldGamma = mc.gameSettings.gammaSetting;

    static {
        int[] values = new int[3];
        values[0] = (0x1e ^ 0x37 ^ (0x5e ^ 0x63)) & (110 + 138 - 180 + 73 ^ 95 + 147 - 104 + 15 ^ -" ".length());
        values[1] = " ".length();
        values[2] = "  ".length();
        numbers = values;
        initStrings();
    }

    // Fills the string table from encoded entries
    private static void initStrings() {
        strings = new String[numbers[2]];
        FullBright.strings[numbers[0]] = FullBright.decryptCipher("", "");
        FullBright.strings[numbers[1]] = FullBright.xorDecode("", "");
    }

    private static boolean isLessThan(int left, int right) {
        return left < right;
    }

    @Override
    public void onDisable() {
        super.onDisable();
        mc.gameSettings.gammaSetting = this.oldGamma;
    }

    @Override
    public void onEnable() {
        super.onEnable();
        this.oldGamma = mc.gameSettings.gammaSetting;
    }

    public FullBright() {
        super(strings[numbers[0]], numbers[0], Category.RENDER, strings[numbers[1]]);
    }

    @EventTarget
    public void onPre(EventUpdate eventUpdate) {
        FullBright.mc.gameSettings.gammaSetting = 2000.0f;
    }

    private static String decryptCipher(String encoded, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(numbers[2], secretKeySpec);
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
        while (FullBright.isLessThan(index, length)) {
            char character = chars[index];
            stringBuilder.append((char)(character ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
            ++index;
            if (((0xee ^ 0xc0 ^ (0xc ^ 0x24)) & (119 + 62 - 146 + 94 ^ 113 + 50 - 155 + 127 ^ -" ".length())) == 0) continue;
            return null;
        }
        return String.valueOf(stringBuilder);
    }
}
