package me.Lanviro.Terror.module.movement;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.Lanviro.Terror.event.EventTarget;
import me.Lanviro.Terror.event.events.EventSafeWalk;
import me.Lanviro.Terror.module.Category;
import me.Lanviro.Terror.module.Module;

public class SafeWalk extends Module {
    @Override
    public void onDisable() {
        super.onDisable();
    }

    public SafeWalk() {
        super(SafeWalk.stringTable[SafeWalk.intConstants[0]], SafeWalk.intConstants[0], Category.MOVEMENT, SafeWalk.stringTable[SafeWalk.intConstants[1]]);
    }
    
    @EventTarget
    public void onUpdate(EventSafeWalk event) {
        event.setSafeWalk(((SafeWalk.intConstants[1] != 0) ? 1 : 0) != 0);
    }
    private static int[] intConstants;
    private static String[] stringTable;
    
    static {
        initIntConstants();
        initStringTable();
    }
    
    private static void initIntConstants() {
        intConstants = new int[4];
        intConstants[0] = (0x9E ^ 0x89) & ~(0x70 ^ 0x67);
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
        intConstants[3] = 0x28 ^ 0x20;
    }
    
    private static void initStringTable() {
        stringTable = new String[SafeWalk.intConstants[2]];
        SafeWalk.stringTable[SafeWalk.intConstants[0]] = decodeXorString("", "");
        SafeWalk.stringTable[SafeWalk.intConstants[1]] = decryptDes("", "");
    }
    
    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }
    
    // Base64-decodes the input, then XORs each char with the repeating key
    private static String decodeXorString(String s, final String s2) {
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        int n = SafeWalk.intConstants[0];
        final char[] charArray2 = s.toCharArray();
        for (int length = charArray2.length, i = SafeWalk.intConstants[0]; isLessThan(i, length); ++i) {
            sb.append((char)(charArray2[i] ^ charArray[n % charArray.length]));
            "".length();
            ++n;
            "".length();
            if (-"   ".length() > 0) {
                return null;
            }
        }
        return String.valueOf(sb);
    }
    
    // Base64-decodes the input and decrypts it with DES, keyed by a digest of the key string
    private static String decryptDes(final String s, final String s2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), SafeWalk.intConstants[3]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(SafeWalk.intConstants[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
