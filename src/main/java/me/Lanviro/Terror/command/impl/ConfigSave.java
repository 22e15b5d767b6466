/*
 * Saves the client's current module and setting state to a named file in a folder under the game's
 * data directory, when the command gets at least one argument. The handler first builds every line
 * in memory: one per module, then one per check, combo or slider setting, each tagged with its
 * parent module's name. Only then does it write the lines to the file and report the config name
 * in chat. Every label, separator and suffix comes from a static string table filled by decoding
 * at class load. That table depends on an integer table, which therefore has to be built first.
 */
package me.Lanviro.Terror.command.impl;

import de.Hero.settings.Setting;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.Lanviro.Terror.Terror;
import me.Lanviro.Terror.command.Command;
import me.Lanviro.Terror.module.Module;

import net.minecraft.client.Minecraft;

public class ConfigSave extends Command {
	
	/**
	 * Set afresh on each save, so they only ever describe the folder and file of the latest run.
	 */
	private File dir;
	private File dataFile;
	
	/**
	 * Filled once in the static block; entries 0 to 3 feed the constructor, and the rest supply
	 * the chat prefix, folder name, file suffix and line labels.
	 */
	private static String[] stringTable;
	/**
	 * Holds the array size, the indexes, the cipher mode and the key length read by the decoding
	 * helpers and initStringTable.
	 */
	private static int[] intTable;
	
	public ConfigSave() {
		super(stringTable[0], stringTable[1], stringTable[2],
				stringTable[3]);
	}

	@Override
	public void onCommand(String[] args, String command) {
		// With no arguments the command does nothing, not even a chat message.
		if (isPositive(args.length)) {
			String configName = args[0];
			
			// The result of mkdir is ignored, so a folder that can't be made only shows up later
			// as a FileNotFoundException.
			this.dir = new File(Minecraft.getMinecraft().mcDataDir,
					stringTable[5]);
			
			if (isZero(this.dir.exists() ? 1 : 0)) {
				this.dir.mkdir();
			}
			
			// The name is the first argument plus the suffix at index 6; a file that already has
			// this name is truncated and overwritten by the PrintWriter.
			this.dataFile = new File(this.dir, String.valueOf(
					new StringBuilder(String.valueOf(configName)).append(
							stringTable[6])));
			ArrayList<String> lines = new ArrayList<String>();
			
			Iterator<Module> moduleIterator = Terror.instance
					.moduleManager.getModules().iterator();
			
			// One line per module: name, toggle state and key
			while (!isZero(moduleIterator.hasNext() ? 1 : 0)) {
				Module module = moduleIterator.next();
				// A module named A, enabled and bound to key 0, gives label 7, "A", separator 8,
				// "true", separator 9, "0".
				lines.add(String.valueOf(new StringBuilder(stringTable[7])
						.append(module.getName()).append(stringTable[8])
						.append(module.isToggled()).append(stringTable[9])
						.append(module.getKey())));
			}
			
			Iterator<Setting> settingIterator = Terror.instance.settingsManager
					.getSettings().iterator();
			
			// One line per setting, formatted by its kind
			while (!isZero(settingIterator.hasNext() ? 1 : 0)) {
				Setting setting = settingIterator.next();
				
				// These three checks are separate ifs, not else-ifs. A setting reporting several
				// kinds writes one line per kind, one reporting none writes nothing, and a null
				// parent module throws here.
				if (isNonZero(setting.isCheck() ? 1 : 0)) {
					lines.add(String.valueOf(new StringBuilder(
							stringTable[10]).append(setting.getName())
							.append(stringTable[11])
							.append(setting.getParentMod().getName())
							.append(stringTable[12]).append(setting
									.getValBoolean())));
				}
				
				if (isNonZero(setting.isCombo() ? 1 : 0)) {
					lines.add(String.valueOf(new StringBuilder(
							stringTable[13]).append(setting.getName())
							.append(stringTable[14])
							.append(setting.getParentMod().getName())
							.append(stringTable[15]).append(setting
									.getValString())));
				}
				
				if (isNonZero(setting.isSlider() ? 1 : 0)) {
					lines.add(String.valueOf(new StringBuilder(
							stringTable[16]).append(setting.getName())
							.append(stringTable[17])
							.append(setting.getParentMod().getName())
							.append(stringTable[18]).append(setting
									.getValDouble())));
				}
			}
			
			PrintWriter out;
			
			try {
				// The file is opened only after every line is built, so an exception while reading
				// modules or settings leaves the file untouched. The output keeps the list order:
				// all modules first, then all settings.
				out = new PrintWriter(this.dataFile);
				Iterator<String> lineIterator = lines.iterator();
				
				while (!isZero(lineIterator.hasNext() ? 1 : 0)) {
					String line = lineIterator.next();
					out.println(line);
				}

				out.close();
				Terror.addChatMessage(String.valueOf(new StringBuilder(
						stringTable[4]).append(configName)));
			} catch (FileNotFoundException e) {
				// On this path no chat message is sent and nothing is written.
				e.printStackTrace();
			}

			try {
				// After a successful write the file already exists and this call does nothing. If
				// opening failed, it tries again to create an empty file.
				this.dataFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
	}
	
	// Decodes a Base64 string with a cipher whose key is a digest of the given key
	private static String cipherDecrypt(String encoded, String key) {
		try {
			SecretKeySpec secretKeySpec = new SecretKeySpec(
					MessageDigest.getInstance("")
					.digest(key.getBytes(StandardCharsets.UTF_8)),
					"");
			
			Cipher cipher = Cipher.getInstance("");
			cipher.init(intTable[2], secretKeySpec);
			
			return new String(cipher.doFinal(Base64.getDecoder().decode(
					encoded.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure, such as a bad key, padding or Base64 input, is printed and returns
			// null, which then ends up in the string table.
			return null;
		}
	}
	
	// Decodes a Base64 string with DES, keyed by the first bytes of a digest of the given key
	private static String desDecrypt(String encoded, String key) {
		try {
			SecretKeySpec secretKeySpec = new SecretKeySpec(
					Arrays.copyOf(MessageDigest.getInstance("")
					.digest(key.getBytes(StandardCharsets.UTF_8)),
					intTable[8]), "DES");
			
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(intTable[2], secretKeySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(encoded.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	// Decodes a Base64 string and XORs it with the repeated key
	private static String xorDecode(String encoded, String key) {
		// The Base64 bytes are read as UTF-8 before the XOR, so the XOR works on characters, not
		// raw bytes.
		encoded = new String(Base64.getDecoder().decode(
				encoded.getBytes(StandardCharsets.UTF_8)),
				StandardCharsets.UTF_8);
		
		StringBuilder result = new StringBuilder();
		
		char[] secret = key.toCharArray();
		
		int index = intTable[0];
		
		char[] chars = encoded.toCharArray();
		int length = chars.length;
		
		int position = intTable[0];
		
		// The index and position advance together and the key index wraps at the key length, so a
		// two-character key alternates between its characters.
		for (; isLessThan(position, length); ++index) {
			char ch = chars[position];
			result.append((char) (ch ^ secret[index % secret.length]));
			++position;
		}

		return String.valueOf(result);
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

	private static boolean isLessThan(int left, int right) {
		return left < right;
	}

	private static void initStringTable() {
		// Each slot is addressed through intTable, so those entries must be distinct and smaller
		// than the array size.
		stringTable = new String[intTable[19]];
		stringTable[intTable[0]] = xorDecode("", "");
		stringTable[intTable[1]] = desDecrypt("", "");
		stringTable[intTable[2]] = xorDecode("", "");
		stringTable[intTable[3]] = desDecrypt("", "");
		stringTable[intTable[4]] = xorDecode("", "");
		stringTable[intTable[5]] = xorDecode("", "");
		stringTable[intTable[6]] = xorDecode("", "");
		stringTable[intTable[7]] = desDecrypt("", "");
		stringTable[intTable[8]] = desDecrypt("", "");
		stringTable[intTable[9]] = xorDecode("", "");
		stringTable[intTable[10]] = desDecrypt("", "");
		stringTable[intTable[11]] = cipherDecrypt("", "");
		stringTable[intTable[12]] = cipherDecrypt("", "");
		stringTable[intTable[13]] = cipherDecrypt("", "");
		stringTable[intTable[14]] = xorDecode("", "");
		stringTable[intTable[15]] = desDecrypt("", "");
		stringTable[intTable[16]] = cipherDecrypt("", "");
		stringTable[intTable[17]] = xorDecode("", "");
		stringTable[intTable[18]] = xorDecode("", "");
	}

	private static void initIntTable() {
		intTable = new int[20];
		intTable[0] = (0x1E ^ 7 ^ (0xA7 ^ 0x81)) & (0xCC ^ 0xAC ^ (0x6D
				^ 0x32) ^ -" ".length());
		intTable[1] = " ".length();
		intTable[2] = "  ".length();
		intTable[3] = "   ".length();
		intTable[4] = 0x3B ^ 0x6D ^ (0x66 ^ 0x34);
		intTable[5] = 136 + 77 - 92 + 32 ^ 20 + 20 - 3 + 119;
		intTable[6] = 93 + 82 - 106 + 101 ^ 169 + 112 - 234 + 125;
		intTable[7] = 0x37 ^ 0x30;
		intTable[8] = 0xA0 ^ 0xA8;
		intTable[9] = 0x27 ^ 0x63 ^ (0xD ^ 0x40);
		intTable[10] = 152 + 104 - 88 + 5 ^ 75 + 52 - 85 + 125;
		intTable[11] = 0x83 ^ 0x88;
		intTable[12] = 0xA5 ^ 0xA9;
		intTable[13] = 0x1D ^ 0x10;
		intTable[14] = 0x55 ^ 0x5B ^ (4 ^ 1) & ~(0x7D ^ 0x78);
		intTable[15] = 23 + 96 - 81 + 109 ^ 120 + 84 - 92
				+ 44;
		intTable[16] = 0x94 ^ 0x84;
		intTable[17] = 0x4D ^ 0x5C;
		intTable[18] = 0x98 ^ 0x8A;
		intTable[19] = 176 + 125 - 231 + 140 ^ 146 + 9 - 54
				+ 92;
	}
	
	static {
		// This order is required, because initStringTable and the helpers it calls read intTable
		// for the size, the indexes and the cipher settings.
		initIntTable();
		ConfigSave.initStringTable();
	}
}
