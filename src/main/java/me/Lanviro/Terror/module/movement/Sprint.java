/*
 * Makes the local player sprint on each update event when the player exists, the back key is not
 * held, nothing blocks horizontally, and the player has both horizontal and vertical motion. A
 * static block fills an int table and then a string table, and the constructor takes the module's
 * name and description from the string table, so both must exist before construction. Small
 * helpers wrap the null check, zero tests and a three-way double comparison that the update
 * handler chains together.
 */
package me.Lanviro.Terror.module.movement;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import me.Lanviro.Terror.event.EventTarget;
import me.Lanviro.Terror.event.events.EventUpdate;
import me.Lanviro.Terror.module.Category;
import me.Lanviro.Terror.module.Module;

import net.minecraft.client.Minecraft;

public class Sprint extends Module {
    public Sprint() {
        // Name comes from slot 0 and description from slot 1; the middle argument is the int value
        // 0.
        super(Sprint.stringTable[Sprint.intConstants[0]], Sprint.intConstants[0], Category.MOVEMENT, Sprint.stringTable[Sprint.intConstants[1]]);
    }
    
    @EventTarget
    public void onUpdate(final EventUpdate eventUpdate) {
        // Failing any nested check leaves the sprint state as it was; this handler only ever sets
        // sprinting to true, never clears it.
        if (isNotNull(Sprint.mc.thePlayer)) {
            if (isZero(Sprint.mc.gameSettings.keyBindBack.pressed ? 1 : 0)) {
                if (isZero(Sprint.mc.thePlayer.isCollidedHorizontally ? 1 : 0)) {
                    // Either horizontal component being non-zero counts as moving. For example,
                    // motionX 0.0 with motionZ -0.1 passes because compareDoubles returns -1.
                    if (isNonZero(compareDoubles(Sprint.mc.thePlayer.motionX, 0.0)) || isNonZero(compareDoubles(Sprint.mc.thePlayer.motionZ, 0.0))) {
                        // Vertical motion must also differ from exactly 0.0; a motionY of exactly
                        // 0.0 skips sprinting for that update.
                        if (isNonZero(compareDoubles(Sprint.mc.thePlayer.motionY, 0.0))) {
                            Sprint.mc.thePlayer.setSprinting(((Sprint.intConstants[1] != 0) ? 1 : 0) != 0);
                        }
                    }
                }
            }
        }
    }
    
    private static boolean isNotNull(final Object value) {
        return value != null;
    }
    
    private static boolean isZero(final int value) {
        return value == 0;
    }
    
    private static boolean isNonZero(final int value) {
        return value != 0;
    }
    
    private static int compareDoubles(final double left, final double right) {
        // Returns 1, 0 or -1. A NaN operand fails both tests and yields -1, which callers treat as
        // non-zero.
        return (left > right) ? 1 : ((left == right) ? 0 : -1);
    }
    
    private static boolean isLessThan(final int left, final int right) {
        return left < right;
    }
    
    private static void initIntConstants() {
        intConstants = new int[3];
        // The left side is 0x5B ^ 0x42 = 25. Since + binds tighter than ^, the right side is 179 ^
        // 170 ^ -1, which equals ~25, so the AND yields 0.
        intConstants[0] = (0x61 ^ 0x3a ^ (0xe9 ^ 0xab)) & (113 + 63 - 1 + 4 ^ 111 + 54 - 131 + 136 ^ -" ".length());
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
    }
    
    private static void initStringTable() {
        // Sized by entry 2 (value 2) for the two slots the constructor reads.
        stringTable = new String[Sprint.intConstants[2]];
        Sprint.stringTable[Sprint.intConstants[0]] = decodeXorString("", "");
        Sprint.stringTable[Sprint.intConstants[1]] = decodeXorString("", "");
    }
    
    // Base64-decodes the input, then XORs each char with the repeating key
    private static String decodeXorString(String encoded, final String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder stringBuilder = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        // keyIndex advances with i from 0, so the key repeats every key-length chars.
        int keyIndex = Sprint.intConstants[0];
        final char[] chars = encoded.toCharArray();
        for (int length = chars.length, i = Sprint.intConstants[0]; isLessThan(i, length); ++i) {
            stringBuilder.append((char)(chars[i] ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
            if (" ".length() == 0) {
                return null;
            }
        }
        return String.valueOf(stringBuilder);
    }
    
    private static int[] intConstants;
    private static String[] stringTable;
    
    static {
        // Runs at class initialisation even though it sits after the methods. The int table must
        // be filled first because initStringTable and the decoder both read it.
        initIntConstants();
        initStringTable();
    }
}
