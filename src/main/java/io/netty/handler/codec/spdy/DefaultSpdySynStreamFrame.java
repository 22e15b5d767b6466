/*
 * Represents a SPDY SYN_STREAM frame, adding an associated stream id, a priority and a
 * unidirectional flag to the shared headers frame. The constructor routes both the associated
 * stream id and the priority through their validating setters, so out-of-range values throw before
 * an instance is returned. Setters return this typed as SpdySynStreamFrame for chaining. toString
 * prints the flags, ids and priority on separate lines and includes the associated id only when it
 * is nonzero. A static initializer fills the int table and then the string table at class load.
 */
package io.netty.handler.codec.spdy;

import io.netty.util.internal.StringUtil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class DefaultSpdySynStreamFrame extends DefaultSpdyHeadersFrame implements SpdySynStreamFrame {
   /**
    * Returns false until setUnidirectional is called, since the field keeps its default.
    */
   @Override
   public boolean isUnidirectional() {
      return unidirectional;
   }

   @Override
   public int associatedStreamId() {
      return associatedStreamId;
   }

   @Override
   public SpdySynStreamFrame setInvalid() {
      super.setInvalid();
      return this;
   }

   /**
    * Line order is the class name with the last and unidirectional flags, then the stream id, the
    * associated id, the priority and a header label, followed by the headers.
    */
   @Override
   public String toString() {
      StringBuilder stringbuilder = new StringBuilder();
      stringbuilder.append(StringUtil.simpleClassName(this));
      stringbuilder.append(decodedStrings[intConstants[3]]);
      stringbuilder.append(isLast());
      stringbuilder.append(decodedStrings[intConstants[4]]);
      stringbuilder.append(isUnidirectional());
      stringbuilder.append((char) intConstants[5]);
      stringbuilder.append(StringUtil.NEWLINE);
      stringbuilder.append(decodedStrings[intConstants[6]]);
      stringbuilder.append(streamId());
      stringbuilder.append(StringUtil.NEWLINE);
      // A zero associated id is skipped, so a frame built with 0 prints no line for it.
      if (isNonZero(associatedStreamId)) {
         stringbuilder.append(decodedStrings[intConstants[7]]);
         stringbuilder.append(associatedStreamId());
         stringbuilder.append(StringUtil.NEWLINE);
      }
      stringbuilder.append(decodedStrings[intConstants[8]]);
      stringbuilder.append(priority());
      stringbuilder.append(StringUtil.NEWLINE);
      stringbuilder.append(decodedStrings[intConstants[1]]);
      stringbuilder.append(StringUtil.NEWLINE);
      appendHeaders(stringbuilder);
      // Removes the trailing separator; the builder always ends in one here, because one is
      // appended before the headers.
      stringbuilder.setLength(stringbuilder.length() - StringUtil.NEWLINE.length());
      return String.valueOf(stringbuilder);
   }

   /**
    * Labels used by toString and by the two setters' error messages; a slot whose helper returned
    * null is appended as "null".
    */
   private static String[] decodedStrings;

   /**
    * Allocates intConstants[9] slots and fills them through three different decode helpers.
    */
   private static void initDecodedStrings() {
      decodedStrings = new String[intConstants[9]];
      decodedStrings[intConstants[0]] = xorDecode("", "");
      decodedStrings[intConstants[2]] = xorDecode("", "");
      decodedStrings[intConstants[3]] = desDecrypt("", "");
      decodedStrings[intConstants[4]] = desDecrypt("", "");
      decodedStrings[intConstants[6]] = xorDecode("", "");
      decodedStrings[intConstants[7]] = desDecryptWithDigest("", "");
      decodedStrings[intConstants[8]] = desDecryptWithDigest("", "");
      decodedStrings[intConstants[1]] = xorDecode("", "");
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static boolean isNegative(int value) {
      return value < 0;
   }

   @Override
   public byte priority() {
      return priority;
   }

   /**
    * Rejects only negative ids, with the value appended to the message: -1 throws, while 0 and any
    * positive id are stored.
    */
   @Override
   public SpdySynStreamFrame setAssociatedStreamId(int associatedStreamId) {
      if (isNegative(associatedStreamId)) {
         throw new IllegalArgumentException(String.valueOf(new StringBuilder().append(decodedStrings[intConstants[0]]).append(associatedStreamId)));
      }
      this.associatedStreamId = associatedStreamId;
      return this;
   }

   @Override
   public SpdySynStreamFrame setStreamId(int streamId) {
      super.setStreamId(streamId);
      return this;
   }

   private static int[] intConstants;

   private static boolean isLessThan(int left, int right) {
      return left < right;
   }

   private static boolean isGreaterThan(int left, int right) {
      return left > right;
   }

   private static boolean isNonNegative(int value) {
      return value >= 0;
   }

   /**
    * Accepts values from 0 up to intConstants[1] inclusive; a negative byte such as -1 fails the
    * first test and falls through to the exception, which carries the rejected value.
    */
   @Override
   public SpdySynStreamFrame setPriority(byte priority) {
      if (isNonNegative(priority) && !isGreaterThan(priority, intConstants[1])) {
         this.priority = priority;
         return this;
      }
      throw new IllegalArgumentException(String.valueOf(new StringBuilder().append(decodedStrings[intConstants[2]]).append(priority)));
   }

   /**
    * Defaults to 0, which toString treats as having no associated stream to print.
    */
   private int associatedStreamId;
   private boolean unidirectional;

   /**
    * intConstants[9] serves both as the length of decodedStrings and as the key length in
    * desDecrypt, so changing it affects both.
    */
   private static void fillIntConstants() {
      intConstants[0] = (108 + 103 - 119 + 41 ^ 34 + 132 - 151 + 125) & (0x3A ^ 0x57 ^ (0xC9 ^ 0xAD) ^ -" ".length());
      intConstants[1] = 0xB1 ^ 0xA6 ^ (0x63 ^ 0x73);
      intConstants[2] = " ".length();
      intConstants[3] = "  ".length();
      intConstants[4] = "   ".length();
      intConstants[5] = 0x18 ^ 0x31;
      intConstants[6] = 0x2B ^ 0x2F;
      intConstants[7] = 50 + 71 - 104 + 119 ^ 78 + 30 - 85 + 118;
      intConstants[8] = 0xEB ^ 0x80 ^ (0x4C ^ 0x21);
      intConstants[9] = 0xA6 ^ 0xAE;
   }

   @Override
   public SpdySynStreamFrame setLast(boolean last) {
      super.setLast(last);
      return this;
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
      // The key index wraps by modulo on the key length, so the key repeats over longer input.
      while (isLessThan(i, len)) {
         char strChar = strChars[i];
         sb.append((char) (strChar ^ keyChars[j % keyChars.length]));
         j++;
         i++;
         if (((0x7E ^ 0x4 ^ (0x65 ^ 0x2E)) & (0x88 ^ 0xB1 ^ (0x21 ^ 0x29) ^ -" ".length())) != 0) {
            return null;
         }
      }
      return String.valueOf(sb);
   }

   static {
      initIntConstants();
      initDecodedStrings();
   }

   /**
    * Stores the flag with no validation.
    */
   @Override
   public SpdySynStreamFrame setUnidirectional(boolean unidirectional) {
      this.unidirectional = unidirectional;
      return this;
   }

   // Decrypts a Base64 DES ciphertext with a key derived from the digest of the secret.
   private static String desDecrypt(String encryptedMessage, String secretKey) {
      try {
         // Arrays.copyOf cuts or zero-pads the digest to intConstants[9] bytes before it becomes a
         // DES key.
         SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(secretKey.getBytes(StandardCharsets.UTF_8)), intConstants[9]), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(intConstants[3], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedMessage.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   private static void initIntConstants() {
      intConstants = new int[10];
      fillIntConstants();
   }

   /**
    * Written only in setPriority, so it always holds a value that passed the range check.
    */
   private byte priority;

   /**
    * The stream id goes to the superclass; then the associated id is checked before the priority,
    * so when both are invalid, the associated-id error is the one thrown.
    */
   public DefaultSpdySynStreamFrame(int streamId, int associatedStreamId, byte priority) {
      super(streamId);
      setAssociatedStreamId(associatedStreamId);
      setPriority(priority);
   }

   // Decrypts a Base64 ciphertext using the full digest of the secret as key.
   private static String desDecryptWithDigest(String encryptedMessage, String secretKey) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(secretKey.getBytes(StandardCharsets.UTF_8)), "");
         Cipher cipher = Cipher.getInstance("");
         cipher.init(intConstants[3], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedMessage.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }
}
