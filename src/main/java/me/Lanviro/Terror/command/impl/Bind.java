/*
 * Lets a chat command assign a keyboard key to a module by name and reports the outcome through
 * Terror.addChatMessage. Its user-facing strings live in a static table that is filled once, at
 * class load, by three decoders: AES, DES and a Base64 XOR. Every index into that table comes from
 * a second static int table. onCommand finds the module through the module manager, turns the key
 * name into a key index with LWJGL's Keyboard, and stores it with Module.setKey.
 */
package me.Lanviro.Terror.command.impl;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.Lanviro.Terror.Terror;
import me.Lanviro.Terror.command.Command;
import me.Lanviro.Terror.module.Module;

import org.lwjgl.input.Keyboard;

public class Bind extends Command {

    /**
     * initIntConstants sizes this table to 8, and initStringConstants fills entries 0 through 7; a
     * slot holds null if its decoder failed.
     */
    private static String[] stringConstants;
    /**
     * Entries 0 to 9 evaluate to 0, 1, 2, 3, 4, -1, 5, 6, 7, 8. Entry 2 doubles as the cipher
     * mode, and entry 9 is both the string-table size and the DES key length.
     */
    private static int[] intConstants;

    static {
        // The int table must be built first, because the string table's size, its indices and both
        // decryptors read intConstants.
        initIntConstants();
        initStringConstants();
    }

    // Decrypts a Base64 payload with a key derived from the digest of the given password
    private static String decryptAes(String encoded, String password) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(password.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            // Mode 2 is Cipher.DECRYPT_MODE; any exception in this block is printed and null is
            // returned instead of text.
            cipher.init(intConstants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static boolean isLessThan(int left, int right) {
        return left < right;
    }

    private static void initIntConstants() {
        intConstants = new int[10];
        // Both parenthesised groups reduce to 63, so 63 & ~63 yields 0.
        intConstants[0] = (70 + 133 - 69 + 53 ^ 73 + 8 - 55 + 106) & (0x29 ^ 0x1a ^ (0x14 ^ 0x18) ^ -" ".length());
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
        intConstants[3] = "   ".length();
        intConstants[4] = 0xf7 ^ 0x85 ^ (0xe8 ^ 0x9e);
        intConstants[5] = -" ".length();
        // Evaluates to 144 ^ 149, which is 5, the slot holding the text placed between the module
        // name and the key name.
        intConstants[6] = 94 + 113 - 179 + 116 ^ 131 + 140 - 149 + 27;
        intConstants[7] = 0xa4 ^ 0xa2;
        intConstants[8] = 0xa7 ^ 0xa0;
        intConstants[9] = 0x67 ^ 0x6f;
    }

    /**
     * The Command constructor receives entries 0, 1 and 2, plus a one-element array holding entry
     * 3; the static initializer has already filled the table by then.
     */
    public Bind() {
        super(stringConstants[intConstants[0]], stringConstants[intConstants[1]], stringConstants[intConstants[2]],
                new String[]{stringConstants[intConstants[3]]});
    }

    // DES variant: the digest of the password is truncated to the DES key length
    private static String decryptDes(String encoded, String password) {
        try {
            // The digest is cut to intConstants[9], which is 8 bytes, because a DES key must be
            // exactly that long.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8))
                    , intConstants[9]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static boolean isNotEqual(int left, int right) {
        return left != right;
    }

    private static void initStringConstants() {
        stringConstants = new String[intConstants[9]];
        stringConstants[intConstants[0]] = decryptDes("", "");
        stringConstants[intConstants[1]] = decryptDes("", "");
        stringConstants[intConstants[2]] = decryptAes("", "");
        stringConstants[intConstants[3]] = decryptAes("", "");
        stringConstants[intConstants[4]] = decryptDes("", "");
        stringConstants[intConstants[6]] = decryptDes("", "");
        stringConstants[intConstants[7]] = decryptAes("", "");
        stringConstants[intConstants[8]] =
                xorDecode("", "");
    }

    private static boolean isNotNull(Object value) {
        return value != null;
    }

    @Override
    public void onCommand(String[] args, String command) {
        // Fewer than two arguments prints entry 4 and stops, so args[0] and args[1] below are
        // always in range.
        if (isLessThan(args.length, intConstants[2])) {
            Terror.addChatMessage(stringConstants[intConstants[4]]);
            return;
        }
        Module module = Terror.instance.moduleManager.getModuleByName(args[intConstants[0]]);
        if (isNotNull(module)) {
            // The key name is upper-cased before the lookup; Keyboard.getKeyIndex returns KEY_NONE
            // for a name it does not know.
            int keyIndex = Keyboard.getKeyIndex(args[intConstants[1]].toUpperCase());
            // A real key index passes this test, and so does typing the name of KEY_NONE itself,
            // which clears a bind by storing KEY_NONE.
            if (isNotEqual(keyIndex, Keyboard.KEY_NONE)
                    || args[intConstants[1]].equalsIgnoreCase(Keyboard.getKeyName(Keyboard.KEY_NONE))) {
                module.setKey(keyIndex);
                // The key is read back through getKey, so the reply shows what the module actually
                // stored.
                Terror.addChatMessage(module.getName() + stringConstants[intConstants[6]] +
                        Keyboard.getKeyName(module.getKey()));
            } else {
                // For an unrecognised key name, entry 6 is shown and the module's key is left
                // unchanged.
                Terror.addChatMessage(stringConstants[intConstants[7]]);
            }
        } else {
            Terror.addChatMessage(stringConstants[intConstants[8]]);
        }
    }


    // Base64-decodes the input and XORs it with the repeating key
    private static String xorDecode(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        // Starts at intConstants[0], which is 0, so the first character pairs with the first key
        // character; the key then repeats through the modulo.
        int keyIndex = intConstants[0];
        for (char current : encoded.toCharArray()) {
            builder.append((char) (current ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(builder);
    }

}
