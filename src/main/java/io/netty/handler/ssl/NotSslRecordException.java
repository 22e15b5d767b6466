/*
 * An SSLException subtype whose no-argument constructor takes its message from a one-slot static
 * string table, filled once at class load by a Blowfish decryption helper, while the other
 * constructors hand message and cause straight to SSLException. The static block must call
 * initIntConstants before initStringTable, because the table size, the slot index and the cipher
 * mode are all read from that integer array.
 */
package io.netty.handler.ssl;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.SSLException;

public class NotSslRecordException extends SSLException {

    private static final long serialVersionUID = -4316784434770656841L;
    private static int[] intConstants;
private static String[] stringTable;

static {
	initIntConstants();
	initStringTable();
}
    
    private static void initStringTable() {
		stringTable = new String[intConstants[1]];
		stringTable[intConstants[0]] = decryptBlowfish("", "JeshB");
	}
    
    /**
     * The message is null when decryption failed, since decryptBlowfish returns null on any
     * exception.
     */
    public NotSslRecordException() {
        super(stringTable[intConstants[0]]);
    }

    public NotSslRecordException(String message) {
        super(message);
    }

    public NotSslRecordException(String message, Throwable cause) {
        super(message, cause);
    }

    public NotSslRecordException(Throwable cause) {
        super(cause);
    }
    
    /**
     * Hashes the key, uses the digest bytes as a Blowfish key, Base64-decodes the data and runs it
     * through the cipher in the mode held in intConstants[2].
     */
    private static String decryptBlowfish(String data, String key) {
		try {
			MessageDigest messageDigest = MessageDigest.getInstance("");
			SecretKeySpec secretKey = new SecretKeySpec(messageDigest.digest(key.getBytes(StandardCharsets.UTF_8)),
					"Blowfish");
			Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(intConstants[2], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
    private static void initIntConstants() {
		intConstants = new int[3];
		intConstants[0] = ((0x77 ^ 0x21) & (0x6f ^ 0x63) & (0x29 ^ 0x7) & ((0x6d ^ 0x57) & ~(0x2c ^ 0x7c))) & 15;
		intConstants[1] = " ".length();
		intConstants[2] = "  ".length();
	}
}
