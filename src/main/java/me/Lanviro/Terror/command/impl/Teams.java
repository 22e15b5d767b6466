/*
 * Implements a chat command that keeps a shared, static list of player names: depending on the
 * first argument it adds the second argument to the list, removes it, or prints the whole list,
 * reporting each action through Terror.addChatMessage. Every text it prints or compares against,
 * plus the values handed to the Command constructor, comes from decodedStrings, which the static
 * block fills once at class load by passing each entry through one of three decoders.
 * initConstants must run before initStrings, because initStrings sizes and indexes its array with
 * constants and the decoders read constants too. teamplayers is public and static, so other code
 * shares this same list.
 */
package me.Lanviro.Terror.command.impl;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.Lanviro.Terror.Terror;
import me.Lanviro.Terror.command.Command;

public class Teams extends Command {

    /**
     * Shared by every Teams instance and any outside reader; it is created in the static block
     * only after the strings are decoded, and it can hold duplicates because the add path never
     * checks for an existing name.
     */
    public static ArrayList<String> teamplayers;

    /**
     * Index table behind every array access and the DES key length in this class, so it must be
     * filled before any decoder or lookup runs.
     */
    private static int[] constants;
    /**
     * Holds the command's constructor values, the subcommand words compared with the first
     * argument, and the pieces of each chat message.
     */
    private static String[] decodedStrings;

    static {
        initConstants();
        initStrings();
        teamplayers = new ArrayList<>();
    }

    private static void initConstants() {
        constants = new int[14];
        constants[0] = (0xbc ^ 0x84) & ~(0x34 ^ 0xc);
        constants[1] = " ".length();
        constants[2] = "  ".length();
        constants[3] = "   ".length();
        constants[4] = 0x50 ^ 0x54;
        constants[5] = 0xc6 ^ 0xa3 ^ (5 ^ 0x65);
        constants[6] = 0x83 ^ 0x85;
        constants[7] = 0x3f ^ 0x38;
        constants[8] = 0x7e ^ 0x76;
        constants[9] = 0xd2 ^ 0xa9 ^ (0xfe ^ 0x8c);
        constants[10] = 107 + 79 - 63 + 28 ^ 6 + 142 - 124 + 133;
        constants[11] = 0x5e ^ 0x55;
        constants[12] = 0x48 ^ 0x44;
        constants[13] = 0x61 ^ 0x6c;
    }

    // Key is the first 8 bytes of the digest of the password
    private static String decryptDes(String encrypted, String password) {
        // Decryption is one step over the whole Base64-decoded input; any exception prints its
        // stack trace and returns null, and that null is stored in decodedStrings and only
        // surfaces later when the entry is used.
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
        // The length constants[13] must exceed every index written below, or the static
        // initializer throws ArrayIndexOutOfBoundsException and the class cannot load.
        decodedStrings = new String[constants[13]];
        decodedStrings[constants[0]] = decodeXor("", "");
        decodedStrings[constants[1]] = decryptDes("", "");
        decodedStrings[constants[2]] = decryptDes("", "");
        decodedStrings[constants[3]] = decryptAes("", "");
        decodedStrings[constants[4]] = decryptAes("", "");
        decodedStrings[constants[5]] = decryptDes("", "");
        decodedStrings[constants[6]] = decodeXor("", "");
        decodedStrings[constants[7]] = decryptDes("", "");
        decodedStrings[constants[8]] = decryptAes("", "");
        decodedStrings[constants[9]] = decryptAes("", "");
        decodedStrings[constants[10]] = decryptDes("", "");
        decodedStrings[constants[11]] = decodeXor("", "");
        decodedStrings[constants[12]] = decryptDes("", "");
    }

    private static String decryptAes(String encrypted, String password) {
        // Same flow as decryptDes, except the full digest becomes the key instead of a truncated
        // copy, so the key length equals the digest length.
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

    @Override
    public void onCommand(String[] args, String command) {
        // With no arguments only one fixed message is printed and the list is left unchanged.
        if (args.length < constants[1]) {
            Terror.addChatMessage(decodedStrings[constants[4]]);
        } else {
            // The three checks are independent ifs rather than an else-if chain; the add and
            // remove branches also require a second argument, so a bare add or remove word changes
            // nothing and prints nothing.
            if (args[constants[0]].equals(decodedStrings[constants[5]]) && args.length > constants[1]) {
                // Appends without a duplicate check, e.g. adding "Steve" twice stores two entries,
                // so one later remove leaves one copy behind.
                teamplayers.add(args[constants[1]]);
                Terror.addChatMessage(new StringBuilder(decodedStrings[constants[6]]).append(args[constants[1]].toString()).append(decodedStrings[constants[7]]).toString());
            }
            if (args[constants[0]].equals(decodedStrings[constants[8]]) && args.length > constants[1]) {
                // remove(Object) deletes only the first equal entry and simply returns false when
                // the name is absent, yet the confirmation message below is printed either way.
                teamplayers.remove(args[constants[1]]);
                Terror.addChatMessage(new StringBuilder(decodedStrings[constants[9]]).append(args[constants[1]].toString()).append(decodedStrings[constants[10]]).toString());
            }
            if (args[constants[0]].equals(decodedStrings[constants[11]])) {
                // The list is rendered by ArrayList.toString, e.g. [Steve, Alex].
                Terror.addChatMessage(new StringBuilder(decodedStrings[constants[12]]).append(teamplayers.toString()).toString());
            }
        }
    }

    public Teams() {
        // The four values are read from the static array, so the static block has always finished
        // before any instance is built.
        super(decodedStrings[constants[0]], decodedStrings[constants[1]], decodedStrings[constants[2]], new String[]
        {
            decodedStrings[constants[3]]
        });
    }

    // Base64-decodes the input and XORs it with the repeating key
    private static String decodeXor(String encoded, String key) {
        // The Base64 bytes are turned back into UTF-8 text first, so the XOR works on chars, not
        // raw bytes; with key "ab", the characters use a, b, a, b in turn.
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
