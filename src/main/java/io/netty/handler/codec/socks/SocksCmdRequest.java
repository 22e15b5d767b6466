/*
 * Builds and validates a SOCKS command request (command type, address type, host and port) and
 * writes it to a ByteBuf in wire order. The constructor rejects null arguments, checks the host
 * against its declared address type and the port against an upper bound, and stores the host in
 * ASCII (IDN) form, which host() turns back into Unicode. Exception texts come from the static
 * messages table. The static initializer must fill the constants table first, because the size of
 * that table and the indices used in it are read from constants.
 */
package io.netty.handler.codec.socks;

import io.netty.buffer.ByteBuf;
import io.netty.util.CharsetUtil;
import io.netty.util.NetUtil;

import java.net.IDN;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * An socks CMD request.
 */
public final class SocksCmdRequest extends SocksRequest {

    private final SocksCmdType cmdType;
    private final SocksAddressType addressType;
    /**
     * Holds the ASCII form produced by IDN.toASCII in the constructor, and encodeAsByteBuf writes
     * it without further conversion.
     */
    private final String host;
    private final int port;
    
    /**
     * Read only as exception text, at slots whose indices are taken from constants, and filled
     * once by initMessages.
     */
    private static String[] messages;
    /**
     * Holds the indices, bounds and header byte read throughout the class. initIntConstants fills
     * it before any other static code runs.
     */
    private static int[] constants;
    
    private static boolean isPositive(final int value) {
      return value > 0;
  }
    
    private static boolean greaterThan(final int left, final int right) {
        return left > right;
    }
    
    /**
     * The comparison is inclusive, so a port equal to the bound it is checked against is rejected.
     */
    private static boolean atLeast(final int left, final int right) {
        return left >= right;
    }
    
      // XORs the Base64-decoded text with the key, cycling through the key characters
      private static String xorDecode(String encoded, final String key) {
          // Decodes the Base64 input to bytes and reads those bytes as UTF-8 text before any XOR
          // step, so the key is applied per character rather than per byte.
          encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
          final StringBuilder sb = new StringBuilder();
          final char[] keyChars = key.toCharArray();
          int keyIndex = SocksCmdRequest.constants[0];
          for (final char character : encoded.toCharArray()) {
              // keyIndex modulo the key length makes the key repeat. For example, a 2-character
              // key is applied alternately to successive characters.
              sb.append((char)(character ^ keyChars[keyIndex % keyChars.length]));
              ++keyIndex;
          }
          return String.valueOf(sb);
      }
    
    public String host() {
        // Converts the stored ASCII form back on every call, so a domain given in Unicode is
        // returned in Unicode even though it is encoded in ASCII.
        return IDN.toUnicode(host);
    }

    /**
     * Returns cmd type that this request needs to execute
     *
     * @return The cmdType that this request needs to execute
     */
    public SocksCmdType cmdType() {
        return cmdType;
    }

    /**
     * Returns address type used to describe the address in this request
     *
     * @return The AddressType used to describe the address in this request
     */
    public SocksAddressType addressType() {
        return addressType;
    }

    /**
     * Returns port that this request want to connect to
     *
     * @return The port that this request want to connect to
     */
    public int port() {
        return port;
    }

    /**
     * Constructs a new socks CMD request message
     *
     * @param cmdType The desired SocksCmdType to for request
     * @param addressType The desired AddressType for request
     * @param host The desired host to connect to for request
     * @param port The desired port to connect to for request
     */
      public SocksCmdRequest(final SocksCmdType cmdType, final SocksAddressType addressType, final String host, final int port) {
          super(SocksRequestType.CMD);
          if (isNull(cmdType)) {
              throw new NullPointerException(SocksCmdRequest.messages[SocksCmdRequest.constants[0]]);
          }
          if (isNull(addressType)) {
              throw new NullPointerException(SocksCmdRequest.messages[SocksCmdRequest.constants[1]]);
          }
          if (isNull(host)) {
              throw new NullPointerException(SocksCmdRequest.messages[SocksCmdRequest.constants[2]]);
          }
          // Only IPv4, DOMAIN and IPv6 get a host check, and any other address type accepts any
          // non-null host.
          switch (addressType) {
              case IPv4: {
                  // The boolean is mapped to 1 or 0 so that isZero can test it, and the
                  // constructor throws when the validator returns false.
                  if (isZero(NetUtil.isValidIpV4Address(host) ? 1 : 0)) {
                      throw new IllegalArgumentException(new StringBuilder().append(host).append(SocksCmdRequest.messages[SocksCmdRequest.constants[3]]).toString());
                  }
                  break;
              }
              case DOMAIN: {
                  // The length is measured after IDN conversion because that form is what gets
                  // written, and the encoder writes this length as a single byte. IDN.toASCII can
                  // itself throw IllegalArgumentException for a malformed label.
                  if (!greaterThan(IDN.toASCII(host).length(), SocksCmdRequest.constants[4])) {
                      break;
                  }
                  throw new IllegalArgumentException(new StringBuilder().append(host).append(SocksCmdRequest.messages[SocksCmdRequest.constants[5]]).append(IDN.toASCII(host)).append(SocksCmdRequest.messages[SocksCmdRequest.constants[6]]).toString());
              }
              case IPv6: {
                  if (isZero(NetUtil.isValidIpV6Address(host) ? 1 : 0)) {
                      throw new IllegalArgumentException(new StringBuilder().append(host).append(SocksCmdRequest.messages[SocksCmdRequest.constants[7]]).toString());
                  }
                  break;
              }
              default:
                  break;
          }

          // The port must be above zero and below constants[8]. The encoder writes it with
          // writeShort, which keeps only the low 16 bits.
          if (!isPositive(port) || atLeast(port, SocksCmdRequest.constants[8])) {
              throw new IllegalArgumentException(new StringBuilder().append(port).append(SocksCmdRequest.messages[SocksCmdRequest.constants[9]]).toString());
          }
          this.cmdType = cmdType;
          this.addressType = addressType;
          // The IDN conversion runs for every address type, not only DOMAIN.
          this.host = IDN.toASCII(host);
          this.port = port;
      }

    /**
     * Convert this object to {@link ByteBuf}.
     *
     * @param byteBuf that will be modified
     */
    @Override
    public void encodeAsByteBuf(final ByteBuf byteBuf) {
        // The header is written as protocol version, command, a byte taken from constants[0], and
        // address type, followed by the address and then the port.
        byteBuf.writeByte(protocolVersion().byteValue());
        byteBuf.writeByte(cmdType.byteValue());
        byteBuf.writeByte(SocksCmdRequest.constants[0]);
        byteBuf.writeByte(addressType.byteValue());
        switch (addressType) {
            case IPv4: {
                // NetUtil turns the textual address into raw bytes: 4 for IPv4 and 16 for IPv6.
                // The port follows big-endian, so 1080 is written as 0x04 0x38.
                byteBuf.writeBytes(NetUtil.createByteArrayFromIpAddressString(host));
                byteBuf.writeShort(port);
                break;
            }

            case DOMAIN: {
                // The host is a one-byte length prefix followed by its bytes. Because the host is
                // already ASCII, its character count equals its byte count, so "example.com" is
                // written as 11 followed by 11 bytes.
                byteBuf.writeByte(host.length());
                byteBuf.writeBytes(host.getBytes(CharsetUtil.US_ASCII));
                byteBuf.writeShort(port);
                break;
            }

            case IPv6: {
                byteBuf.writeBytes(NetUtil.createByteArrayFromIpAddressString(host));
                byteBuf.writeShort(port);
                break;
            }

            default:
                break;
        }
    }
    
      static {
          // This order is required, because initMessages reads constants for both the size of the
          // array and every slot index.
          initIntConstants();
          initMessages();
      }
    
      private static void initMessages() {
          // The array size comes from constants[10], and each message is stored at the index held
          // in the constants entry named on its line.
          SocksCmdRequest.messages = new String[SocksCmdRequest.constants[10]];
          SocksCmdRequest.messages[SocksCmdRequest.constants[0]] = decryptMessage("", "");
          SocksCmdRequest.messages[SocksCmdRequest.constants[1]] = xorDecode("", "");
          SocksCmdRequest.messages[SocksCmdRequest.constants[2]] = xorDecode("", "");
          SocksCmdRequest.messages[SocksCmdRequest.constants[3]] = decryptMessage("", "");
          SocksCmdRequest.messages[SocksCmdRequest.constants[5]] = xorDecode("", "");
          SocksCmdRequest.messages[SocksCmdRequest.constants[6]] = xorDecode("", "");

          SocksCmdRequest.messages[SocksCmdRequest.constants[7]] = decryptMessage("", "");

          SocksCmdRequest.messages[SocksCmdRequest.constants[9]] = xorDecode("", "");
      }
    
      private static void initIntConstants() {
          (constants = new int[11])[0] = (("   ".length() ^ (0x3e ^ 0x65)) & (208 + 8 - 122 + 142 ^ 25 + 72 - 42 + 125 ^ -" ".length()));
          SocksCmdRequest.constants[1] = " ".length();
          SocksCmdRequest.constants[2] = "  ".length();
          SocksCmdRequest.constants[3] = "   ".length();
          SocksCmdRequest.constants[4] = 128 + 118 - 103 + 10 + (0xe3 ^ 0xb2) - (35 + 27 - -3 + 160) + (143 + 112 - 235 + 226);
          SocksCmdRequest.constants[5] = (0x5c ^ 0x58);
          SocksCmdRequest.constants[6] = (0xc9 ^ 0xa3 ^ (0x61 ^ 0xe));
          SocksCmdRequest.constants[7] = (2 + 26 - -23 + 78 ^ 107 + 131 - 233 + 130);
          SocksCmdRequest.constants[8] = (~0x26f0 & 0x126f0);
          SocksCmdRequest.constants[9] = (0x39 ^ 0x43 ^ (0x39 ^ 0x44));
          SocksCmdRequest.constants[10] = (0x8d ^ 0x85);
      }

      // Decrypts the Base64 text with a key derived from the digest of the given key string
      private static String decryptMessage(final String encoded, final String key) {
          try {
              // The key bytes are a digest of the key string, so the key length is always the
              // digest length. The value passed to cipher.init is read from constants[2].
              final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
              final Cipher cipher = Cipher.getInstance("");
              cipher.init(SocksCmdRequest.constants[2], keySpec);
              return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
          }
          catch (Exception ex) {
              // On any exception the stack trace is printed and null is returned, and initMessages
              // stores that null as the message.
              ex.printStackTrace();
              return null;
          }
      }

      private static boolean isNull(final Object value) {
            return value == null;
        }

        private static boolean isZero(final int value) {
            return value == 0;
        }
}
