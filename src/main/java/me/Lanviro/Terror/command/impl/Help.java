package me.Lanviro.Terror.command.impl;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.Lanviro.Terror.Terror;
import me.Lanviro.Terror.command.Command;

public class Help extends Command {

    private static String[] messages;
    private static int[] constants;

    static {
        initConstants();
        initMessages();
    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    private static String decryptDes(String text, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static void initMessages() {
        messages = new String[constants[13]];
        messages[constants[0]] = decryptDes("", "");
        messages[constants[1]] = xorDecode("", "");
        messages[constants[2]] = xorDecode("", "");
        messages[constants[3]] = xorDecode("", "");
        messages[constants[4]] = xorDecode("", "");
        messages[constants[5]] = xorDecode("", "");
        messages[constants[6]] = xorDecode("", "");
        messages[constants[7]] = decryptDefault("", "");
        messages[constants[8]] = xorDecode("", "");
        messages[constants[9]] = xorDecode("", "");
        messages[constants[10]] = decryptDefault("", "");
        messages[constants[11]] = decryptDefault("", "");
        messages[constants[12]] = decryptDes("", "");
    }

    public Help() {
        super(messages[constants[0]], messages[constants[1]], messages[constants[2]], messages[constants[3]]);
    }

    @Override
    public void onCommand(String[] args, String label) {
        Terror.addChatMessage(messages[constants[4]] + Terror.commandManager.getCommandByClass(Bind.class).description);
        Terror.addChatMessage(messages[constants[5]] + Terror.commandManager.getCommandByClass(Help.class).description);
        Terror.addChatMessage(messages[constants[6]] + Terror.commandManager.getCommandByClass(Toggle.class).description);
        Terror.addChatMessage(messages[constants[7]] + Terror.commandManager.getCommandByClass(Say.class).description);
        Terror.addChatMessage(messages[constants[8]] + Terror.commandManager.getCommandByClass(Teams.class).description);
        Terror.addChatMessage(messages[constants[9]] + Terror.commandManager.getCommandByClass(StartBot.class).description);
        Terror.addChatMessage(messages[constants[10]] + Terror.commandManager.getCommandByClass(ConfigSave.class).description);
        Terror.addChatMessage(messages[constants[11]] + Terror.commandManager.getCommandByClass(ConfigLoad.class).description);
        Terror.addChatMessage(messages[constants[12]] + Terror.commandManager.getCommandByClass(ConfigRemove.class).description);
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
        constants = new int[14];
        constants[0] = (28 + 8 - -51 + 108 ^ 124 + 23 - 44 + 56) & (0x67 ^ 0x61 ^ (0x44 ^ 0x1e) ^ -" ".length());
        constants[1] = " ".length();
        constants[2] = "  ".length();
        constants[3] = "   ".length();
        constants[4] = 0xf ^ 0xb;
        constants[5] = 0x79 ^ 0xe ^ (0xc8 ^ 0xba);
        constants[6] = 0x58 ^ 0x5e;
        constants[7] = 0x73 ^ 0x74;
        constants[8] = 0x12 ^ 0x1a;
        constants[9] = 119 + 18 - 2 + 20 ^ 78 + 89 - 145 + 124;
        constants[10] = 119 + 30 - 102 + 83 ^ 38 + 134 - 107 + 71;
        constants[11] = 0x11 ^ 0x1d ^ (0x40 ^ 0x47);
        constants[12] = 0x10 ^ 0x1c;
        constants[13] = 0x2e ^ 0x40 ^ (0x10 ^ 0x73);
    }
}
