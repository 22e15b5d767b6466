/*
 * Turns on safe-walk for each EventSafeWalk this movement-category module handles. At class load a
 * static block fills an int table and then a string table. The constructor reads the module's name
 * and description from that string table, so both tables must be built before any instance exists.
 * The strings come from two decoders: one applies Base64 then a repeating XOR key, the other
 * applies Base64 then DES.
 */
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
        // Slot 0 of the string table supplies the name and slot 1 the description; the int passed
        // between them is intConstants[0], which is 0.
        super(SafeWalk.stringTable[SafeWalk.intConstants[0]], SafeWalk.intConstants[0], Category.MOVEMENT, SafeWalk.stringTable[SafeWalk.intConstants[1]]);
    }
    
    @EventTarget
    public void onUpdate(EventSafeWalk event) {
        // intConstants[1] is 1, so the expression reduces to true and every event handled here is
        // set to safe-walk.
        event.setSafeWalk(((SafeWalk.intConstants[1] != 0) ? 1 : 0) != 0);
    }
    private static int[] intConstants;
    private static String[] stringTable;
    
    static {
        // The int table must be filled first, because initStringTable takes its array size and
        // slot indexes from it.
        initIntConstants();
        initStringTable();
    }
    
    private static void initIntConstants() {
        intConstants = new int[4];
        // Both XOR operands equal 0x17, so the mask clears every bit and the value is 0. Entries
        // 1, 2 and 3 are 1, 2 and 8.
        intConstants[0] = (0x9E ^ 0x89) & ~(0x70 ^ 0x67);
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
        intConstants[3] = 0x28 ^ 0x20;
    }
    
    private static void initStringTable() {
        // Two slots, matching indexes 0 and 1 read by the constructor.
        stringTable = new String[SafeWalk.intConstants[2]];
        SafeWalk.stringTable[SafeWalk.intConstants[0]] = decodeXorString("", "");
        SafeWalk.stringTable[SafeWalk.intConstants[1]] = decryptDes("", "");
    }
    
    private static boolean isLessThan(final int left, final int right) {
        return left < right;
    }
    
    // Base64-decodes the input, then XORs each char with the repeating key
    private static String decodeXorString(String encoded, final String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder stringBuilder = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        // keyIndex starts at 0 alongside i, so char i pairs with key char i modulo the key length;
        // with a 3-char key, the fourth char reuses key char 0.
        int keyIndex = SafeWalk.intConstants[0];
        final char[] chars = encoded.toCharArray();
        for (int length = chars.length, i = SafeWalk.intConstants[0]; isLessThan(i, length); ++i) {
            stringBuilder.append((char)(chars[i] ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
            if (-"   ".length() > 0) {
                return null;
            }
        }
        return String.valueOf(stringBuilder);
    }
    
    // Base64-decodes the input and decrypts it with DES, keyed by a digest of the key string
    private static String decryptDes(final String encoded, final String key) {
        try {
            // Only the first 8 bytes of the digest are kept (intConstants[3]), the key length DES
            // takes.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), SafeWalk.intConstants[3]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            // Mode value 2 is Cipher.DECRYPT_MODE.
            cipher.init(SafeWalk.intConstants[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            // Any failure, such as a bad algorithm name, key, padding or Base64 input, is printed
            // and leaves a null entry in the string table.
            ex.printStackTrace();
            return null;
        }
    }
}
