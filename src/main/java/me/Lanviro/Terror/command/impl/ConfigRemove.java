/*
 * Deletes a named config file from a folder under the game data directory and reports the removal
 * in chat. The command's labels, the folder name, the file suffix and the chat text all come from
 * a static string table. That table is built when the class loads: a numbers table is filled
 * first, then the decoding helpers fill the strings. Before deleting, the command compares
 * canonical paths to make sure the target resolves inside the folder.
 */
package me.Lanviro.Terror.command.impl;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.Lanviro.Terror.Terror;
import me.Lanviro.Terror.command.Command;

import net.minecraft.client.Minecraft;

public class ConfigRemove extends Command {
	private File dataFile;
	private File dir;

	public ConfigRemove() {
		// The static initializer has already run here, so the string and number tables the
		// constructor reads are filled.
		super(strings[numbers[0]], strings[numbers[1]], strings[numbers[2]], new String[] { strings[numbers[3]] });
	}

	@Override
	public void onCommand(String[] args, String command) {
		// Only the first argument is read and any extra ones are ignored; with no arguments the
		// command does nothing.
		if (ConfigRemove.isPositive(args.length)) {
			String configName = args[numbers[0]];
			File dir = new File(Minecraft.getMinecraft().mcDataDir, strings[numbers[4]]);
			// The field keeps the last attempted target even when the containment check or the
			// delete fails.
			this.dataFile = new File(dir, configName + strings[numbers[5]]);
			// Canonical paths resolve ".." segments. For example, "../x" resolves to a sibling of
			// the folder, so the startsWith test fails and nothing is deleted.
			if (!ConfigRemove.isInside(dir, this.dataFile)) {
				return;
			}
			// delete returns false when the file is missing or cannot be removed, and in that case
			// no chat message is sent.
			if (!this.dataFile.delete()) {
				return;
			}
			Terror.addChatMessage(strings[numbers[6]] + configName);
		}
	}

	/**
	 * Each slot from 0 to 8 holds its own index value. These values serve as array indices, the
	 * table size, the cipher mode and the key length.
	 */
	private static int[] numbers;
	private static String[] strings;

	// Decodes a Base64 DES ciphertext, keyed by the first 8 bytes of the key's digest
	private static String decryptDes(String encoded, String key) {
		try {
			SecretKeySpec secretKeySpec = new SecretKeySpec(
					Arrays.copyOf(
							MessageDigest.getInstance("")
									.digest(key.getBytes(
											StandardCharsets.UTF_8)),
							numbers[8]),
					"DES");
			Cipher cipher = Cipher.getInstance("DES");
			// numbers[2] is 2, which is the value of Cipher.DECRYPT_MODE.
			cipher.init(numbers[2], secretKeySpec);
			return new String(cipher.doFinal(
					Base64.getDecoder().decode(
							encoded.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception exception) {
			exception.printStackTrace();
			// On any failure the matching string entry ends up null.
			return null;
		}
	}

	// Decodes a Base64 ciphertext, keyed by the full digest of the key
	private static String decryptWithDigestKey(String encoded, String key) {
		try {
			SecretKeySpec secretKeySpec = new SecretKeySpec(
					MessageDigest.getInstance("")
							.digest(key.getBytes(StandardCharsets.UTF_8)),
					"");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(numbers[2], secretKeySpec);
			return new String(cipher.doFinal(
					Base64.getDecoder().decode(
							encoded.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception exception) {
			exception.printStackTrace();
			return null;
		}
	}

	static {
		// The order matters, because initStrings and every decoding helper read numbers.
		ConfigRemove.initNumbers();
		ConfigRemove.initStrings();
	}

	private static boolean isPositive(int value) {
		return value > 0;
	}

	private static boolean isInside(File base, File target) {
		try {
			// Path.startsWith matches whole name elements, so a sibling folder whose name only
			// begins with the same letters does not count as inside.
			return target.getCanonicalFile().toPath().startsWith(base.getCanonicalFile().toPath());
		} catch (IOException exception) {
			// A path that cannot be canonicalized is treated as outside, so the command declines
			// to delete.
			return false;
		}
	}

	private static void initStrings() {
		// This gives seven slots, indices 0 to 6, one for each assignment below.
		strings = new String[numbers[7]];
		ConfigRemove.strings[numbers[0]] = ConfigRemove.decryptWithDigestKey("", "");
		ConfigRemove.strings[numbers[1]] = ConfigRemove.decryptDes("", "");
		ConfigRemove.strings[numbers[2]] = ConfigRemove.decryptDes("", "");
		ConfigRemove.strings[numbers[3]] = ConfigRemove.decryptXor("", "");
		ConfigRemove.strings[numbers[4]] = ConfigRemove.decryptWithDigestKey("", "");
		ConfigRemove.strings[numbers[5]] = ConfigRemove.decryptWithDigestKey("", "");
		ConfigRemove.strings[numbers[6]] = ConfigRemove.decryptWithDigestKey("", "");
	}

	// Decodes Base64, then XORs each character with the repeating key
	private static String decryptXor(String encoded, String key) {
		// The XOR runs over the decoded UTF-8 characters, not over raw bytes.
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
				StandardCharsets.UTF_8);
		StringBuilder stringBuilder = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = numbers[0];
		char[] chars = encoded.toCharArray();
		int length = chars.length;
		int index = numbers[0];
		while (ConfigRemove.isLessThan(index, length)) {
			char character = chars[index];
			// The key repeats. With a 3-character key, the character at index 4 is XORed with key
			// character 1.
			stringBuilder.append((char) (character ^ keyChars[keyIndex % keyChars.length]));
			++keyIndex;
			++index;
		}
		return String.valueOf(stringBuilder);
	}

	private static void initNumbers() {
		numbers = new int[9];
		ConfigRemove.numbers[0] = 0;
		// The length of a one-space literal is 1. The next two lines give 2 and 3 the same way.
		ConfigRemove.numbers[1] = " ".length();
		ConfigRemove.numbers[2] = "  ".length();
		ConfigRemove.numbers[3] = "   ".length();
		ConfigRemove.numbers[4] = 4;
		ConfigRemove.numbers[5] = 5;
		ConfigRemove.numbers[6] = 6;
		ConfigRemove.numbers[7] = 7;
		ConfigRemove.numbers[8] = 8;
	}

	private static boolean isLessThan(int left, int right) {
		return left < right;
	}
}
