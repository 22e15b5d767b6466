package me.Lanviro.Terror.module.render;

import de.Hero.settings.Setting;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.Lanviro.Terror.Terror;
import me.Lanviro.Terror.event.EventTarget;
import me.Lanviro.Terror.event.events.EventPacket;
import me.Lanviro.Terror.event.events.EventUpdate;
import me.Lanviro.Terror.module.Category;
import me.Lanviro.Terror.module.Module;

import net.minecraft.client.Minecraft;
import net.minecraft.network.play.server.S03PacketTimeUpdate;

public class TimeChanger extends Module {

	
	   private static int[] intConstants;


	    private static String[] stringTable;




	    static {
	        initIntConstants();
	        initStringTable();
	    }
	    @Override
	    public void onEnable() {
	        super.onEnable();
	    }

	    private static String decodeXorBase64(String encoded, String key) {
	        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
	        final StringBuilder sb = new StringBuilder();
	        final char[] keyChars = key.toCharArray();
	        int keyIndex = intConstants[0];
	        for (char character : encoded.toCharArray()) {
	            sb.append((char)(character ^ keyChars[keyIndex % keyChars.length]));
	            keyIndex++;
	        }
	        return String.valueOf(sb);
	    }

	public TimeChanger(){
		   super(stringTable[intConstants[0]], intConstants[0], Category.RENDER, stringTable[intConstants[1]]);
	        toggle();
	    }
	    private static boolean isLessThan(final int left, final int right) {
	        return left < right;
	    }
	    

	    
	    private static void initStringTable() {
	        stringTable = new String[intConstants[6]];
	        stringTable[intConstants[0]] = decodeXorBase64("", "");
	        stringTable[intConstants[1]] = decryptAes("", "");
	        stringTable[intConstants[2]] = decryptDes("", "");
	        stringTable[intConstants[3]] = decryptDes("", "");
	        stringTable[intConstants[4]] = decryptAes("", "");
	        stringTable[intConstants[5]] = decryptAes("", "");
	    }
	    
	    private static void initIntConstants() {
	        intConstants = new int[8];
	        intConstants[0] = (0xFB ^ 0xAC) & ~(0x56 ^ 0x1);
	        intConstants[1] = " ".length();
	        intConstants[2] = "  ".length();
	        intConstants[3] = "   ".length();
	        intConstants[4] = (0x93 ^ 0x97);
	        intConstants[5] = (0x3A ^ 0x3F);
	        intConstants[6] = ((0x82 ^ 0xBB) ^ (0x23 ^ 0x1C));
	        intConstants[7] = (0x44 ^ 0x4C);
	    }
	    private static String decryptAes(final String encoded, final String key) {
	        String decrypted = null;
	        try {
	            final byte[] digest = MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));
	            final SecretKeySpec secretKeySpec = new SecretKeySpec(digest, "");
	            final Cipher cipher = Cipher.getInstance("");
	            cipher.init(intConstants[2], secretKeySpec);
	            decrypted = new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
	        }
	        catch (Exception ex) {
	            ex.printStackTrace();
	        }
	        return decrypted;
	    }
	    
	    @EventTarget
	    public void onUpdate(final EventUpdate eventUpdate) {

	            this.setDisplayName(String.valueOf(new StringBuilder(stringTable[intConstants[3]]).append(Terror.instance.settingsManager.getSettingByName(stringTable[intConstants[4]]).getValDouble())));
	            Minecraft.theWorld.setWorldTime((long)Terror.instance.settingsManager.getSettingByName(stringTable[intConstants[5]]).getValDouble());
	    }    
	    
	    @Override
	    public void setup() {

	        Terror.instance.settingsManager.rSetting(new Setting(stringTable[intConstants[2]], this, 16.0, 1.0, 25.0, intConstants[1] != 0));
	    }
	    
	    private static String decryptDes(final String encoded, final String key) {
	        String decrypted = null;
	        try {
	            final byte[] keyBytes = Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[7]);
	            final SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "DES");
	            final Cipher cipher = Cipher.getInstance("DES");
	            cipher.init(intConstants[2], secretKeySpec);
	            decrypted = new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
	        }
	        catch (Exception ex) {
	            ex.printStackTrace();
	        }
	        return decrypted;
	    }
	    private static boolean isNonZero(final int value) {
	        return value != 0;
	    }
	    @EventTarget
	    public void onPacket(final EventPacket eventPacket) {
	        // Block server time updates so the custom time stays
	        if (isNonZero(eventPacket.getPacket() instanceof S03PacketTimeUpdate ? 1 : 0)) {
	            eventPacket.setCancelled(intConstants[1] != 0);
	        }
	    }
	
	@Override
	public void onDisable() {
		 toggle();
	}
}
