/*
 * Switches the player's hotbar to the item that mines the targeted block fastest while the left
 * mouse button is held, and switches back afterwards. On each update event, onUpdate scans the
 * nine hotbar slots and picks the one whose dig speed beats 1.0. When it switches, it stores the
 * previously held slot in oldSlot and sets wasBreaking. The restore branches use that flag to put
 * oldSlot back once mining stops or no item beats 1.0. The static block fills intConstants and
 * then stringConstants, which the constructor and onUpdate index.
 */
package me.Lanviro.Terror.module.misc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.Lanviro.Terror.event.EventTarget;
import me.Lanviro.Terror.event.events.EventUpdate;
import me.Lanviro.Terror.module.Category;
import me.Lanviro.Terror.module.Module;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;

import org.lwjgl.input.Mouse;

public class AutoTool
  extends Module
{
  /**
   * Slot to return to after a switch; it is refreshed with the held slot on every update that does
   * not switch.
   */
  private int oldSlot = -1;
  /**
   * True only between a switch to a faster item and the restore that undoes it.
   */
  private boolean wasBreaking = false;
  private static String[] stringConstants;
  private static int[] intConstants;
  
  public AutoTool() {
    super(stringConstants[intConstants[0]], intConstants[0], Category.MISC, stringConstants[intConstants[1]]);
  }
  
  @EventTarget
  public void onUpdate(EventUpdate event) {
    // Mining is assumed only with no GUI open, a block rather than an entity under the crosshair,
    // and LWJGL button 0, the left button, held.
    if (isNull(mc.currentScreen) && isNotNull(mc.thePlayer) && isNotNull(mc.theWorld)
        && isNotNull(mc.objectMouseOver) && isNotNull(mc.objectMouseOver.getBlockPos())
        && isNull(mc.objectMouseOver.entityHit) && isNonZero(Mouse.isButtonDown(intConstants[0]) ? 1 : 0)) {
      int bestSlot = intConstants[2];
      // Starting at 1.0 means an item is picked only if it is strictly faster than that. With
      // equal speeds the lower slot wins, e.g. two items of speed 8.0 in slots 2 and 5 give slot
      // 2.
      float bestSpeed = 1.0F;
      Block block = mc.theWorld.getBlockState(mc.objectMouseOver.getBlockPos()).getBlock();
      // search the hotbar for the item that breaks the targeted block fastest
      for (int slot = intConstants[0]; slot < intConstants[3]; ++slot) {
        ItemStack stack = mc.thePlayer.inventory.getStackInSlot(slot);
        if (isNotNull(stack)) {
          float speed = stack.getStrVsBlock(block);
          if (isPositive(compare(speed, bestSpeed))) {
            bestSpeed = speed;
            bestSlot = slot;
          }
        }
      } 
      // If the best item is already held, neither this branch nor the next runs, so oldSlot and
      // wasBreaking keep their values.
      if (notEqual(bestSlot, intConstants[2]) && notEqual(mc.thePlayer.inventory.currentItem, bestSlot)) {
        // the slot held before the first switch is the one to go back to
        if (!this.wasBreaking) {
          this.oldSlot = mc.thePlayer.inventory.currentItem;
        }
        mc.thePlayer.inventory.currentItem = bestSlot;
        this.wasBreaking = (intConstants[1] != 0);
        return;
      } 
      // No hotbar item beats 1.0 here, so any earlier switch is undone before the held slot is
      // recorded again.
      if (isEqual(bestSlot, intConstants[2])) {
        if (isNonZero(this.wasBreaking ? 1 : 0)) {
          mc.thePlayer.inventory.currentItem = this.oldSlot;
          this.wasBreaking = (intConstants[0] != 0);
        } 
        this.oldSlot = mc.thePlayer.inventory.currentItem;
      } 
    } else {
      // Mining stopped or the target is not a block, so an earlier switch is reverted the same
      // way.
      if (isNotNull(mc.thePlayer) && isNotNull(mc.theWorld)) {
        if (isNonZero(this.wasBreaking ? 1 : 0)) {
          mc.thePlayer.inventory.currentItem = this.oldSlot;
          this.wasBreaking = (intConstants[0] != 0);
        } 
        this.oldSlot = mc.thePlayer.inventory.currentItem;
      } 
    } 
  }
  
  static {
    // Integers come first, because initStringConstants sizes and indexes its array from
    // intConstants.
    initIntConstants();
    initStringConstants();
  }
  
  private static void initStringConstants() {
    stringConstants = new String[intConstants[4]];
    stringConstants[intConstants[0]] = decodeXor("", "");
    stringConstants[intConstants[1]] = decryptAes("", "");
  }
  
  private static void initIntConstants() {
    intConstants = new int[5];
    intConstants[0] = 0;
    intConstants[1] = 1;
    intConstants[2] = -1;
    intConstants[3] = 9;
    intConstants[4] = 2;
  }
  
  private static String decryptAes(String strToDecrypt, String secret) {
    try {
      Cipher cipher;
      SecretKeySpec key;
      cipher = Cipher.getInstance("");
      key = new SecretKeySpec(MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)), "");
      // Mode 2 is Cipher.DECRYPT_MODE. The key bytes are the digest of the secret, and any failure
      // prints the stack trace and returns null.
      cipher.init(intConstants[4], key);
      return new String(cipher.doFinal(java.util.Base64.getDecoder().decode(strToDecrypt.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    } 
  }
  
  private static String decodeXor(String encoded, String key) {
    // The input is Base64-decoded first. Each character is then XORed with the key character at
    // its position modulo the key length, so the key repeats.
    encoded = new String(java.util.Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
    StringBuilder sb = new StringBuilder();
    char[] keyChars = key.toCharArray();
    int keyIndex = intConstants[0];
    for (char c : encoded.toCharArray()) {
      sb.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
      keyIndex++;
    } 
    return String.valueOf(sb);
  }
  
  private static boolean isNull(Object object) {
    return (object == null);
  }
  
  // returns 1, 0 or -1 depending on how the two values compare
  private static int compare(float first, float second) {
    // NaN is neither greater nor equal, so it gives -1.
    return first > second ? 1 : first == second ? 0 : -1;
  }
  
  private static boolean isNotNull(Object object) {
    return (object != null);
  }
  
  private static boolean notEqual(int first, int second) {
    return (first != second);
  }
  
  private static boolean isEqual(int first, int second) {
    return (first == second);
  }
  
  private static boolean isNonZero(int value) {
    return (value != 0);
  }
  
  private static boolean isPositive(int value) {
    return (value > 0);
  }
}
