package me.Lanviro.Terror.module.misc;

import de.Hero.settings.Setting;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.Lanviro.Terror.Terror;
import me.Lanviro.Terror.event.EventTarget;
import me.Lanviro.Terror.event.events.EventUpdate;
import me.Lanviro.Terror.module.Category;
import me.Lanviro.Terror.module.Module;

public class Timer extends Module {

	public Timer() {
	    super(decodedStrings[intConstants[0]], intConstants[0], Category.MISC, decodedStrings[intConstants[1]]);
	}
	
	private static int[] intConstants;
	
	@Override
	public void setup()
	{
	    Terror.instance.settingsManager.rSetting(new Setting(decodedStrings[intConstants[2]], this, 1, 1, 10, isNonZero(intConstants[1])));
	}
	
	@Override
	public void onDisable() 
	{
		super.onDisable();
		mc.timer.timerSpeed = 1.0f;
	}
	
    private static boolean isLessThan(int left, int right) {
	    return left < right;
	}
	
	// Base64-decodes the data and XORs it with the repeating key
	private static String xorDecode(String encoded, String key) {
	    encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
	    final StringBuilder sb = new StringBuilder();
	    final char[] keyChars = key.toCharArray();
	    int keyIndex = intConstants[0];
	    final char[] chars = encoded.toCharArray();
	    final int length = chars.length;
	    int i = intConstants[0];
	    while (isLessThan(i, length)) {
	        final char c = chars[i];
	        sb.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
	        ++keyIndex;
	        ++i;
	    }
	    return String.valueOf(sb);
	}
	
	// Base64-decodes the data and decrypts it, keyed by a digest of the key
	private static String decryptDefault(String data, String key) {
	    try {
	        SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
	        Cipher cipher;
	        (cipher = Cipher.getInstance("")).init(intConstants[2], keySpec);
	        return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
	    }
	    catch (Exception ex) {
	        ex.printStackTrace();
	        return null;
	    }
	}

	private static boolean isNonZero(int value)
	{
	    return value != 0;
	}
	
	@EventTarget
	public void onUpdate(EventUpdate event) 
	{
		double speed = Terror.instance.settingsManager.getSettingByName(decodedStrings[intConstants[3]]).getValDouble();
		String speedString = String.valueOf(new StringBuilder(decodedStrings[intConstants[4]]).append((int)speed).append(decodedStrings[intConstants[5]]));
		this.setDisplayName(speedString);
		mc.timer.timerSpeed = (float)Terror.instance.settingsManager.getSettingByClass(decodedStrings[intConstants[6]], this).getValDouble();
	}
	
	// Base64-decodes the data and decrypts it with DES, keyed by a digest of the key
	private static String decryptDes(String data, String key) {
	    try {
	        MessageDigest sha = MessageDigest.getInstance("");
	        byte[] keyBytes = sha.digest(key.getBytes(StandardCharsets.UTF_8));
	        keyBytes = Arrays.copyOf(keyBytes, intConstants[8]);
	        SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "DES");
	        Cipher cipher = Cipher.getInstance("DES");
	        cipher.init(intConstants[2], secretKey);
	        return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	    return null;
	}
	
	private static String decodedStrings[];
	
	private static void initStrings()
	{
		decodedStrings = new String[intConstants[7]];
		decodedStrings[intConstants[0]] = xorDecode("", "");
		decodedStrings[intConstants[1]] = decryptDes("", "");
		decodedStrings[intConstants[2]] = xorDecode("", "");
		decodedStrings[intConstants[3]] = decryptDefault("", "");
		decodedStrings[intConstants[4]] = decryptDes("", "");
		decodedStrings[intConstants[5]] = decryptDefault("", "");
		decodedStrings[intConstants[6]] = decryptDes("", "");
		
	}
	
	private static void initIntConstants()
	{
		intConstants = new int[9];
		intConstants[0] = (0x59 ^ 0x31 ^ (0xd ^ 0x3f)) & (0xc5 ^ 0xbd ^ (0x44 ^ 0x66) ^ -" ".length());
		intConstants[1] = " ".length();
		intConstants[2] = "  ".length();
		intConstants[3] = "   ".length();
		intConstants[4] = 0xd7 ^ 0x9b ^ (0x77 ^ 0x3f);
		intConstants[5] = 0x75 ^ 0x70;
		intConstants[6] = 0x3b ^ 0x3d;
		intConstants[7] = 76 + 158 - 232 + 180 ^ 95 + 64 - 144 + 162;
		intConstants[8] = 0x9f ^ 0x9a ^ (0x50 ^ 0x5d);
		
		
	}
	
	static
	{
		initIntConstants();
		initStrings();
	}
	
}
