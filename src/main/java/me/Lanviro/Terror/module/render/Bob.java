package me.Lanviro.Terror.module.render;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import me.Lanviro.Terror.event.EventTarget;
import me.Lanviro.Terror.event.events.EventPreMotionUpdate;
import me.Lanviro.Terror.module.Category;
import me.Lanviro.Terror.module.Module;

public class Bob extends Module {
    public Bob() {
        super(decodedStrings[intConstants[0]], intConstants[0], Category.RENDER, decodedStrings[intConstants[1]]);
    }

    @EventTarget
    public void onPre(EventPreMotionUpdate event) {
        if (event.isPre()) {
            mc.thePlayer.cameraYaw = 0.1f;
        }
    }

    @Override
    public void onEnable() {
        super.onEnable();
    }


    @Override
    public void onDisable() {
        super.onDisable();
    }

    private static String[] decodedStrings;
    private static int[] intConstants;

    static {
        initConstants();
        initStrings();
    }

    private static void initConstants() {
        intConstants = new int[3];
        intConstants[0] = (0x05 ^ 0x53 ^ (0x84 ^ 0x81)) & (0xEC ^ 0xBC ^ "   ".length() ^ -" ".length());
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
    }

    private static void initStrings() {
        decodedStrings = new String[intConstants[2]];
        decodedStrings[intConstants[0]] = xorDecode("", "");
        decodedStrings[intConstants[1]] = xorDecode("", "");
    }

    private static String xorDecode(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = intConstants[0];
        final char[] chars = encoded.toCharArray();
        for (int length = chars.length, index = intConstants[0]; isLessThan(index, length); ++index) {
            final char character = chars[index];
            sb.append((char)(character ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
            if (-" ".length() > " ".length()) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    private static boolean isLessThan(final int left, final int right) {
        return left < right;
    }

}
