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
    private static String[] stringTable;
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

    private static boolean lessThan(final int n, final int n2) {
        return n < n2;
    }

    private static boolean nonNull(final Object value) {
        return value != null;
    }

    private static boolean isPositive(final int n) {
        return n > 0;
    }

    private static boolean isNull(final Object value) {
        return value == null;
    }

    private static String decodeXor(String string, final String string2) {
        string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = string2.toCharArray();
        int n = UnsupportedMessageTypeException.intTable[0];
        for (final char c : string.toCharArray()) {
            sb.append((char)(c ^ charArray[n % charArray.length]));
            ++n;
        }
        return String.valueOf(sb);
    }

    private static String decryptDes(final String s, final String s2) {
        try {
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), UnsupportedMessageTypeException.intTable[5]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(UnsupportedMessageTypeException.intTable[2], key);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception obj) {
            obj.printStackTrace();
            return null;
        }
    }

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
    private static String nameOf(final Object o) {
        if (isNull(o)) {
            return UnsupportedMessageTypeException.stringTable[UnsupportedMessageTypeException.intTable[0]];
        }
        return o.getClass().getName();
    }

    private static String message(final String str, final Class<?>... array) {
        final StringBuilder sb = new StringBuilder(str);
        if (nonNull(array) && isPositive(array.length)) {
            sb.append(UnsupportedMessageTypeException.stringTable[UnsupportedMessageTypeException.intTable[1]]).append(array[UnsupportedMessageTypeException.intTable[0]].getName());
            for (int i = UnsupportedMessageTypeException.intTable[1]; lessThan(i, array.length); ++i) {
                final Class<?> clazz = array[i];
                if (isNull(clazz)) {
                    break;
                }
                sb.append(UnsupportedMessageTypeException.stringTable[UnsupportedMessageTypeException.intTable[2]]).append(clazz.getName());
            }
            sb.append((char)UnsupportedMessageTypeException.intTable[3]);
        }
        return String.valueOf(sb);
    }
}
