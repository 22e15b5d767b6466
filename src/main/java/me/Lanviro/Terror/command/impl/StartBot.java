package me.Lanviro.Terror.command.impl;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.Lanviro.Terror.Terror;
import me.Lanviro.Terror.command.Command;
import me.Lanviro.Terror.module.skyblock.AutoFarm;

public class StartBot extends Command {

    private static String[] messages;
    private static int[] constants;

    static {
        initConstants();
        initMessages();
    }

    @Override
    public void onCommand(String[] args, String label) {
        if (Terror.instance.moduleManager.getModuleByClass(AutoFarm.class).isToggled()) {
            Terror.instance.moduleManager.getModuleByClass(AutoFarm.class).toggle();
            Terror.addChatMessage(messages[constants[4]]);
            return;
        }

        Terror.instance.moduleManager.getModuleByClass(AutoFarm.class).toggle();
        Terror.addChatMessage(messages[constants[5]]);
    }

    private static String xorDecode(String text, String key) {
        text = new String(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decipher = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int j = constants[0];
        for (char c : text.toCharArray()) {
            decipher.append((char) (c ^ keyChars[j % keyChars.length]));
            j++;
        }
        return String.valueOf(decipher);
    }

    private static void initConstants() {
        constants = new int[8];
        constants[0] = "  ".length() & ~"  ".length();
        constants[1] = " ".length();
        constants[2] = "  ".length();
        constants[3] = "   ".length();
        constants[4] = 47 + 83 - 54 + 65 ^ 39 + 1 - -82 + 15;
        constants[5] = 188 + 25 - 190 + 173 ^ 112 + 113 - 174 + 142;
        constants[6] = 0x5f ^ 0x59;
        constants[7] = 0xcc ^ 0xc4;
    }

    private static void initMessages() {
        messages = new String[constants[6]];
        messages[constants[0]] = decryptDefault("", "");
        messages[constants[1]] = xorDecode("", "");
        messages[constants[2]] = xorDecode("", "");
        messages[constants[3]] = xorDecode("", "");
        messages[constants[4]] = decryptDes("", "");
        messages[constants[5]] = xorDecode("", "");
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    public StartBot() {
        super(messages[constants[0]], messages[constants[1]], messages[constants[2]], messages[constants[3]]);
    }

    private static String decryptDefault(String text, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String decryptDes(String text, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), constants[7]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }
}
