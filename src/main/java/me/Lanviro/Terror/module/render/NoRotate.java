package me.Lanviro.Terror.module.render;

import de.Hero.settings.Setting;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.Lanviro.Terror.Terror;
import me.Lanviro.Terror.event.EventTarget;
import me.Lanviro.Terror.event.events.EventPacket;
import me.Lanviro.Terror.event.events.EventPreMotionUpdate;
import me.Lanviro.Terror.event.events.EventUpdate;
import me.Lanviro.Terror.module.Category;
import me.Lanviro.Terror.module.Module;

import net.minecraft.network.play.server.S08PacketPlayerPosLook;

public class NoRotate extends Module {

	public NoRotate() {
		super(stringTable[0x0], 0, Category.MISC, stringTable[0x1]);
	}
	
	@Override
	public void onEnable() {
		super.onEnable();
	}
	
	@EventTarget
	public void onPacket(EventPacket event) {
		final String mode = Terror.instance.settingsManager.getSettingByName(stringTable[0xc]).getValString();
		if(mode.equalsIgnoreCase(stringTable[0xd])) {
			if(event.isRecieving() && event.getPacket() instanceof S08PacketPlayerPosLook) {
				mc.thePlayer.rotationPitch = 0;
			}
		}
		if(mode.equalsIgnoreCase(stringTable[0xe])) {
			if(event.isRecieving() && event.getPacket() instanceof S08PacketPlayerPosLook) {
				S08PacketPlayerPosLook packet = (S08PacketPlayerPosLook) event.getPacket();
				packet.yaw = mc.thePlayer.rotationYaw;
				packet.pitch = mc.thePlayer.rotationPitch;
				if(Terror.instance.moduleManager.getModuleByName(stringTable[0xf]).isToggled()) {
					mc.thePlayer.rotationYawHead = packet.yaw;
					mc.thePlayer.renderYawOffset = packet.yaw;
					mc.thePlayer.rotationPitchHead = packet.pitch;
				}
			}
		}
	}
	
	@EventTarget
	public void onUpdate(EventUpdate event) {
		final String mode = Terror.instance.settingsManager.getSettingByName(stringTable[0x6]).getValString();
		this.setDisplayName(stringTable[0x7] + mode + stringTable[0x8]);
	}
	
	@EventTarget
	public void onPre(EventPreMotionUpdate event) {
		final String mode = Terror.instance.settingsManager.getSettingByName(stringTable[0x9]).getValString();
		if(mode.equalsIgnoreCase(stringTable[0xa])) {
			mc.thePlayer.rotationYawHead = event.getYaw();
			mc.thePlayer.renderYawOffset = event.getYaw();
			event.setPitch(0);
			if(Terror.instance.moduleManager.getModuleByName(stringTable[0xb]).isToggled()) {
				mc.thePlayer.rotationPitchHead = event.getPitch();
			}
		}
	}
	
	@Override
	public void setup() {
		final ArrayList<String> options = new ArrayList<>();
		options.add(stringTable[0x2]);
		options.add(stringTable[0x3]);
		final Setting rotations = new Setting(stringTable[0x4], this, stringTable[0x5], options);
		Terror.instance.settingsManager.rSetting(rotations);
	}
	
	@Override
	public void onDisable() {
		super.onDisable();
	}
	
	
	
	
	
	/**
	 * Strings
	 */
	private static String decodeXor(String encoded, String key) {
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder sb = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = intTable[0];
		for (char character : encoded.toCharArray())
			sb.append((char) (character ^ keyChars[keyIndex++ % keyChars.length]));
		return sb.toString();
	}

	private static String decryptDes(String encoded, String key) {
		try {
			SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	private static String decryptCipher(String encoded, String key) {
		try {
			SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(Cipher.DECRYPT_MODE, secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static String[] stringTable;

	private static void initStringTable() {
		stringTable = new String[intTable[16]];
		stringTable[0] = decodeXor("", "");
		stringTable[1] = decryptCipher("", "");
		stringTable[2] = decodeXor("", "");
		stringTable[3] = decodeXor("", "");
		stringTable[4] = decryptCipher("", "");
		stringTable[5] = decryptCipher("", "");
		stringTable[6] = decryptCipher("", "");
		stringTable[7] = decodeXor("", "");
		stringTable[8] = decryptCipher("", "");
		stringTable[9] = decryptCipher("", "");
		stringTable[10] = decodeXor("", "");
		stringTable[11] = decodeXor("", "");
		stringTable[12] = decryptDes("", "");
		stringTable[13] = decodeXor("", "");
		stringTable[14] = decodeXor("", "");
		stringTable[15] = decodeXor("", "");
	}

	/**
	 * intTable
	 */

	private static int[] intTable;

	private static void initIntTable() {
		intTable = new int[17];
		intTable[0] = (44 ^ 97) & ~(48 ^ 125);
		intTable[1] = 1;
		intTable[2] = 2;
		intTable[3] = 3;
		intTable[4] = (209 ^ 157) ^ (109 ^ 37);
		intTable[5] = (153 ^ 156);
		intTable[6] = (101 ^ 99);
		intTable[7] = (144 ^ 151);
		intTable[8] = 50 + 31 - -108 + 14 ^ 41 + 136 - 70 + 88;
		intTable[9] = (44 ^ 37);
		intTable[10] = (83 ^ 42) ^ (178 ^ 193);
		intTable[11] = (37 ^ 124) ^ (144 ^ 194);
		intTable[12] = (206 ^ 194);
		intTable[13] = (21 ^ 24);
		intTable[14] = (45 ^ 35);
		intTable[15] = 50 + 135 - 87 + 62 ^ 107 + 91 - 133 + 110;
		intTable[16] = (31 ^ 15);
	}

	static {
		initIntTable();
		initStringTable();
	}
}
