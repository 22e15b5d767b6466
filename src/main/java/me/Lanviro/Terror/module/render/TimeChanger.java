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

	    private static String decodeXorBase64(String s, String s2) {
	        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
	        final StringBuilder sb = new StringBuilder();
	        final char[] charArray = s2.toCharArray();
	        int length = intConstants[0];
	        for (char c : s.toCharArray()) {
	            sb.append((char)(c ^ charArray[length % charArray.length]));
	            length++;
	        }
	        return String.valueOf(sb);
	    }

	public TimeChanger(){
		   super(stringTable[intConstants[0]], intConstants[0], Category.RENDER, stringTable[intConstants[1]]);
	        toggle();
	    }
	    private static boolean isLessThan(final int n, final int n2) {
	        return n < n2;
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
	    private static String decryptAes(final String s, final String s2) {
	        String s3 = null;
	        try {
	            final byte[] digest = MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8));
	            final SecretKeySpec key = new SecretKeySpec(digest, "");
	            final Cipher instance = Cipher.getInstance("");
	            instance.init(intConstants[2], key);
	            s3 = new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
	        }
	        catch (Exception ex) {
	            ex.printStackTrace();
	        }
	        return s3;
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
	    
	    private static String decryptDes(final String s, final String s2) {
	        String s3 = null;
	        try {
	            final byte[] copy = Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), intConstants[7]);
	            final SecretKeySpec key = new SecretKeySpec(copy, "DES");
	            final Cipher instance = Cipher.getInstance("DES");
	            instance.init(intConstants[2], key);
	            s3 = new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
	        }
	        catch (Exception ex) {
	            ex.printStackTrace();
	        }
	        return s3;
	    }
	    private static boolean isNonZero(final int n) {
	        return n != 0;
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
