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

    private static String xorDecode(String s, String s2) {
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        int i = intConstants[0];
        final char[] charArray2 = s.toCharArray();
        for (int length = charArray2.length, j = intConstants[0]; isLessThan(j, length); ++j) {
            final char c = charArray2[j];
            sb.append((char)(c ^ charArray[i % charArray.length]));
            "".length();
            ++i;
            "".length();
            if (-" ".length() > " ".length()) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }

}
