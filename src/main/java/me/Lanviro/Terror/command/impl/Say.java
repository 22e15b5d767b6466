package me.Lanviro.Terror.command.impl;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.Lanviro.Terror.command.Command;

import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.network.play.client.C01PacketChatMessage;

public class Say extends Command {

    private static int[] constants;
    private static String[] messages;

    static {
        initConstants();
        initMessages();
    }

    private static void initConstants() {
        constants = new int[7];
        constants[0] = (0x9b ^ 0x88) & ~(0x39 ^ 0x2a);
        constants[1] = " ".length();
        constants[2] = "  ".length();
        constants[3] = "   ".length();
        constants[4] = 0x2f ^ 0x2b;
        constants[5] = 0xbd ^ 0xb8;
        constants[6] = 163 + 120 - 206 + 124 ^ 148 + 162 - 172 + 55;
    }

    private static void initMessages() {
        messages = new String[constants[5]];
        messages[constants[0]] = xorDecode("", "");
        messages[constants[1]] = decryptDes("", "");
        messages[constants[2]] = xorDecode("", "");
        messages[constants[3]] = xorDecode("", "");
        messages[constants[4]] = xorDecode("", "");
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

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    public Say() {
        super(messages[constants[0]], messages[constants[1]], messages[constants[2]], messages[constants[3]]);
    }

    private static String decryptDes(String text, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[6]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onCommand(String[] args, String label) {
        if (args.length <= constants[0]) return;
        NetHandlerPlayClient sendQueue = Minecraft.getMinecraft().thePlayer.sendQueue;
        sendQueue.addToSendQueue(new C01PacketChatMessage(
                String.join(messages[constants[4]], args)));
    }
}
