package me.Lanviro.Terror.module.movement;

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
import me.Lanviro.Terror.event.events.EventPreMotionUpdate;
import me.Lanviro.Terror.event.events.EventUpdate;
import me.Lanviro.Terror.module.Category;
import me.Lanviro.Terror.module.Module;
import me.Lanviro.Terror.util.PlayerUtils;
import me.Lanviro.Terror.util.TimerUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.network.play.client.C03PacketPlayer;

public class Step extends Module {
	TimerUtils timer = new TimerUtils();
	private static int[] indexTable;
      private static String[] stringTable;



	
	static {
      initIndexTable( );
      initStringTable( );
   }
	
	
	 private static void initIndexTable( )
	   {
	      indexTable = new int[18];
	      
	      indexTable[0] = (0xDC ^ 0x8A) & ~(0xC4 ^ 0x92);
	      indexTable[1] = 80 + 65 - -17 + 17 ^ 148 + 106 - 138 + 33;
	      indexTable[2] = " ".length( );
	      indexTable[3] = "  ".length( );
	      indexTable[4] = "   ".length( );
	      indexTable[5] = 0x97 ^ 0x93;
	      indexTable[6] = 0x99 ^ 0x9C;
	      indexTable[7] = 0xC9 ^ 0xB8 ^ (0xD8 ^ 0xAF);
	      indexTable[8] = 0x1C ^ 0x1B;
	      indexTable[9] = 0x86 ^ 0x90 ^ (0x7C ^ 0x62);
	      indexTable[10] = 0x3E ^ 0x37;
	      indexTable[11] = 12 + 8 - -4 + 178 ^ 164 + 131 - 206 + 103;
	      indexTable[12] = 0x98 ^ 0x93;
	      indexTable[13] = 0xE ^ 0x37 ^ (0x7B ^ 0x4E);
	      indexTable[14] = 116 + 2 - 57 + 83 ^ 155 + 108 - 220 + 114;
	      indexTable[15] = (0x94 ^ 0xC3) & ~(0xD8 ^ 0x8F) ^ (0x24 ^ 0x2A);
	      indexTable[16] = 0xAA ^ 0x81 ^ (0x4E ^ 0x6A);
	      indexTable[17] = 7 + 111 - 26 + 75 ^ 52 + 132 - 152 + 151;
	   }
   
   
	    @Override
	    public void setup() {
		      ArrayList<String> modes = new ArrayList<String>();
		      modes.add(stringTable[indexTable[3]]);
		      modes.add(stringTable[indexTable[4]]);
		      modes.add(stringTable[indexTable[5]]);
		      modes.add(stringTable[indexTable[6]]);
		      Terror.instance.settingsManager.rSetting(
		        new Setting(stringTable[indexTable[7]], this, stringTable[indexTable[8]], modes));
		    }
	    

	    
	    
	
	 private static boolean isZero( final int value )
	   {
	      return value == 0;
	   }
	 private static boolean isNonZero( final int value )
	   {
	      return value != 0;
	   }
	 private static boolean isLessThan( final int left, final int right )
	   {
	      return left < right;
	   }
	 private static void initStringTable( )
	   {
	      stringTable = new String[indexTable[17]];
	      stringTable[ indexTable[0]] = decryptAes("", "");
	      stringTable[ indexTable[2]] = decryptDes("", "");
	      stringTable[ indexTable[3]] = decryptDes("", "");
	      stringTable[ indexTable[4]] = decryptDes("", "");
	      stringTable[ indexTable[5]] = decryptDes("", "");
	      stringTable[ indexTable[6]] = decodeXor("", "");
	      stringTable[ indexTable[7]] = decryptDes("", "");
	      stringTable[ indexTable[8]] = decodeXor("", "");
	      stringTable[ indexTable[9]] = decodeXor("", "");
	      stringTable[ indexTable[10]] = decryptDes("", "");
	      stringTable[ indexTable[11]] = decryptAes("", "");
	      stringTable[ indexTable[12]] = decodeXor("", "");
	      stringTable[ indexTable[13]] = decryptDes("", "");
	      stringTable[ indexTable[14]] = decryptAes("", "");
	      stringTable[ indexTable[15]] = decodeXor("", "");
	      stringTable[ indexTable[16]] = decodeXor("", "");
	   }
	 
	 // Base64-decodes the data, then XORs it with the repeating key.
	 private static String decodeXor( String encoded, final String key )
	   {
	      encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
	      final StringBuilder builder = new StringBuilder( );
	      final char[ ] keyChars = key.toCharArray( );
	      int keyIndex = indexTable[0];
	      final char[ ] chars = encoded.toCharArray( );
	      int length = chars.length;
	      int i = indexTable[0];
	      while (isLessThan( i, length ))
	      {
	         final char character = chars[i];
	         builder.append( ( char )( character ^ keyChars[keyIndex % keyChars.length] ) );
	         ++keyIndex;
	         ++i;
	      }
	      return String.valueOf( builder );
	   }

	 private static String decryptDes(String encryptedData, String encryptionKey) {
		 
		 try {
			 SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
					   .digest(encryptionKey.getBytes(StandardCharsets.UTF_8)), 8), "DES");
			 Cipher cipher = Cipher.getInstance("DES");
			 cipher.init(indexTable[3], key);
			 String decryptedData = new String(cipher.doFinal(Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
			 return decryptedData;
			 } catch (Exception e) {
			 e.printStackTrace();
			 return null;
			 }
			 }
	 
	 private static String decryptAes(String encryptedData, String encryptionKey) {
		 
		 try {
			 SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("")
					   .digest(encryptionKey.getBytes(StandardCharsets.UTF_8)), "");
			 Cipher cipher = Cipher.getInstance("");
			 cipher.init(indexTable[3], key);
			 String decryptedData = new String(cipher.doFinal(Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
			 return decryptedData;
			 } catch (Exception e) {
			 e.printStackTrace();
			 return null;
			 }
			 }
	 
	public Step() {
		super(stringTable[indexTable[ 0]],indexTable[ 1], Category.MOVEMENT, stringTable[indexTable[ 2]]);
		
	}
	
	@Override
	public void onDisable() {
		super.onDisable();
		this.mc.thePlayer.stepHeight = 0.5f;
		this.mc.timer.timerSpeed = 1f;
	}
	
	
	
		@EventTarget
		public void onPre(EventPreMotionUpdate event) {
			String mode = Terror.instance.settingsManager.getSettingByName(stringTable[indexTable[9]]).getValString();
			
			if(isNonZero( mode.equalsIgnoreCase(stringTable[indexTable[10]]) ? 1 : 0 )) {
				mc.thePlayer.stepHeight = 0.5f;
				if(isNonZero( PlayerUtils.canStep(1.0) ? 1 : 0 )) {
					mc.timer.timerSpeed = 2f;
					mc.thePlayer.motionY = 0.37;
				}else {
					if(isZero( mc.thePlayer.isCollidedHorizontally ? 1 : 0 )) {
						mc.timer.timerSpeed = 1f;
					}
				}
			}
		}
	
	
	@EventTarget
	public void onUpdate(EventUpdate event) {
		String mode = Terror.instance.settingsManager.getSettingByName(stringTable[indexTable[11]]).getValString();
		setDisplayName(stringTable[indexTable[12]] + mode + stringTable[indexTable[13]]);
		
		if(isNonZero( mode.equalsIgnoreCase(stringTable[indexTable[14]]) ? 1 : 0 )) {
			mc.thePlayer.stepHeight = 0.5f;
			if(isZero( PlayerUtils.canStep(1.5) ? 1 : 0 ) && !isNonZero( PlayerUtils.canStep(1.0) ? 1 : 0 )) {
				mc.timer.timerSpeed = 1f;
			}else {
				mc.timer.timerSpeed = 0.15f;
				mc.thePlayer.motionY = 0.47;
			}
			}
		
		if(isNonZero( mode.equalsIgnoreCase(stringTable[indexTable[15]]) ? 1 : 0 )) {
			mc.thePlayer.stepHeight = 2f;
	   }
		if(isNonZero( mode.equalsIgnoreCase(stringTable[indexTable[16]]) ? 1 : 0 )) {
			if(isNonZero( PlayerUtils.canStep(1.0) ? 1 : 0 )) {
				mc.timer.timerSpeed = 0.5f;
				mc.gameSettings.keyBindJump.pressed = indexTable[0] != 0;
				mc.thePlayer.sendQueue.addToSendQueue(new C03PacketPlayer.C04PacketPlayerPosition(mc.thePlayer.posX, mc.thePlayer.posY + 0.42, mc.thePlayer.posZ, mc.thePlayer.onGround));
				mc.thePlayer.sendQueue.addToSendQueue(new C03PacketPlayer.C04PacketPlayerPosition(mc.thePlayer.posX, mc.thePlayer.posY + 0.75, mc.thePlayer.posZ, mc.thePlayer.onGround));
				mc.thePlayer.setPosition(mc.thePlayer.posX, mc.thePlayer.posY + 0.82, mc.thePlayer.posZ);
			}else {
				mc.timer.timerSpeed = 1f;
			}
		}

		
	
	}
}
