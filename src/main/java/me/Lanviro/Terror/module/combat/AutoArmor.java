/*
 * Automatically equips armor from the player's inventory by sending inventory window clicks on
 * each client update. onUpdate calls autoArmor and betterArmor, but the shared best flag lets only
 * one of them act. Both share the delay counter, which throttles clicks to at most one per ten
 * eligible updates. All numbers come from the static intConstants table, and the constructor's
 * text comes from decodedStrings. The static block must build intConstants before decodedStrings,
 * because the decoders read the table.
 */
package me.Lanviro.Terror.module.combat;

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
import me.Lanviro.Terror.util.ArmorUtils;
import me.Lanviro.Terror.util.Timer;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.item.ItemStack;

public class AutoArmor extends Module {

	/**
	 * Filled once in the static block. Index 0 is 0, 1 is 1, 5 is 2, 7 is 3, 9 is 4, 2 is 5, 30 is
	 * 6, 27 is 10, and 26 is the -1 sentinel meaning no slot found.
	 */
	private static int[] intConstants;
	private static String[] decodedStrings;

	static {
		initIntConstants();
		initDecodedStrings();
	}

	/**
	 * Runs only while best is true and only with the player's own inventory window (id 0) in use.
	 * Each armor piece is checked in the order boots, helmet, leggings, chestplate, and a later
	 * match overwrites slot. So with an empty boots slot and a better helmet available, the
	 * helmet's container slot 5 is clicked.
	 */
	public void betterArmor() {
		if(!best) {
			return;
		}
		delay += intConstants[1];
		if(delay >= intConstants[27]) {
		
			// Any other open container has a nonzero windowId, and clicking would hit the wrong
			// window.
			if (mc.thePlayer.openContainer != null && mc.thePlayer.openContainer.windowId != intConstants[0])
				return;
	
			int slot = intConstants[26];
			boolean shift = false;
			int firstEmpty = intConstants[0];
			
			// armorInventory index 0 is boots. An empty piece takes the first candidate id that
			// ArmorUtils.getItem resolves to a slot other than -1.
			if(mc.thePlayer.inventory.armorInventory[intConstants[0]] == null) { 
				for(int i : boots) {
					if(ArmorUtils.getItem(i) != intConstants[26]) {
						slot = ArmorUtils.getItem(i);
						break;
					}
				}
			}
			//boots
			
			boolean armor = ArmorUtils.isBetterArmor(intConstants[0], boots);
			
			// A better piece replaces the target with the fixed container slot of the worn item
			// and marks it for removal.
			if(armor) {
				slot = intConstants[28];
				shift = intConstants[1] != 0;
			}
			
			if(mc.thePlayer.inventory.armorInventory[intConstants[7]] == null) { 
				for(int i : helmet) {
					if(ArmorUtils.getItem(i) != intConstants[26]) {
						slot = ArmorUtils.getItem(i);
						break;
					}
				}
			}
			//helmet
			
			armor = ArmorUtils.isBetterArmor(intConstants[7], helmet);
	
			if(armor) {
				slot = intConstants[2];
				shift = intConstants[1] != 0;
			}
			
			if(mc.thePlayer.inventory.armorInventory[intConstants[1]] == null) { 
				for(int i : leggings) {
					if(ArmorUtils.getItem(i) != intConstants[26]) {
						slot = ArmorUtils.getItem(i);
						break;
					}
				}
			}
			//leggings
			
			armor = ArmorUtils.isBetterArmor(intConstants[1], leggings);
	
			if(armor) {
				slot = intConstants[29];
				shift = intConstants[1] != 0;
			}
			
			if(mc.thePlayer.inventory.armorInventory[intConstants[5]] == null) { 
				for(int i : chestplate) {
					if(ArmorUtils.getItem(i) != intConstants[26]) {
						slot = ArmorUtils.getItem(i);
						break;
					}
				}
			}
			//chestplate
			
			armor = ArmorUtils.isBetterArmor(intConstants[5], chestplate);
	
			if(armor) {
				slot = intConstants[30];
				shift = intConstants[1] != 0;
			}
			
			// look for a free slot in the main inventory
	        ItemStack[] inventory = mc.thePlayer.inventory.mainInventory; int length = inventory.length; for (int i = intConstants[0]; i < length; ) { ItemStack item = inventory[i]; if (item == null) { firstEmpty = intConstants[1]; break; } i++; }
		
			// with a free slot the old piece is shift-clicked, otherwise it is dropped
			if (shift && firstEmpty != intConstants[0])
				shift = intConstants[0] != 0;

			// delay is reset only after a click, so a tick with no target leaves the counter above
			// 10 and the next tick tries again at once.
			if (slot != intConstants[26] && mc.currentScreen instanceof GuiContainer) {
				mc.playerController.windowClick(intConstants[0], slot, intConstants[0], shift ? intConstants[9] : intConstants[1], mc.thePlayer);
				
				delay = intConstants[0];
			}
		}
	}
	
	@Override
	public void setup() {
		// Each list holds five candidate item ids, searched in this order for a matching inventory
		// slot.
		chestplate = new int[]{intConstants[3], intConstants[4], intConstants[6], intConstants[8], intConstants[10]};
		leggings = new int[]{intConstants[11], intConstants[12], intConstants[13], intConstants[14], intConstants[15]};
		boots = new int[]{intConstants[16], intConstants[17], intConstants[18], intConstants[19], intConstants[20]};
		helmet = new int[]{intConstants[21], intConstants[22], intConstants[23], intConstants[24], intConstants[25]};
		delay = intConstants[0];	
		// best starts true, so betterArmor is the active path until this flag changes.
		best = intConstants[1] != 0;
	}
	
	@EventTarget
	public void onUpdate(EventUpdate e) {
		// Both are called every update, but each returns early depending on best, so at most one
		// clicks.
		autoArmor();
		betterArmor();
	}

	/**
	 * This simpler path needs neither the inventory window nor a GuiContainer screen, and it never
	 * removes worn pieces. Empty slots are checked as boots, leggings, chestplate, helmet, and the
	 * last one with a candidate wins.
	 */
	public void autoArmor() {
		if (best) {
			return;
		}
		
		int slot = intConstants[26];
		
		delay += intConstants[1];
		
		if(delay >= intConstants[27]) {
			if(mc.thePlayer.inventory.armorInventory[intConstants[0]] == null) { 
				for(int i : boots) {
					if(ArmorUtils.getItem(i) != intConstants[26]) {
						slot = ArmorUtils.getItem(i);
						break;
					}
				}
			}
			//boots
			
			if(mc.thePlayer.inventory.armorInventory[intConstants[1]] == null) { 
				for(int i : leggings) {
					if(ArmorUtils.getItem(i) != intConstants[26]) {
						slot = ArmorUtils.getItem(i);
						break;
					}
				}
			}
			//leggings
			
			if(mc.thePlayer.inventory.armorInventory[intConstants[5]] == null) { 
				for(int i : chestplate) {
					if(ArmorUtils.getItem(i) != intConstants[26]) {
						slot = ArmorUtils.getItem(i);
						break;
					}
				}
			}
			//chestplate
			
			if(mc.thePlayer.inventory.armorInventory[intConstants[7]] == null) { 
				for(int i : helmet) {
					if(ArmorUtils.getItem(i) != intConstants[26]) {
						slot = ArmorUtils.getItem(i);
						break;
					}
				}
			}
			//helmet
			
	
			if (slot != intConstants[26]) {
				// Window 0, button 0, mode 1 clicks the found slot so the piece is moved out of
				// the main inventory.
				mc.playerController.windowClick(intConstants[0], slot, intConstants[0], intConstants[1], mc.thePlayer);
				delay = intConstants[0];
			}
		}
	}

	/**
	 * Item id candidates for each armor type, filled in setup. They are null until setup runs.
	 */
	private int[] chestplate;
	private int[] leggings;
	private int[] boots;
	private int[] helmet;
	/**
	 * Update counter shared by both paths. It is incremented once per call of whichever path is
	 * active.
	 */
	private int delay;
	Timer timer = new Timer();
	
	private boolean best;
	
	public AutoArmor() {
		// Passes the first decoded string, key 0, the COMBAT category and the second decoded
		// string to Module.
		super(decodedStrings[intConstants[0]], intConstants[0], Category.COMBAT, decodedStrings[intConstants[1]]);
	}
	private static void initIntConstants() { (intConstants = new int[31])[0] = 0; intConstants[1] = " ".length(); intConstants[2] = 5; intConstants[3] = -(~5378 & 32587) & (~1024 & 28543); intConstants[4] = ~27268 & 27575; intConstants[5] = "  ".length(); intConstants[6] = -(~2584 & 32281) & (~2116 & 32127); intConstants[7] = "   ".length(); intConstants[8] = -(~24578 & 32451) & (~16 & 8191); intConstants[9] = 4; intConstants[10] = ~28304 & 28603; intConstants[11] = -(~16428 & 25135) & (~7296 & 16314); intConstants[12] = ~7880 & 8188; intConstants[13] = ~31875 & 32191; intConstants[14] = ~15439 & 15743; intConstants[15] = -(~2123 & 24287) & (~2048 & 24511); intConstants[16] = ~12356 & 12669; intConstants[17] = ~25288 & 25597; intConstants[18] = ~9218 & 9535; intConstants[19] = -(~258 & 24011) & (~8710 & 32767); intConstants[20] = -(~16396 & 32271) & (~0 & 16175); intConstants[21] = -(~3508 & 32765) & (~3200 & 32766); intConstants[22] = ~19468 & 19774; intConstants[23] = -(~1113 & 13915) & (~3268 & 16383); intConstants[24] = ~528 & 830; intConstants[25] = -(~10 & 28315) & (~4101 & 32703); intConstants[26] = -" ".length(); intConstants[27] = 10; intConstants[28] = (0xD7 ^ 0xAF ^ (0xB0 ^ 0xC0)); intConstants[29] = (0x0 ^ 0x1D ^ (0x2A ^ 0x30)); intConstants[30] = 6; }
	/**
	 * Makes a two-entry array, one for each decoder.
	 */
	private static void initDecodedStrings() { decodedStrings = new String[intConstants[5]]; decodedStrings[intConstants[0]] = decryptBlowfish("JNgdXZPqdVdxjfwoZ4PpOg==", "BCAqn"); decodedStrings[intConstants[1]] = decryptDes("lSy+HMzBl1/CXfN8EUh49qMtXGKOK+53y1t6PSvN4TQ=", "tgwzX"); }
	/**
	 * The Blowfish key is the MD5 digest of the UTF-8 key string, and init mode 2 is
	 * Cipher.DECRYPT_MODE. Any exception is printed, and null is returned.
	 */
	private static String decryptBlowfish(String encoded, String key) { try { SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish"); Cipher cipher = Cipher.getInstance("Blowfish"); cipher.init(intConstants[5], keySpec); return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8); } catch (Exception e) { e.printStackTrace(); } return null; }

private static String decryptDes(String encoded, String key)
  {
    try
    {
      // The MD5 digest is cut to intConstants[28] bytes to form the DES key. Decryption and
      // null-on-error follow the same steps as decryptBlowfish.
      SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[28]), "DES");
      Cipher cipher = Cipher.getInstance("DES");
      cipher.init(intConstants[5], keySpec);
      return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return null;
  }
}
