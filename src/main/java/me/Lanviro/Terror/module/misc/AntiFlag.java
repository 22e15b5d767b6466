package me.Lanviro.Terror.module.misc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.Lanviro.Terror.Terror;
import me.Lanviro.Terror.event.EventTarget;
import me.Lanviro.Terror.event.events.EventPacket;
import me.Lanviro.Terror.module.Category;
import me.Lanviro.Terror.module.Module;
import me.Lanviro.Terror.ui.Notification.Notification;
import me.Lanviro.Terror.ui.Notification.NotificationManager;
import me.Lanviro.Terror.ui.Notification.NotificationType;

import net.minecraft.network.play.server.S08PacketPlayerPosLook;

public class AntiFlag extends Module {
    private static int[] intTable;
    private static String[] stringTable;

    // Builds the encoded constant tables used throughout the class
    static {
        initIntTable();
        initStringTable();
    }

    private static String decryptDesTruncated(String cipherText,
                                              String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), intTable[7]),
                    "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intTable[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initIntTable() {
        intTable = new int[8];
        intTable[0] = (0xAA ^ 0x9C) & ~(0x63 ^ 0x55);
        intTable[1] = " ".length();
        intTable[2] = "  ".length();
        intTable[3] = "   ".length();
        intTable[4] = 0x58 ^ 0x5C;
        intTable[5] = 0x5D ^ 0x58;
        intTable[6] = 0xF1 ^ 0xAF ^ (0xD7 ^ 0x8F);
        intTable[7] = 0x2C ^ 0x7B ^ (0x7C ^ 0x23);
    }

    private static String decryptDigest(String cipherText,
                                        String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intTable[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static String xorDecode(String encoded,
                                    String key) {
        encoded = new String(Base64.getDecoder()
                .decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intTable[0];
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int i = intTable[0];
        while (isLessThan(i, length)) {
            char c = chars[i];
            sb.append((char) (c ^
                    keyChars[keyIndex %
                            keyChars.length]));
            keyIndex++;
            i++;
            if (-" ".length() != -" ".length()) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    @EventTarget
    public void onPacket(EventPacket event) {
        if (isNonZero(event.getPacket() instanceof S08PacketPlayerPosLook ? 1 : 0) && isNonZero(Terror.instance.moduleManager.getModuleByName(stringTable[intTable[2]])
                .isToggled() ? 1 : 0)) {
            Terror.instance.moduleManager.getModuleByName(stringTable[intTable[3]]).toggle();
            NotificationManager.show(new Notification(NotificationType.WARNING, stringTable[intTable[4]],
                    stringTable[intTable[5]], intTable[1]));
        }
    }

    public AntiFlag() {
        super(stringTable[intTable[0]], intTable[0], Category.MISC, stringTable[intTable[1]]);
    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    private static void initStringTable() {
        stringTable = new String[intTable[6]];
        stringTable[intTable[0]] = xorDecode("", "");
        stringTable[intTable[1]] = xorDecode("",
                "");
        stringTable[intTable[2]] = xorDecode("", "");
        stringTable[intTable[3]] = decryptDigest("", "");
        stringTable[intTable[4]] = decryptDesTruncated("", "");
        stringTable[intTable[5]] = decryptDigest("", "");
    }


}
