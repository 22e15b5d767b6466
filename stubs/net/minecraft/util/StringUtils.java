// Stand-in for the game's string helpers: drops the formatting codes (the 167 sign and the code after it).
package net.minecraft.util;

public class StringUtils {
    public static String stripControlCodes(String text) {
        return text.replaceAll("(?i)\u00a7[0-9a-fk-or]", "");
    }
}
