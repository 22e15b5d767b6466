package me.Lanviro.Terror.module.skyblock;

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
import me.Lanviro.Terror.util.Timer;

import net.minecraft.block.Block;
import net.minecraft.block.BlockNetherWart;
import net.minecraft.network.play.server.S08PacketPlayerPosLook;

import org.lwjgl.input.Mouse;

public class AutoFarm extends Module {
	Timer timer = new Timer();
	private boolean prevPosZSaved;
	private float posX;
	private float posZ;
	private float prevPosZ;
	private float prevPosX;
	private boolean canGoLeft;
	private boolean canGoRight;
	private boolean canGoForward;
	private boolean canGoBack;

	// the integer table must be filled before the string table, which indexes into it
	static {
		initIntConstants();
		initStringConstants();
	}

	@EventTarget
	public void onPre(EventPreMotionUpdate event) {
		this.posX = (float) event.getX();
	}

	public AutoFarm() {
		super(stringConstants[intConstants[0x0]], intConstants[0x0], Category.SKYBLOCK, stringConstants[intConstants[0x1]]);

		canGoLeft = intConstants[0x1] != 0x0;
		canGoRight = intConstants[0x0] != 0x0;
		canGoForward = intConstants[0x1] != 0x0;
		canGoBack = intConstants[0x0] != 0x0;
		prevPosZSaved = intConstants[0x0] != 0x0;
	}

	@Override
	public void onDisable() {
		super.onDisable();
		mc.gameSettings.keyBindForward.pressed = intConstants[0x0] != 0x0;
		mc.gameSettings.keyBindLeft.pressed = intConstants[0x0] != 0x0;
		mc.gameSettings.keyBindAttack.pressed = intConstants[0x0] != 0x0;
		mc.gameSettings.keyBindRight.pressed = intConstants[0x0] != 0x0;
		mc.gameSettings.keyBindBack.pressed = intConstants[0x0] != 0x0;
		canGoForward = intConstants[0x1] != 0x0;
		canGoBack = intConstants[0x0] != 0x0;

	}

	@EventTarget
	public void onUpdate(EventUpdate event) {
		String mode = Terror.instance.settingsManager.getSettingByClass(stringConstants[intConstants[0x7]], this).getValString();

		if (isNonZero(mode.equalsIgnoreCase(stringConstants[intConstants[0x8]]) ? 0x1 : 0x0)) {
			mc.thePlayer.rotationYaw = -90f;
			posZ = (float) mc.thePlayer.posZ;
		}
		if (isNull(mc.currentScreen) && isNotNull(mc.thePlayer) && isNotNull(mc.theWorld)) {
			if (isNotNull(mc.objectMouseOver) && isNotNull(mc.objectMouseOver.getBlockPos())) {
				if (isNull(mc.objectMouseOver.entityHit)) {
					if (isZero(Mouse.isButtonDown(intConstants[0x0]) ? 0x1 : 0x0)) {
						Block block = mc.theWorld.getBlockState(mc.objectMouseOver.getBlockPos()).getBlock();

						if (isNonZero(mode.equalsIgnoreCase(stringConstants[intConstants[0x9]]) ? 0x1 : 0x0)) {

							mc.thePlayer.rotationPitch = 20f;
							mc.thePlayer.rotationYaw = 180;
							if (isNonZero(block instanceof BlockNetherWart ? 0x1 : 0x0)) {
								mc.gameSettings.keyBindAttack.pressed = intConstants[0x1] != 0x0;
							} else {
								mc.gameSettings.keyBindAttack.pressed = intConstants[0x0] != 0x0;
							}
							if (isZero(mc.thePlayer.isCollidedHorizontally ? 0x1 : 0x0)) {
								mc.gameSettings.keyBindLeft.pressed = intConstants[0x0] != 0x0;
								mc.gameSettings.keyBindRight.pressed = intConstants[0x1] != 0x0;
								mc.gameSettings.keyBindForward.pressed = intConstants[0x0] != 0x0;
							} else {

								mc.gameSettings.keyBindForward.pressed = intConstants[0x1] != 0x0;
								mc.gameSettings.keyBindRight.pressed = intConstants[0x0] != 0x0;
								mc.gameSettings.keyBindLeft.pressed = intConstants[0x1] != 0x0;
							}
						}
						if (isNonZero(mode.equalsIgnoreCase(stringConstants[intConstants[0xa]]) ? 0x1 : 0x0)) {

							if (isNonZero(canGoForward ? 0x1 : 0x0)) {
								mc.gameSettings.keyBindForward.pressed = intConstants[0x1] != 0x0;
								mc.gameSettings.keyBindAttack.pressed = intConstants[0x1] != 0x0;
								mc.gameSettings.keyBindBack.pressed = intConstants[0x0] != 0x0;
								mc.gameSettings.keyBindLeft.pressed = intConstants[0x0] != 0x0;
							}

							if (isNonZero(canGoBack ? 0x1 : 0x0)) {
								mc.gameSettings.keyBindBack.pressed = intConstants[0x1] != 0x0;
								mc.gameSettings.keyBindForward.pressed = intConstants[0x0] != 0x0;
								mc.gameSettings.keyBindAttack.pressed = intConstants[0x1] != 0x0;
								mc.gameSettings.keyBindLeft.pressed = intConstants[0x0] != 0x0;

							}

							if (isNonZero(mc.thePlayer.isCollidedHorizontally ? 0x1 : 0x0)) {

								if (isNonZero(canGoBack ? 0x1 : 0x0)) {

									if (isZero(prevPosZSaved ? 0x1 : 0x0)) {
										prevPosZ = posZ;
										prevPosZSaved = intConstants[0x1] != 0x0;
									}
									if (isNegative(compareFloats(Math.abs(posZ - prevPosZ), 0.5f))) {
										mc.gameSettings.keyBindLeft.pressed = intConstants[0x1] != 0x0;
										mc.gameSettings.keyBindAttack.pressed = intConstants[0x0] != 0x0;
									} else {
										mc.gameSettings.keyBindLeft.pressed = intConstants[0x0] != 0x0;
										canGoForward = intConstants[0x1] != 0x0;
										canGoBack = intConstants[0x0] != 0x0;
										prevPosZSaved = intConstants[0x0] != 0x0;
									}
								}

								if (isNonZero(canGoForward ? 0x1 : 0x0)) {
									if (isZero(prevPosZSaved ? 0x1 : 0x0)) {
										prevPosZ = posZ;
										prevPosZSaved = intConstants[0x1] != 0x0;
									}
									if (isNegative(compareFloats(Math.abs(posZ - prevPosZ), 0.5f))) {
										mc.gameSettings.keyBindLeft.pressed = intConstants[0x1] != 0x0;
									} else {
										mc.gameSettings.keyBindLeft.pressed = intConstants[0x0] != 0x0;
										canGoForward = intConstants[0x0] != 0x0;
										canGoBack = intConstants[0x1] != 0x0;
										prevPosZSaved = intConstants[0x0] != 0x0;

									}
								}
							}
						}
					}
				}
			}
		}
	}

	private static String decodeBase64Xor(String str, String key) {
		str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder stringBuilder = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = intConstants[0x0];
		char[] chars = str.toCharArray();
		int length = chars.length;
		for (int i = intConstants[0x0]; isLess(i, length); ++i) {
			char character = chars[i];
			stringBuilder.append((char) (character ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
		}
		return String.valueOf(stringBuilder);
	}

	private static String decryptWithDigestKey(String toDecrypt, String startKey) {
		try {
			MessageDigest messageDigest = MessageDigest.getInstance("");
			byte[] digestOfPassword = messageDigest.digest(startKey.getBytes(StandardCharsets.UTF_8));
			SecretKeySpec key = new SecretKeySpec(digestOfPassword, "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(intConstants[0x2], key);
			byte[] decryptedBytes = cipher.doFinal(Base64.getDecoder().decode(toDecrypt.getBytes(StandardCharsets.UTF_8)));
			return new String(decryptedBytes, StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static String decryptDes(String toDecrypt, String startKey) {
		try {
			MessageDigest messageDigest = MessageDigest.getInstance("");
			byte[] digestOfPassword = messageDigest.digest(startKey.getBytes(StandardCharsets.UTF_8));
			SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(digestOfPassword, intConstants[0x8]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(intConstants[0x2], key);
			byte[] decryptedBytes = cipher.doFinal(Base64.getDecoder().decode(toDecrypt.getBytes(StandardCharsets.UTF_8)));
			return new String(decryptedBytes, StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@EventTarget
	public void onPacket(EventPacket event) {
		if (isNonZero(event.getPacket() instanceof S08PacketPlayerPosLook ? 0x1 : 0x0) && isNonZero(Terror.instance.settingsManager.getSettingByClass(stringConstants[intConstants[0xb]], this).getValBoolean() ? 0x1 : 0x0)) {

			this.toggle();
		}
	}

	private static boolean isNegative(int value) {
		return value < 0;
	}

	private static boolean isNull(Object object) {
		return object == null;
	}

	private static void initStringConstants() {
		stringConstants = new String[intConstants[0xc]];
		stringConstants[intConstants[0x0]] = decodeBase64Xor("", "");
		stringConstants[intConstants[0x1]] = decryptDes("", "");
		stringConstants[intConstants[0x2]] = decodeBase64Xor("", "");
		stringConstants[intConstants[0x3]] = decodeBase64Xor("", "");
		stringConstants[intConstants[0x4]] = decryptDes("", "");
		stringConstants[intConstants[0x5]] = decryptWithDigestKey("", "");
		stringConstants[intConstants[0x6]] = decryptWithDigestKey("", "");
		stringConstants[intConstants[0x7]] = decryptDes("", "");
		stringConstants[intConstants[0x8]] = decodeBase64Xor("", "");
		stringConstants[intConstants[0x9]] = decryptWithDigestKey("", "");
		stringConstants[intConstants[0xa]] = decryptWithDigestKey("", "");
		stringConstants[intConstants[0xb]] = decryptDes("", "");
	}

	private static int compareFloats(float left, float right) {
		return (left < right) ? -1 : ((left == right) ? 0 : 1);
	}


	private static boolean isLess(int a, int b) {
		return a < b;
	}

	@Override
	public void setup() {
		Terror.instance.settingsManager.rSetting(new Setting(stringConstants[intConstants[0x2]], this, intConstants[0x1] != 0x0));
		ArrayList<String> options = new ArrayList<>();
		options.add(stringConstants[intConstants[0x3]]);
		options.add(stringConstants[intConstants[0x4]]);
		Terror.instance.settingsManager.rSetting(new Setting(stringConstants[intConstants[0x5]], this, stringConstants[intConstants[0x6]], options));
	}

	private static boolean isNonZero(int value) {
		return value != 0;
	}

	private static boolean isZero(int value) {
		return value == 0;
	}

	private static boolean isNotNull(Object object) {
		return object != null;
	}

	@Override
	public void onEnable() {
		super.onEnable();
		timer.reset();
	}

	private static void initIntConstants() {
		intConstants = new int[0xd];
		intConstants[0x0] = 0x0;
		intConstants[0x1] = 0x1;
		intConstants[0x2] = 0x2;
		intConstants[0x3] = 0x3;
		intConstants[0x4] = 0x4;
		intConstants[0x5] = 0x5;
		intConstants[0x6] = 0x6;
		intConstants[0x7] = 0x7;
		intConstants[0x8] = 0x8;
		intConstants[0x9] = 0x9;
		intConstants[0xa] = 0xa;
		intConstants[0xb] = 0xb;
		intConstants[0xc] = 0xc;
	}

	private static int[] intConstants;
	private static String[] stringConstants;
}
