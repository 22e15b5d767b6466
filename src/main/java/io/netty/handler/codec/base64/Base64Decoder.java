/*
 * Netty handler that turns each inbound ByteBuf into the result of Base64.decode over its readable
 * bytes, using the dialect fixed at construction. Its static block fills intTable before
 * stringTable, because decryptDes reads the key length and cipher mode from intTable; stringTable
 * holds the text of the constructor's null-dialect exception.
 */
package io.netty.handler.codec.base64;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToMessageDecoder;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decodes the readable bytes of a {@link ByteBuf} from Base64 using the configured {@link Base64Dialect}.
 */
@ChannelHandler.Sharable
public class Base64Decoder extends MessageToMessageDecoder<ByteBuf> {
    /**
     * Set once in the constructor and never changed, so a shared instance carries no per-channel
     * state.
     */
    private final Base64Dialect dialect;
    private static int[] intTable;
    private static String[] stringTable;
    static {
        Base64Decoder.initIntTable();
        Base64Decoder.initStringTable();
    }

    private static boolean isNull(final Object value) {
        return value == null;
    }

    /**
     * Entries 0 and 1 index and size the one-entry string table; entry 2 is the DES key length in
     * bytes, and entry 3, which is 2, is the value of Cipher.DECRYPT_MODE.
     */
    private static void initIntTable() {
        (Base64Decoder.intTable = new int[4])[0] = 0;
        Base64Decoder.intTable[1] = 1;
        Base64Decoder.intTable[2] = (0xAD ^ 0xA5);
        Base64Decoder.intTable[3] = 2;
    }

    /**
     * Creates a new instance with the specified dialect.
     *
     * @param dialect The Base64 dialect for the corresponding alphabet table.
     */
    public Base64Decoder(final Base64Dialect dialect) {
        if (isNull(dialect)) {
            throw new NullPointerException(Base64Decoder.stringTable[Base64Decoder.intTable[0]]);
        }
        this.dialect = dialect;
    }

    private static String decryptDes(final String encoded, final String key) {
        try {
            // Hashes the key text, keeps the first intTable[2] bytes as the DES key, and decrypts
            // the Base64-decoded input; any exception is printed and yields null.
            final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), Base64Decoder.intTable[2]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Base64Decoder.intTable[3], keySpec);
            return new String(cipher.doFinal(java.util.Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Creates a new instance with the {@linkplain Base64Dialect#STANDARD standard} Base64 alphabet.
     */
    public Base64Decoder() {
        this(Base64Dialect.STANDARD);
    }

    @Override
    protected void decode(final ChannelHandlerContext channelHandlerContext, final ByteBuf byteBuf, final List<Object> list) throws Exception {
        // The range runs from the reader index over all readable bytes, so bytes already read are
        // not decoded again.
        list.add(Base64.decode(byteBuf, byteBuf.readerIndex(), byteBuf.readableBytes(), this.dialect));
    }

    private static void initStringTable() {
        (Base64Decoder.stringTable = new String[Base64Decoder.intTable[1]])[Base64Decoder.intTable[0]] = decryptDes("", "");
    }
}
