package io.netty.handler.codec.base64;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToMessageEncoder;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Encodes the readable bytes of a {@link ByteBuf} into Base64 using the configured {@link Base64Dialect},
 * optionally breaking the output into lines.
 */
@ChannelHandler.Sharable
public class Base64Encoder extends MessageToMessageEncoder<ByteBuf> {
    private static int[] intTable;
    private final boolean breakLines;
    private final Base64Dialect dialect;
    private static String[] stringTable;
    static {
        Base64Encoder.initIntTable();
        Base64Encoder.initStringTable();
    }

    private static void initIntTable() {
        (Base64Encoder.intTable = new int[2])[0] = 1;
        Base64Encoder.intTable[1] = 0;
    }

    private static String decodeXor(String encoded, final String key) {
        encoded = new String(java.util.Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = Base64Encoder.intTable[1];
        for (final char character : encoded.toCharArray()) {
            sb.append((char)(character ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
        }
        return String.valueOf(sb);
    }

    private static void initStringTable() {
        (Base64Encoder.stringTable = new String[Base64Encoder.intTable[0]])[Base64Encoder.intTable[1]] = decodeXor("", "");
    }

    /**
     * Creates a Base64 encoder with the specified line breaking and dialect.
     *
     * @param breakLines   flag indicating whether or not to break the output into lines
     * @param dialect The Base64 dialect to use for encoding.
     */
    public Base64Encoder(final boolean breakLines, final Base64Dialect dialect) {
        if (isNull(dialect)) {
            throw new NullPointerException(Base64Encoder.stringTable[Base64Encoder.intTable[1]]);
        }
        this.breakLines = breakLines;
        this.dialect = dialect;
    }

    /**
     * Creates a Base64 encoder that breaks lines and uses the
     * {@linkplain Base64Dialect#STANDARD standard} dialect.
     */
    public Base64Encoder() {
        this(Base64Encoder.intTable[0] != 0);
    }

    @Override
    protected void encode(final ChannelHandlerContext channelHandlerContext, final ByteBuf byteBuf, final List<Object> list) throws Exception {
        list.add(Base64.encode(byteBuf, byteBuf.readerIndex(), byteBuf.readableBytes(), this.breakLines, this.dialect));
    }

    private static boolean isNull(final Object value) {
        return value == null;
    }

    /**
     * Creates a Base64 encoder with the {@linkplain Base64Dialect#STANDARD standard} dialect.
     *
     * @param breakLines flag indicating whether or not to break the output into lines
     */
    public Base64Encoder(final boolean breakLines) {
        this(breakLines, Base64Dialect.STANDARD);
    }

    private static boolean lessThan(final int left, final int right) {
        return left < right;
    }
}
