package me.Lanviro.Terror.module.misc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.Lanviro.Terror.module.Category;
import me.Lanviro.Terror.module.Module;
import me.Lanviro.Terror.util.ColorUtils;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.ScaledResolution;

public class SuperHeroFX extends Module {

	private int color;
	ScaledResolution scaledresolution;
	FontRenderer fr;
	me.Lanviro.Terror.util.Timer timer;
	
    private static int[] intConstants;
	
    private static String[] decodedStrings;
	
	public SuperHeroFX() {
	    super(decodedStrings[intConstants[0x0]], intConstants[0], Category.MISC, decodedStrings[intConstants[1]]);
		this.color = ColorUtils.getRainbow(4.0f, 0.4f, 1.0f);
		this.fr = mc.fontRendererObj;
		this.scaledresolution = new ScaledResolution(mc);
		this.timer = new me.Lanviro.Terror.util.Timer();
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
	
	private static void initStrings()
	{
		decodedStrings = new String[intConstants[2]];
		decodedStrings[intConstants[0]] = xorDecode("", "");
		decodedStrings[intConstants[1]] = decryptDes("", "");
		
	}
	
	private static void initIntConstants()
	{
		intConstants = new int[4];
		intConstants[0] = (0x2c ^ 0x63) & ~(0x77 ^ 0x38);
		intConstants[1] = " ".length();
		intConstants[2] = "  ".length();
		intConstants[3] = 0x36 ^ 0x3e;
		
		
	}
	
	static
	{
		initIntConstants();
		initStrings();
	}
	
	// Base64-decodes the data and decrypts it with DES, keyed by a digest of the key
	private static String decryptDes(String data, String key) {
	    try {
	        MessageDigest sha = MessageDigest.getInstance("");
	        byte[] keyBytes = sha.digest(key.getBytes(StandardCharsets.UTF_8));
	        keyBytes = Arrays.copyOf(keyBytes, intConstants[3]);
	        SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "DES");
	        Cipher cipher = Cipher.getInstance("DES");
	        cipher.init(intConstants[2], secretKey);
	        return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	    return null;
	}

}
