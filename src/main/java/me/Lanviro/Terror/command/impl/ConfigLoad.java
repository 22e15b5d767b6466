/*
 * Loads a named configuration file from a folder under Minecraft's data directory and applies it
 * to modules and their settings. onCommand builds the path and reads every line into a list before
 * applying any of them. One kind of line sets a module's toggled state and key; another sets a
 * check, combo or slider Setting found through the settings manager. The folder name, file suffix,
 * field separator and both line prefixes come from a static string table decoded at class load
 * through AES, DES and Base64 XOR helpers, indexed by a parallel int table.
 */
package me.Lanviro.Terror.command.impl;

import de.Hero.settings.Setting;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.Lanviro.Terror.Terror;
import me.Lanviro.Terror.command.Command;
import me.Lanviro.Terror.module.Module;

import net.minecraft.client.Minecraft;

public class ConfigLoad extends Command {

    /**
     * Both fields are overwritten on every command run, so they hold only the folder and file from
     * the most recent call.
     */
    private File dir;
    private File dataFile;
    private static String[] stringConstants;
    /**
     * Each of the eleven entries evaluates to its own index, 0 through 10. Entry 10 sizes the
     * string table, and entry 8 is the DES key length.
     */
    private static int[] intConstants;

    static {
        // The int table must exist before the strings, since the decryptors and every table index
        // read it.
        initIntConstants();
        initStringConstants();
    }

    // Decrypts a Base64 payload with a key derived from the digest of the given password
    private static String decryptAes(String encoded, String password) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)),
                    "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onCommand(String[] args, String command) {
        // With no arguments nothing happens; otherwise args[0] is the config name, and any further
        // arguments are ignored.
        if (isPositive(args.length)) {
            String configName = args[intConstants[0]];
            dir = new File(Minecraft.getMinecraft().mcDataDir, stringConstants[intConstants[5]]);
            // mkdir creates only the last path element; if that fails, the file read below fails
            // as well and is caught.
            if (isZero(dir.exists() ? 1 : 0)) {
                dir.mkdir();
            }
            // The file name is the config name followed by table entry 6, placed inside dir.
            dataFile = new File(dir, configName + stringConstants[intConstants[6]]);
            ArrayList<String> lines = new ArrayList<String>();
            try {
                // A missing or unreadable file ends up in the catch with lines still empty, so the
                // loop applies nothing and no success message appears. An exception partway
                // through the read still applies the lines already collected.
                BufferedReader reader = new BufferedReader(new FileReader(dataFile));
                String line = reader.readLine();
                while (!isNull(line)) {
                    lines.add(line);
                    line = reader.readLine();
                }
                reader.close();
                // This message is printed only after the whole file was read without an exception.
                Terror.addChatMessage(stringConstants[intConstants[4]] + configName);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Each line is either a module entry (name, toggled, key) or a setting entry (setting, module, value)
            for (String line : lines) {
                // String.split treats entry 7 as a regular expression. The branches below read
                // fields up to index 3, so a matching line with fewer than four parts throws out
                // of onCommand and skips all later lines.
                String[] parts = line.split(stringConstants[intConstants[7]]);
                // The prefix is tested against the lower-cased line, so it matches in any letter
                // case, while the fields in parts keep their original case.
                if (isNonZero(line.toLowerCase().startsWith(stringConstants[intConstants[8]]) ? 1 : 0)) {
                    Module module = Terror.instance.moduleManager.getModuleByName(parts[intConstants[1]]);
                    if (isNotNull(module)) {
                        // parseBoolean yields true only for "true" in any letter case, so any
                        // other text turns the module off.
                        module.setToggled(Boolean.parseBoolean(parts[intConstants[2]]));
                        // The key field must be a decimal int; anything else throws
                        // NumberFormatException out of the method, and later lines are not
                        // applied.
                        module.setKey(Integer.parseInt(parts[intConstants[3]]));
                    }
                } else if (isNonZero(line.toLowerCase().startsWith(stringConstants[intConstants[9]]) ? 1 : 0)) {
                    // On setting lines the module name is field 2 and the setting name is field 1,
                    // the opposite order from module lines.
                    Module module = Terror.instance.moduleManager.getModuleByName(parts[intConstants[2]]);
                    if (isNotNull(module)) {
                        Setting setting = Terror.instance.settingsManager.getSettingByClass(parts[intConstants[1]], module);
                        if (isNotNull(setting)) {
                            // These are three independent ifs rather than else branches, so a
                            // setting that reports more than one type receives every matching
                            // conversion of field 3.
                            if (isNonZero(setting.isCheck() ? 1 : 0)) {
                                setting.setValBoolean(Boolean.parseBoolean(parts[intConstants[3]]));
                            }
                            if (isNonZero(setting.isCombo() ? 1 : 0)) {
                                setting.setValString(parts[intConstants[3]]);
                            }
                            if (isNonZero(setting.isSlider() ? 1 : 0)) {
                                // A malformed number throws out of onCommand before later lines
                                // are applied.
                                setting.setValDouble(Double.parseDouble(parts[intConstants[3]]));
                            }
                        }
                    }
                }
            }
        }
    }

    private static boolean isLessThan(int left, int right) {
        return left < right;
    }

    // Base64-decodes the input and XORs it with the repeating key
    private static String xorDecode(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intConstants[0];
        for (char current : encoded.toCharArray()) {
            // Key characters are reused in order from index 0, wrapping through the modulo; for
            // example, a 3-character key serves characters 0, 3, 6 with its first character.
            builder.append((char) (current ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(builder);
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    // DES variant: the digest of the password is truncated to the DES key length
    private static String decryptDes(String encoded, String password) {
        try {
            // The digest is cut to intConstants[8], which is 8 bytes, the length a DES key
            // requires.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)),
                    intConstants[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // Mode 2 is Cipher.DECRYPT_MODE; on failure the stack trace is printed and null goes
            // into the table.
            cipher.init(intConstants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static boolean isNotNull(Object value) {
        return value != null;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static void initStringConstants() {
        stringConstants = new String[intConstants[10]];
        stringConstants[intConstants[0]] = decryptDes("", "");
        stringConstants[intConstants[1]] = xorDecode("", "");
        stringConstants[intConstants[2]] = decryptAes("", "");
        stringConstants[intConstants[3]] = decryptDes("", "");
        stringConstants[intConstants[4]] = decryptDes("", "");
        stringConstants[intConstants[5]] = xorDecode("", "");
        stringConstants[intConstants[6]] = xorDecode("", "");
        stringConstants[intConstants[7]] = decryptDes("", "");
        stringConstants[intConstants[8]] = xorDecode("", "");
        stringConstants[intConstants[9]] = decryptAes("", "");
    }

    private static boolean isNull(Object value) {
        return value == null;
    }

    public ConfigLoad() {
        super(stringConstants[intConstants[0]], stringConstants[intConstants[1]], stringConstants[intConstants[2]],
                new String[]{stringConstants[intConstants[3]]});
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    private static void initIntConstants() {
        intConstants = new int[11];
        // 0x16 ^ 0x77 and 0xc7 ^ 0xa6 both give 0x61, so masking 0x61 with its complement yields
        // 0.
        intConstants[0] = (0x16 ^ 0x77) & ~(0xc7 ^ 0xa6);
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
        intConstants[3] = "   ".length();
        intConstants[4] = 0xb1 ^ 0xa4 ^ (0x9f ^ 0x8e);
        intConstants[5] = 0x88 ^ 0x9a ^ (0x54 ^ 0x43);
        // Addition binds tighter than XOR here: 194 ^ 196 gives 6.
        intConstants[6] = 79 + 88 - 132 + 159 ^ 149 + 99 - 205 + 153;
        intConstants[7] = 0x27 ^ 0x2f ^ (0xb3 ^ 0xbc);
        intConstants[8] = 0x4e ^ 0x46;
        intConstants[9] = 0x12 ^ 0x1b;
        intConstants[10] = 0x9f ^ 0x95;
    }
}
