/*
 * Builds the text of a codec exception for a message whose class the codec does not accept. A
 * static block fills intTable, whose small numbers serve as indexes, sizes and cipher settings,
 * and then stringTable, from decodeXor and decryptDes. The varargs constructor passes nameOf's
 * result, the class name or a placeholder, to message, which adds the expected type names with
 * separators from stringTable; the other constructors pass their arguments straight to
 * CodecException.
 */
package io.netty.handler.codec;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * An {@link CodecException} for when the {@link Class} of a message is not supported by the codec.
 */
public class UnsupportedMessageTypeException extends CodecException {

    private static final long serialVersionUID = 2799598826487038726L;
    /**
     * Text pieces read by nameOf and message: entry 0 replaces a null message, entry 1 comes
     * before the first expected type, and entry 2 comes before each later one.
     */
    private static String[] stringTable;
    /**
     * Integer constants read in place of literals by the decoding, table and message methods, so
     * it has to be filled before any of them runs.
     */
    private static int[] intTable;
    // The int table must be filled first, the string table indexes into it.
    static {
        UnsupportedMessageTypeException.initIntTable();
        UnsupportedMessageTypeException.initStringTable();
    }

    /**
     * Creates a new instance.
     */
    public UnsupportedMessageTypeException() {
    }

    /**
     * Creates a new instance.
     *
     * @param message message to be included in exception
     * @param expectedTypes expected types
     */
    public UnsupportedMessageTypeException(Object message, Class<?>... expectedTypes) {
        super(message(UnsupportedMessageTypeException.nameOf(message),
                expectedTypes));
    }

    /**
     * Creates a new instance.
     */
    public UnsupportedMessageTypeException(String message) {
        super(message);
    }

    /**
     * Creates a new instance.
     */
    public UnsupportedMessageTypeException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Creates a new instance.
     */
    public UnsupportedMessageTypeException(Throwable cause) {
        super(cause);
    }

    private static boolean lessThan(final int left, final int right) {
        return left < right;
    }

    private static boolean nonNull(final Object value) {
        return value != null;
    }

    private static boolean isPositive(final int value) {
        return value > 0;
    }

    private static boolean isNull(final Object value) {
        return value == null;
    }

    /**
     * Base64-decodes the input, reads the bytes as UTF-8, then XORs each char with the key,
     * cycling through it; with a three-char key, the fifth char (index 4) uses key char 4 % 3 = 1.
     */
    private static String decodeXor(String encoded, final String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = UnsupportedMessageTypeException.intTable[0];
        for (final char character : encoded.toCharArray()) {
            sb.append((char)(character ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
        }
        return String.valueOf(sb);
    }

    private static String decryptDes(final String encoded, final String key) {
        try {
            // The key text is hashed, the digest is cut to intTable[5] bytes for the DES key, and
            // the Base64-decoded input is decrypted; intTable[2] is 2, the value of
            // Cipher.DECRYPT_MODE.
            final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), UnsupportedMessageTypeException.intTable[5]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(UnsupportedMessageTypeException.intTable[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            // Any failure is printed and turned into null, so the matching table entry ends up
            // null instead of stopping class loading.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Entries 0, 1, 2 and 4 hold 0 to 3 for use as indexes and the string table size; entries 3
     * and 5 are XOR results.
     */
    private static void initIntTable() {
        (UnsupportedMessageTypeException.intTable = new int[6])[0] = 0;
        UnsupportedMessageTypeException.intTable[1] = 1;
        UnsupportedMessageTypeException.intTable[2] = 2;
        UnsupportedMessageTypeException.intTable[3] = (0x6c ^ 0x45);
        UnsupportedMessageTypeException.intTable[4] = 3;
        UnsupportedMessageTypeException.intTable[5] = (0x7e ^ 0x62 ^ (0x9b ^ 0x8f));
    }

    private static void initStringTable() {
        (UnsupportedMessageTypeException.stringTable = new String[UnsupportedMessageTypeException.intTable[4]])[UnsupportedMessageTypeException.intTable[0]] = decodeXor("", "");
        UnsupportedMessageTypeException.stringTable[UnsupportedMessageTypeException.intTable[1]] = decryptDes("", "");
        UnsupportedMessageTypeException.stringTable[UnsupportedMessageTypeException.intTable[2]] = decodeXor("", "");
    }

    // Class name of the message, or a fixed placeholder text when it is null.
    private static String nameOf(final Object message) {
        if (isNull(message)) {
            return UnsupportedMessageTypeException.stringTable[UnsupportedMessageTypeException.intTable[0]];
        }
        return message.getClass().getName();
    }

    private static String message(final String actualType, final Class<?>... expectedTypes) {
        final StringBuilder sb = new StringBuilder(actualType);
        if (nonNull(expectedTypes) && isPositive(expectedTypes.length)) {
            // For {A, B, null, C} this adds entry 1 and A's name, the loop adds entry 2 and B's
            // name, then stops at the null, so C is left out.
            sb.append(UnsupportedMessageTypeException.stringTable[UnsupportedMessageTypeException.intTable[1]]).append(expectedTypes[UnsupportedMessageTypeException.intTable[0]].getName());
            for (int i = UnsupportedMessageTypeException.intTable[1]; lessThan(i, expectedTypes.length); ++i) {
                final Class<?> expectedType = expectedTypes[i];
                if (isNull(expectedType)) {
                    break;
                }
                sb.append(UnsupportedMessageTypeException.stringTable[UnsupportedMessageTypeException.intTable[2]]).append(expectedType.getName());
            }
            // The closing char comes from intTable[3] and is appended only when at least one
            // expected type was given.
            sb.append((char)UnsupportedMessageTypeException.intTable[3]);
        }
        return String.valueOf(sb);
    }
}
