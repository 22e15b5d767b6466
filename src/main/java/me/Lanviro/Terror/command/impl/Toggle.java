/*
 * Implements a chat command that toggles one registered module by name: it walks the list from
 * Terror.instance.moduleManager, flips the first module whose name matches the first argument
 * ignoring case, and reports the new state, or reports that nothing matched. Its texts come from
 * the strings array, which the static block fills after initConstants, because both the array size
 * and the DES key length come from constants. The isZero, isNonZero and isPositive helpers wrap
 * int tests, and booleans are turned into 1 or 0 to pass through them.
 */
package me.Lanviro.Terror.command.impl;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.Lanviro.Terror.Terror;
import me.Lanviro.Terror.command.Command;
import me.Lanviro.Terror.module.Module;

public class Toggle extends Command {

    /**
     * Index table for strings, args and the DES key length; it also supplies the start and set
     * values of the found flag in onCommand.
     */
    private static int[] constants;
    private static String[] strings;

    static {
        initConstants();
        initStrings();
    }

    private static void initConstants() {
        constants = new int[9];
        constants[0] = (0x1e ^ 1) & ~(0x18 ^ 7);
        constants[1] = " ".length();
        constants[2] = "  ".length();
        constants[3] = "   ".length();
        constants[4] = 152 + 95 - 165 + 74 ^ 82 + 103 - 183 + 150;
        constants[5] = 0x3b ^ 0x3e;
        constants[6] = 0x77 ^ 0x71;
        constants[7] = 0x74 ^ 0x73;
        constants[8] = 1 ^ 9;
    }

    // Key is the first 8 bytes of the digest of the password
    private static String decryptDes(String encrypted, String password) {
        // Any exception prints its stack trace and returns null, which is then stored in strings.
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), constants[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initStrings() {
        // The size constants[7] must cover every index written below, or class loading fails.
        strings = new String[constants[7]];
        strings[constants[0]] = decryptDes("", "");
        strings[constants[1]] = decryptAes("", "");
        strings[constants[2]] = decodeXor("", "");
        strings[constants[3]] = decodeXor("", "");

        strings[constants[4]] = decryptDes("", "");
        strings[constants[5]] = decryptDes("", "");
        strings[constants[6]] = decodeXor("", "");
    }

    private static String decryptAes(String encrypted, String password) {
        // Same as decryptDes except the whole digest becomes the key.
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    @Override
    public void onCommand(String[] args, String command) {
        // With zero arguments the method does nothing at all, not even print a message.
        if (isPositive(args.length)) {
            // Only the first argument is used and any extra words are ignored, so a module name
            // typed with spaces cannot match.
            String toToggle = args[constants[0]];
            int modHasBeenToggled = constants[0];
            // A raw Iterator, so each element is cast to Module below.
            Iterator iterator = Terror.instance.moduleManager.getModules().iterator();
            while (!isZero(iterator.hasNext() ? 1 : 0)) {
                Module mod = (Module) iterator.next();
                // Non-matching modules are skipped; equalsIgnoreCase means "fly" and "Fly" pick
                // the same module.
                if (!isNonZero(mod.getName().equalsIgnoreCase(toToggle) ? 1 : 0)) continue;
                mod.toggle();
                // Marks the match so the not-found message below is skipped.
                modHasBeenToggled = constants[1];
                // toggle() runs before isToggled() is read, so the message shows the state after
                // the flip: a module that was off gets strings[constants[4]] followed by its name.
                String toggleMsg = isNonZero(mod.isToggled() ? 1 : 0) ? new StringBuilder(strings[constants[4]]).append(mod.getName()).toString() : new StringBuilder(strings[constants[5]]).append(mod.getName()).toString();
                Terror.addChatMessage(toggleMsg);
                // Stops at the first match, so if two names differ only by case, only the earlier
                // module in the list is toggled.
                break;
            }
            // The flag still holding its start value means no module name matched.
            if (isZero(modHasBeenToggled)) {
                Terror.addChatMessage(strings[constants[6]]);
            }
            return;
        }
    }

    public Toggle() {
        // Reads the static array, so the static block has always run before this constructor.
        super(strings[constants[0]], strings[constants[1]], strings[constants[2]], new String[]
        {
            strings[constants[3]]
        });
    }

    // Base64-decodes the input and XORs it with the repeating key
    private static String decodeXor(String encoded, String key) {
        // Works on decoded chars rather than bytes; with key "ab", successive characters use a, b,
        // a, b.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] charPassword = key.toCharArray();
        int passwordIndex = constants[0];
        for (char character : encoded.toCharArray()) {
            result.append((char) (character ^ charPassword[passwordIndex++ % charPassword.length]));
        }
        return String.valueOf(result);
    }
}
