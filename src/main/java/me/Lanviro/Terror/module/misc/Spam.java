package me.Lanviro.Terror.module.misc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.Lanviro.Terror.event.EventTarget;
import me.Lanviro.Terror.event.events.EventUpdate;
import me.Lanviro.Terror.module.Category;
import me.Lanviro.Terror.module.Module;

public class Spam extends Module {

	
	me.Lanviro.Terror.util.Timer timer = new me.Lanviro.Terror.util.Timer();

	
	public Spam() {
	    super(decodedStrings[intConstants[0]], intConstants[0], Category.MISC, decodedStrings[intConstants[1]]);
	}
	
	
	@EventTarget
	public void onUpdate(EventUpdate event) 
	{
		if(isNonZero(timer.hasTimeElapsed(1000, isNonZero(intConstants[1]))?1:0))
		{
			mc.thePlayer.sendChatMessage(String.valueOf(new StringBuilder(decodedStrings[intConstants[2]]).append(Math.random())));
		}
		
	}
	
	private static boolean isNonZero(int value)
	{
	    return value != 0;
	}
	
	private static String decodedStrings[];
	
	private static int intConstants[];
	
	// Base64-decodes the data and decrypts it with DES, keyed by a digest of the key
	private static String decryptDes(String data, String key) {
	    try {
	        MessageDigest sha = MessageDigest.getInstance("");
	        byte[] keyBytes = sha.digest(key.getBytes(StandardCharsets.UTF_8));
	        keyBytes = Arrays.copyOf(keyBytes, intConstants[4]);
	        SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "DES");
	        Cipher cipher = Cipher.getInstance("DES");
	        cipher.init(intConstants[2], secretKey);
	        return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	    return null;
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
	
	private static void initStrings()
	{
		decodedStrings = new String[intConstants[3]];
		decodedStrings[intConstants[0]] = xorDecode("", "");
		decodedStrings[intConstants[1]] = decryptDefault("", "");
		decodedStrings[intConstants[2]] = decryptDes("", "");
		
	}
	
	private static void initIntConstants()
	{
		intConstants = new int[5];
		intConstants[0] = (0x4e ^ 8) & ~(0x1b ^ 0x5d);
		intConstants[1] = " ".length();
		intConstants[2] = "  ".length();
		intConstants[3] = "   ".length();
		intConstants[4] = 0x94 ^ 0xc4 ^ (0xee ^ 0xb6);
		
		
	}
	
	static
	{
		initIntConstants();
		initStrings();
	}

}
