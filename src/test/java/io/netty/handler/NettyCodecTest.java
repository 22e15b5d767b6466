package io.netty.handler;

import static org.junit.Assert.*;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;
import io.netty.channel.embedded.EmbeddedChannel;
import io.netty.handler.codec.UnsupportedMessageTypeException;
import io.netty.handler.codec.base64.Base64Decoder;
import io.netty.handler.codec.base64.Base64Encoder;
import io.netty.handler.codec.socks.SocksAddressType;
import io.netty.handler.codec.socks.SocksCmdRequest;
import io.netty.handler.codec.socks.SocksCmdType;
import io.netty.handler.codec.spdy.DefaultSpdySynReplyFrame;
import io.netty.handler.codec.spdy.DefaultSpdySynStreamFrame;
import io.netty.handler.ssl.NotSslRecordException;
import io.netty.handler.ssl.OpenSsl;
import io.netty.util.CharsetUtil;
import io.netty.util.internal.StringUtil;

import org.junit.Test;

public class NettyCodecTest {
    private static final String NL = StringUtil.NEWLINE;

    @Test
    public void base64RoundTripsWithAndWithoutLineBreaks() {
        byte[] data = new byte[100];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (i * 7);
        }
        for (boolean breakLines : new boolean[] {true, false}) {
            EmbeddedChannel channel = new EmbeddedChannel(new Base64Encoder(breakLines), new Base64Decoder());
            channel.writeOutbound(Unpooled.wrappedBuffer(data));
            ByteBuf encoded = (ByteBuf) channel.readOutbound();
            assertEquals(breakLines ? 76 : -1, encoded.toString(CharsetUtil.US_ASCII).indexOf('\n'));
            channel.writeInbound(encoded);
            ByteBuf decoded = (ByteBuf) channel.readInbound();
            assertEquals(Unpooled.wrappedBuffer(data), decoded);
        }
        assertThrows(NullPointerException.class, () -> new Base64Encoder(true, null));
        assertThrows(NullPointerException.class, () -> new Base64Decoder(null));
    }

    private static String encode(SocksAddressType type, String host) {
        ByteBuf buf = Unpooled.buffer();
        new SocksCmdRequest(SocksCmdType.CONNECT, type, host, 80).encodeAsByteBuf(buf);
        return ByteBufUtil.hexDump(buf);
    }

    @Test
    public void socksCmdRequestEncodesEachAddressTypeAndRefusesBadOnes() {
        assertEquals("05010001" + "7f000001" + "0050", encode(SocksAddressType.IPv4, "127.0.0.1"));
        assertEquals("05010003" + "08" + "6e657474792e696f" + "0050", encode(SocksAddressType.DOMAIN, "netty.io"));
        assertEquals("05010004" + "000000000000000000000000000000" + "01" + "0050", encode(SocksAddressType.IPv6, "::1"));
        assertThrows(IllegalArgumentException.class, () -> encode(SocksAddressType.IPv4, "300.1.1.1"));
        assertThrows(IllegalArgumentException.class, () -> encode(SocksAddressType.IPv6, "::g"));
    }

    @Test
    public void spdySynStreamFrameChecksAndPrints() {
        DefaultSpdySynStreamFrame frame = new DefaultSpdySynStreamFrame(1, 5, (byte) 3);
        frame.setLast(true).setUnidirectional(true).setPriority((byte) 7).setStreamId(9);
        frame.headers().add("name", "value");
        String text = frame.toString();
        assertTrue(text.startsWith("DefaultSpdySynStreamFrame") && text.contains("true)" + NL));
        assertTrue(text.contains("9" + NL) && text.contains("5" + NL) && text.contains("7" + NL));
        assertTrue(text.endsWith("name: value"));
        assertEquals(6, text.split(NL).length);
        assertEquals(5, frame.setAssociatedStreamId(0).toString().split(NL).length);
        assertThrows(IllegalArgumentException.class, () -> frame.setPriority((byte) 8));
        assertThrows(IllegalArgumentException.class, () -> frame.setPriority((byte) -1));
        assertThrows(IllegalArgumentException.class, () -> frame.setAssociatedStreamId(-1));
        assertEquals(7, frame.priority());
    }

    @Test
    public void spdySynReplyFrameChecksAndPrints() {
        DefaultSpdySynReplyFrame frame = new DefaultSpdySynReplyFrame(3);
        assertTrue(frame.setLast(true).setInvalid().isInvalid());
        frame.headers().add("k", "v");
        String text = frame.toString();
        assertTrue(text.startsWith("DefaultSpdySynReplyFrame") && text.contains("true)" + NL) && text.contains("3" + NL));
        assertTrue(text.endsWith("k: v"));
        assertThrows(IllegalArgumentException.class, () -> frame.setStreamId(0));
    }

    @Test
    public void openSslIsUnavailableWithoutTheNativeLibrary() {
        assertFalse(OpenSsl.isAvailable());
        Throwable cause = OpenSsl.unavailabilityCause();
        assertTrue(cause instanceof UnsatisfiedLinkError);
        UnsatisfiedLinkError error = assertThrows(UnsatisfiedLinkError.class, OpenSsl::ensureAvailability);
        assertSame(cause, error.getCause());
    }

    @Test
    public void exceptionsCarryMessagesAndCauses() {
        Throwable cause = new IllegalStateException();
        NotSslRecordException notSsl = new NotSslRecordException("m", cause);
        assertEquals("m", notSsl.getMessage());
        assertSame(cause, notSsl.getCause());
        assertSame(cause, new UnsupportedMessageTypeException("m", cause).getCause());
        assertEquals("java.lang.String", new UnsupportedMessageTypeException((Object) "s").getMessage());
        String message = new UnsupportedMessageTypeException("s", Integer.class, null, Long.class).getMessage();
        assertTrue(message.startsWith("java.lang.String") && message.endsWith(")"));
        assertTrue(message.contains("java.lang.Integer") && !message.contains("java.lang.Long"));
    }
}
