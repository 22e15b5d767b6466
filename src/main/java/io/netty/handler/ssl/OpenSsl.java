/*
 * Attempts once, at class load, to load and initialize the native SSL library, and records any
 * failure so callers can ask about availability instead of meeting link errors later. The static
 * block builds the integer array, then the string table that supplies the library name, the init
 * argument, the log text and the error prefix, and then performs the native steps. A Throwable
 * from any step is logged at debug level and kept in UNAVAILABILITY_CAUSE, which is assigned
 * exactly once. isAvailable, unavailabilityCause and ensureAvailability read only that field.
 */
package io.netty.handler.ssl;

import io.netty.util.internal.NativeLibraryLoader;
import io.netty.util.internal.logging.InternalLogger;
import io.netty.util.internal.logging.InternalLoggerFactory;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.apache.tomcat.jni.Library;
import org.apache.tomcat.jni.SSL;

public final class OpenSsl {

    private static final InternalLogger logger = InternalLoggerFactory.getInstance(OpenSsl.class);

    /**
     * Null when native initialization succeeded; otherwise the Throwable that stopped the load or
     * initialize sequence.
     */
    private static final Throwable UNAVAILABILITY_CAUSE;
    static final String IGNORABLE_ERROR_PREFIX;
    private static int[] intConstants;
private static String[] stringTable;

static {
	initIntConstants();
	initStringTable();
	// Assigned before the try block so the prefix is set even when native loading fails.
	IGNORABLE_ERROR_PREFIX = stringTable[intConstants[0]];

	Throwable cause = null;
	try {
	    final String staticLibName = stringTable[intConstants[2]];
	    // Loading comes first because the Library and SSL initialize calls reach into native code.
	    NativeLibraryLoader.load(staticLibName, SSL.class.getClassLoader());
			Library.initialize(stringTable[intConstants[3]]);
			SSL.initialize(null);
		} catch (Throwable t) {
			// Catching Throwable also captures Errors such as UnsatisfiedLinkError, so class
			// initialization completes and the failure is reported through the query methods
			// instead.
			cause = t;
			logger.debug(stringTable[intConstants[4]] + OpenSslEngine.class.getSimpleName()
					+ stringTable[intConstants[5]], t);
		}
	    UNAVAILABILITY_CAUSE = cause;
	}
	
	private static void initStringTable() {
		// Slots are addressed through intConstants, so the table size and every index must stay
		// consistent with initIntConstants.
		stringTable = new String[intConstants[6]];
		stringTable[intConstants[1]] = decodeXorBase64("",
				"");
		stringTable[intConstants[0]] = decryptString("", "");
		stringTable[intConstants[2]] = decodeXorBase64("", "");
		stringTable[intConstants[3]] = decryptString("", "");
		stringTable[intConstants[4]] = decryptDes("", "");
		stringTable[intConstants[5]] = decryptString("", "");
	}

    private OpenSsl() { }

    /**
     * Returns {@code true} if the native OpenSSL libraries were loaded and initialized successfully.
     */
    public static boolean isAvailable() {
	return isNull(UNAVAILABILITY_CAUSE);
	}
 
    /**
     * Returns the cause of unavailability, or {@code null} if the native libraries are available.
     */
    public static Throwable unavailabilityCause() {
	return UNAVAILABILITY_CAUSE;
    }

    /**
     * Throws an {@link UnsatisfiedLinkError} caused by the load failure if the native libraries are unavailable.
     */
    public static void ensureAvailability() {
	if (isNotNull(UNAVAILABILITY_CAUSE)) {
	    // The cast is needed because initCause returns Throwable; the recorded load failure
	    // becomes the cause of the thrown error.
	    throw (Error) new UnsatisfiedLinkError(stringTable[intConstants[1]]).initCause(UNAVAILABILITY_CAUSE);
	}
	}
   
    /**
     * Base64-decodes the input to text, then XORs each character with a key character picked by
     * its position, offset by intConstants[1], modulo the key length; the key must be non-empty or
     * the modulo throws ArithmeticException.
     */
    private static String decodeXorBase64(String encoded, String key) {
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder stringBuilder = new StringBuilder();
		char[] keyChars = key.toCharArray();

		for (int i = intConstants[1], length = encoded.length(); isLessThan(i, length); i++) {
			stringBuilder
					.append((char) (encoded.toCharArray()[i] ^ keyChars[(i + intConstants[1]) % keyChars.length]));
		}

		return stringBuilder.toString();
	}
    private static boolean isNull(Object value) {
        return value == null;
    }

	private static boolean isNotNull(Object value) {
		return value != null;
	}

	private static boolean isLessThan(int left, int right) {
		return left < right;
	}
	/**
	 * Same digest-then-decrypt steps as the DES helper, but it uses the whole digest as the key;
	 * on any exception it prints the stack trace and returns null, leaving that table slot null.
	 */
	private static String decryptString(String data, String key) {
		try {
			MessageDigest messageDigest = MessageDigest.getInstance("");
			SecretKeySpec secretKey = new SecretKeySpec(messageDigest.digest(key.getBytes(StandardCharsets.UTF_8)),
					"");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(intConstants[2], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	private static String decryptDes(String encryptedString, String key) {
		try {
			MessageDigest messageDigest = MessageDigest.getInstance("");
			// Arrays.copyOf cuts the digest to intConstants[7] bytes because a DES key has a fixed
			// length, and it pads with zeros if the digest is shorter.
			SecretKeySpec secretKey = new SecretKeySpec(
					Arrays.copyOf(messageDigest.digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[7]),
					"DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(intConstants[2], secretKey);
			byte[] decodedString = Base64.getDecoder().decode(encryptedString.getBytes(StandardCharsets.UTF_8));
			return new String(cipher.doFinal(decodedString), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	/**
	 * Must run before initStringTable and before any decryption helper, since those read the table
	 * size, slot indices and cipher mode from this array.
	 */
	private static void initIntConstants() {
		intConstants = new int[8];
		intConstants[0] = " ".length();
		intConstants[1] = ((0x42 ^ 0x61) & ~(0x1a ^ 0x39)) & 127;
		intConstants[2] = "  ".length();
		intConstants[3] = "   ".length();
		intConstants[4] = (0x35 ^ 0x18 ^ (0x7c ^ 0x46)) & (0x15 ^ 0x11);
		intConstants[5] = (0x2c ^ 0x29) & (0x6e ^ 0x6b);
		intConstants[6] = (0x3 ^ 0x5) & (0x3a ^ 0x3c);
		intConstants[7] = (0x40 ^ 0x48) & (0x51 ^ 0x59);
	}
}
