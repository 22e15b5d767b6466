package me.Lanviro.Terror.module.render;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.Lanviro.Terror.event.EventTarget;
import me.Lanviro.Terror.event.events.EventHurtCam;
import me.Lanviro.Terror.module.Category;
import me.Lanviro.Terror.module.Module;

public class NoHurtCam extends Module {
	
	public NoHurtCam() {
		super(stringTable[0], 0, Category.RENDER, stringTable[1]);
	}

	@Override
	public void onEnable() {
		super.onEnable();
	}
	
	@Override
	public void onDisable() {
		super.onDisable();
	}
	
	@EventTarget
	public void onPre(EventHurtCam event) {
		if (event.isPre()) {
			event.setCancelled(true);
		}
	}
	
	
	
	
	
	/**
	 * Strings
	 */
		private static String decryptDes(String encoded, String key) {
			try {
				SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intTable[3]), "DES");
				Cipher cipher = Cipher.getInstance("DES");
				cipher.init(intTable[2], secretKey);
				return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}

		private static String decryptBlowfish(String encoded, String key) {
			try {
				SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
				Cipher cipher = Cipher.getInstance("Blowfish");
				cipher.init(intTable[2], secretKey);
				return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}

	private static String[] stringTable;

	private static void initStringTable() {
		stringTable = new String[intTable[2]];
		stringTable[0] = decryptDes("", "vejct");
		stringTable[1] = decryptBlowfish("", "YCiit");
	}
	
	/**
	 * intTable
	 */

	private static int[] intTable;

	private static void initIntTable() {
		intTable = new int[4];
		intTable[0] = (0x32 ^ 0x3c) & ~(0x56 ^ 0x58);
		intTable[1] = 1;
		intTable[2] = 2;
		intTable[3] = 0x9d ^ 0x95;
	}

	static {
		initIntTable();
		initStringTable();
	}

}
