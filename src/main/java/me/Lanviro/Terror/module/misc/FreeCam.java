package me.Lanviro.Terror.module.misc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.Lanviro.Terror.event.EventTarget;
import me.Lanviro.Terror.event.events.EventReceivePacket;
import me.Lanviro.Terror.event.events.EventSendPacket;
import me.Lanviro.Terror.module.Category;
import me.Lanviro.Terror.module.Module;

import net.minecraft.network.play.client.C03PacketPlayer;
import net.minecraft.network.play.server.S0CPacketSpawnPlayer;

public class FreeCam extends Module {

    private static int[] intTable;
    private static String[] stringTable;

    private static void initIntTable() {
        intTable = new int[6];
        
        intTable[0] = 0;
        intTable[1] = ("o" + "").length();
        intTable[2] = 2;
        intTable[3] = 3;
        intTable[4] = 4;
        intTable[5] = 8;
    }
    
    private static boolean isNonZero(int value) { return value != 0; }
    
    @EventTarget
    public void onReceivePacket(EventReceivePacket event) {
            if (isNonZero(event.getPacket() instanceof S0CPacketSpawnPlayer ? intTable[1] : 0)) {
                event.setCancelled(intTable[1] != 0);
            System.out.println(stringTable[intTable[3]]);
        }
    }

    private static void initStringTable() {
        
        
        stringTable = new String[intTable[4]];
        stringTable[intTable[0]] = decryptDes("", "");
        stringTable[intTable[1]] = decryptDes("", "");
        stringTable[intTable[2]] = xorDecode("", "");
        stringTable[intTable[3]] = xorDecode("", "");
    }

    private static String xorDecode(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        char[] encodedChars = encoded.toCharArray();
        int keyPosition = intTable[0];

        for (char c : encodedChars) {
            result.append((char) (c ^ keyChars[keyPosition % keyChars.length]));
            keyPosition++;
        }

        return String.valueOf(result);
    }

    public FreeCam() {
        super(stringTable[intTable[0]], intTable[0], Category.MISC, stringTable[intTable[1]]);
    }

   

    static {
        initIntTable();
        initStringTable();
    }

    private static String decryptDes(String encryptedString, String secretKey) {
        try {
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(secretKey.getBytes(StandardCharsets.UTF_8)), intTable[5]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intTable[2], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedString.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @EventTarget
    public void onSendPacket(EventSendPacket event) {
            if (isNonZero(event.getPacket() instanceof C03PacketPlayer ? intTable[1] : 0)) {
                event.setCancelled(intTable[1] != 0);
            System.out.println(stringTable[intTable[2]]);
        }
    }
}
