package me.Lanviro.Terror.module.misc;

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
import me.Lanviro.Terror.event.events.EventUpdate;
import me.Lanviro.Terror.module.Category;
import me.Lanviro.Terror.module.Module;
import me.Lanviro.Terror.util.TimerUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.network.play.server.S02PacketChat;

public class AutoHypixelJoin extends Module {
   private TimerUtils timer = new TimerUtils();
   private static String[] stringTable;
   private static int[] intTable;
   public Setting mode;

   // Builds the encoded constant tables used throughout the class
   static {
      initIntTable();
      initStringTable();
   }

   private static boolean isLessThan(int a, int b) {
      return a < b;
   }

   @Override
   public void setup() {
      ArrayList<String> list = new ArrayList<>();
      list.add(stringTable[intTable[2]]);
      list.add(stringTable[intTable[3]]);
      list.add(stringTable[intTable[4]]);
      list.add(stringTable[intTable[5]]);
      Terror.instance.settingsManager.rSetting(new Setting(stringTable[intTable[6]], this,
              stringTable[intTable[7]], list));
   }

   @EventTarget
   public void onPacket(EventPacket event) {
      String modeValue = Terror.instance.settingsManager.getSettingByClass(stringTable[intTable[11]],
              this).getValString();
      if (isNonZero(event.getPacket() instanceof S02PacketChat ? 1 : 0)) {
         S02PacketChat chat = (S02PacketChat) event.getPacket();
         if (isNonZero(chat.getChatComponent().getUnformattedText().contains(stringTable[intTable[12]]) ? 1 : 0)) {
            System.out.println(stringTable[intTable[13]]);
            if (isNonZero(modeValue.equalsIgnoreCase(stringTable[intTable[14]]) ? 1
                    : 0)) {
               Minecraft.thePlayer.sendChatMessage(stringTable[intTable[15]]);
            }
            if (isNonZero(modeValue.equalsIgnoreCase(stringTable[intTable[16]]) ? 1
                    : 0)) {
               Minecraft.thePlayer.sendChatMessage(stringTable[intTable[17]]);
            }
            if (isNonZero(modeValue.equalsIgnoreCase(stringTable[intTable[18]]) ? 1
                    : 0)) {
               Minecraft.thePlayer.sendChatMessage(stringTable[intTable[19]]);
            }
            if (isNonZero(modeValue.equalsIgnoreCase(stringTable[intTable[20]]) ? 1
                    : 0)) {
               Minecraft.thePlayer.sendChatMessage(stringTable[intTable[21]]);
            }
         }
      }
   }

   public AutoHypixelJoin() {
      super(stringTable[intTable[0]], intTable[0], Category.MISC, stringTable[intTable[1]]);
   }

   @EventTarget
   public void onUpdate(EventUpdate event) {
      String modeValue = Terror.instance.settingsManager.getSettingByClass(stringTable[intTable[8]],
              this).getValString();
      setDisplayName(String.valueOf(new StringBuilder(stringTable[intTable[9]])
              .append(modeValue).append(stringTable[intTable[10]])));
   }

   private static void initStringTable() {
      stringTable = new String[intTable[22]];
      stringTable[intTable[0]] = decryptDigest("", "");
      stringTable[intTable[1]] = decryptDigest("",
              "");
      stringTable[intTable[2]] = decryptDigest("", "");
      stringTable[intTable[3]] = decryptDesTruncated("", "");
      stringTable[intTable[4]] = decryptDesTruncated("", "");
      stringTable[intTable[5]] = xorDecode("", "");
      stringTable[intTable[6]] = decryptDigest("", "");
      stringTable[intTable[7]] = decryptDigest("", "");
      stringTable[intTable[8]] = xorDecode("", "");
      stringTable[intTable[9]] = xorDecode("", "");
      stringTable[intTable[10]] = decryptDigest("", "");
      stringTable[intTable[11]] = xorDecode("", "");
      stringTable[intTable[12]] = xorDecode("", "");
      stringTable[intTable[13]] = xorDecode("", "");
      stringTable[intTable[14]] = decryptDigest("", "");
      stringTable[intTable[15]] = xorDecode("", "");
      stringTable[intTable[16]] = decryptDesTruncated("", "");
      stringTable[intTable[17]] = decryptDigest("", "");
      stringTable[intTable[18]] = decryptDesTruncated("", "");
      stringTable[intTable[19]] = decryptDigest("", "");
      stringTable[intTable[20]] = xorDecode("", "");
      stringTable[intTable[21]] = decryptDesTruncated("", "");
   }

   private static String decryptDigest(String cipherText,
                                       String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                 .digest(key.getBytes(StandardCharsets.UTF_8)), "");
         Cipher cipher = Cipher.getInstance("");
         cipher.init(intTable[2], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder()
                 .decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static void initIntTable() {
      intTable = new int[23];
      intTable[0] = (0xAA ^ 0x83 ^ "  ".length() & ~"  ".length()) & (0x2F ^ 0x22 ^ (0x33 ^ 0x17) ^ -" ".length());
      intTable[1] = " ".length();
      intTable[2] = "  ".length();
      intTable[3] = "   ".length();
      intTable[4] = 0xFE ^ 0xB9 ^ (2 ^ 0x41);
      intTable[5] = 0x21 ^ 0x3C ^ (0x6D ^ 0x75);
      intTable[6] = " ".length() ^ (0x2F ^ 0x28);
      intTable[7] = 0x3D ^ 0x6D ^ (0xD8 ^ 0x8F);
      intTable[8] = 31 + 109 - 58 + 103 ^ 124 + 135 - 245 + 163;
      intTable[9] = 0x26 ^ 0x70 ^ (0x3A ^ 0x65);
      intTable[10] = 0x14 ^ 0x1B ^ (0x72 ^ 0x77);
      intTable[11] = 0x61 ^ 0x4D ^ (0xA6 ^ 0x81);
      intTable[12] = 0xB3 ^ 0xBF;
      intTable[13] = 130 + 7 - 76 + 108 ^ 125 + 82 - 74 + 31;
      intTable[14] = 0x78 ^ 0x76;
      intTable[15] = 0xEC ^ 0xC5 ^ (0xB2 ^ 0x94);
      intTable[16] = 0x88 ^ 0x98;
      intTable[17] = 0xBA ^ 0xAB;
      intTable[18] = 0x65 ^ 0x54 ^ (0x5E ^ 0x7D);
      intTable[19] = "   ".length() ^ (0x92 ^ 0x82);
      intTable[20] = 0x46 ^ 0x52;
      intTable[21] = 0x97 ^ 0x82;
      intTable[22] = 0x80 ^ 0x96;
   }

   private static String decryptDesTruncated(String cipherText,
                                             String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                 .digest(key.getBytes(StandardCharsets.UTF_8)), intTable[8]), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(intTable[2], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder()
                 .decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   private static String xorDecode(String encoded,
                                   String key) {
      encoded = new String(Base64.getDecoder()
              .decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder sb = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = intTable[0];
      char[] chars = encoded.toCharArray();
      int length = chars.length;
      int i = intTable[0];
      while (isLessThan(i, length)) {
         char c = chars[i];
         sb.append((char) (c ^
                 keyChars[keyIndex %
                         keyChars.length]));
         keyIndex++;
         i++;
         if ((0x20 ^ 0x61 ^ (0xE9 ^ 0xAC)) < 0) {
            return null;
         }
      }
      return String.valueOf(sb);
   }
}
