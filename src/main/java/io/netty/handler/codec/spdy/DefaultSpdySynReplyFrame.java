/*
 * Represents a SPDY SYN_REPLY frame on top of the shared headers-frame behaviour. Its setters
 * delegate to the superclass and return this frame typed as SpdySynReplyFrame, so calls can be
 * chained without casts. toString renders the class name, the last flag, the stream id and a
 * header section on separate lines. A static initializer fills an int table and then a string
 * table at class load, and toString reads both.
 */
package io.netty.handler.codec.spdy;

import io.netty.util.internal.StringUtil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class DefaultSpdySynReplyFrame extends DefaultSpdyHeadersFrame implements SpdySynReplyFrame {
   /**
    * Delegates the flag change to the superclass and returns this, so the result keeps the
    * narrower frame type for chaining.
    */
   @Override
   public SpdySynReplyFrame setInvalid() {
      super.setInvalid();
      return this;
   }

   /**
    * The stream id is passed straight to the superclass, and this class adds no check of its own.
    */
   public DefaultSpdySynReplyFrame(int streamId) {
      super(streamId);
   }

   @Override
   public SpdySynReplyFrame setStreamId(int streamId) {
      super.setStreamId(streamId);
      return this;
   }

   @Override
   public SpdySynReplyFrame setLast(boolean last) {
      super.setLast(last);
      return this;
   }

   /**
    * Builds one line for the class name and last flag, one for the stream id, and a header label
    * line, then appends the headers.
    */
   @Override
   public String toString() {
      StringBuilder stringbuilder = new StringBuilder();
      stringbuilder.append(StringUtil.simpleClassName(this));
      stringbuilder.append(decodedStrings[intConstants[0]]);
      stringbuilder.append(isLast());
      stringbuilder.append((char) intConstants[1]);
      stringbuilder.append(StringUtil.NEWLINE);
      stringbuilder.append(decodedStrings[intConstants[2]]);
      stringbuilder.append(streamId());
      stringbuilder.append(StringUtil.NEWLINE);
      stringbuilder.append(decodedStrings[intConstants[3]]);
      stringbuilder.append(StringUtil.NEWLINE);
      appendHeaders(stringbuilder);
      // Cuts one separator's length from the end so the text does not finish with a line break;
      // the builder always ends in a separator at this point, because one is appended before the
      // headers even when appendHeaders adds nothing.
      stringbuilder.setLength(stringbuilder.length() - StringUtil.NEWLINE.length());
      return String.valueOf(stringbuilder);
   }

   /**
    * Holds the indices, character code and sizes used by toString and the decode helpers; it must
    * be filled before decodedStrings is built.
    */
   private static int[] intConstants;
   /**
    * Label texts built once at class load; a slot whose helper failed holds null and is appended
    * as "null".
    */
   private static String[] decodedStrings;

   private static boolean isLessThan(int left, int right) {
      return left < right;
   }

   static {
      initIntConstants();
      initDecodedStrings();
   }

   /**
    * Slots 0, 2 and 3 serve as indices into decodedStrings, slot 4 as its length and slot 5 as the
    * key length in desDecrypt.
    */
   private static void fillIntConstants() {
      intConstants[0] = (0x96 ^ 0x91 ^ (0x56 ^ 0x4A)) & (0x52 ^ 0x12 ^ (0x46 ^ 0x1D) ^ -" ".length());
      intConstants[1] = 113 + 16 - -57 + 1 ^ 100 + 101 - 110 + 55;
      intConstants[2] = " ".length();
      intConstants[3] = "  ".length();
      intConstants[4] = "   ".length();
      intConstants[5] = 0x23 ^ 0x75 ^ (0x30 ^ 0x6E);
   }

   // Base64-decodes the string and XORs each char with the repeating key.
   private static String xorDecode(String str, String key) {
      str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder sb = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int j = intConstants[0];
      char[] strChars = str.toCharArray();
      int len = strChars.length;
      int i = intConstants[0];
      // i walks the decoded text while j picks the key character by modulo, so a short key repeats
      // across a longer text.
      while (isLessThan(i, len)) {
         char strChar = strChars[i];
         sb.append((char) (strChar ^ keyChars[j % keyChars.length]));
         j++;
         i++;
         if ("   ".length() >= (0x34 ^ 0x50 ^ (0x56 ^ 0x36))) {
            return null;
         }
      }
      return String.valueOf(sb);
   }

   /**
    * Sizes the array from intConstants[4] and fills three slots, each by one helper call.
    */
   private static void initDecodedStrings() {
      decodedStrings = new String[intConstants[4]];
      decodedStrings[intConstants[0]] = desDecrypt("", "");
      decodedStrings[intConstants[2]] = desDecrypt("", "");
      decodedStrings[intConstants[3]] = xorDecode("", "");
   }

   // Decrypts a Base64 DES ciphertext with a key derived from the digest of the secret.
   private static String desDecrypt(String encryptedMessage, String secretKey) {
      try {
         // Arrays.copyOf cuts or zero-pads the digest to intConstants[5] bytes, the length handed
         // to the DES key spec.
         SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(secretKey.getBytes(StandardCharsets.UTF_8)), intConstants[5]), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(intConstants[3], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedMessage.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Allocates the six slots that fillIntConstants writes.
    */
   private static void initIntConstants() {
      intConstants = new int[6];
      fillIntConstants();
   }
}
