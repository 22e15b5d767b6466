/*
 * Defines a command that moves the local player straight up or down by the distance given as its
 * first argument. At class load, a static block first fills an int table and then a five-entry
 * string table, decoding each entry through a Base64-plus-XOR, DES or AES helper. The constructor
 * passes entries 0 to 3 to Command, and entry 4 is sent to chat when the command has no arguments.
 */
package me.Lanviro.Terror.command.impl;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.Lanviro.Terror.Terror;
import me.Lanviro.Terror.command.Command;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;

public class VClip extends Command {
   private static String[] stringTable;
   /**
    * Holds 0 to 5 and 8, used as array indices, the loop start, the cipher mode and the DES key
    * length.
    */
   private static int[] intTable;

   // Base64-decodes the input, then XORs it with the repeating key
   private static String xorDecode(String encoded, String key) {
      // Turns the Base64 bytes back into UTF-8 text first, so the XOR works on chars rather than
      // raw bytes.
      encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder builder = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = intTable[0];
      char[] chars = encoded.toCharArray();
      int length = chars.length;

      for(int i = intTable[0]; isLessThan(i, length); ++i) {
         char c = chars[i];
         // The key repeats through the modulo: with a 3-char key, the fourth char uses keyChars[0]
         // because 3 % 3 = 0.
         builder.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
         ++keyIndex;
      }

      return String.valueOf(builder);
   }

   private static boolean isPositive(int value) {
      return value > 0;
   }

   private static boolean isLessThan(int left, int right) {
      return left < right;
   }

   private static void initStringTable() {
      // Has five slots, matching indices 0 to 4 filled below.
      stringTable = new String[intTable[5]];
      stringTable[intTable[0]] = xorDecode("", "");
      stringTable[intTable[1]] = desDecrypt("", "");
      stringTable[intTable[2]] = xorDecode("", "");
      stringTable[intTable[3]] = aesDecrypt("", "");
      stringTable[intTable[4]] = desDecrypt("", "");
   }

   @Override
   public void onCommand(String[] args, String message) {
      if (isPositive(args.length)) {
         // Only the first argument is read, and a negative value moves the player down;
         // non-numeric text makes parseDouble throw NumberFormatException, which is not caught
         // here.
         double distance = Double.parseDouble(args[intTable[0]]);
         EntityPlayerSP player = Minecraft.thePlayer;
         double x = Minecraft.thePlayer.posX;
         // For example, posY 64.0 with argument "-3" gives 61.0, while X and Z stay the same.
         double y = Minecraft.thePlayer.posY + distance;
         player.setPosition(x, y, Minecraft.thePlayer.posZ);
      } else {
         Terror.addChatMessage(stringTable[intTable[4]]);
      }
   }

   private static String aesDecrypt(String encoded, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(
            MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), ""
         );
         Cipher cipher = Cipher.getInstance("");
         // Mode 2 is Cipher.DECRYPT_MODE.
         cipher.init(intTable[2], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         // A failure stores null in the string table instead of stopping class loading.
         return null;
      }
   }

   public VClip() {
      super(stringTable[intTable[0]], stringTable[intTable[1]], stringTable[intTable[2]], new String[]{stringTable[intTable[3]]});
   }

   private static void initIntTable() {
      intTable = new int[7];
      intTable[0] = 0;
      intTable[1] = 1;
      intTable[2] = 2;
      intTable[3] = 3;
      intTable[4] = 4;
      intTable[5] = 5;
      intTable[6] = 8;
   }

   static {
      // Must run first, because initStringTable and every decode helper index intTable.
      initIntTable();
      initStringTable();
   }

   private static String desDecrypt(String encoded, String key) {
      try {
         // Cuts the digest to 8 bytes, the key length DES requires.
         SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intTable[6]), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(intTable[2], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }
}
