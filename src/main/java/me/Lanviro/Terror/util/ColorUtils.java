package me.Lanviro.Terror.util;

import java.awt.Color;

// Colours that cycle with the clock: one hue turn takes the given seconds.
public class ColorUtils {
    public static int getRainbow(float seconds, float saturation, float brightness) {
        return getRainbowWave(seconds, saturation, brightness, 0);
    }

    // index shifts the wave by that many milliseconds, so the rows of a list differ.
    public static int getRainbowWave(float seconds, float saturation, float brightness, long index) {
        return Color.HSBtoRGB(hue(seconds, index), saturation, brightness);
    }

    // Runs back and forth between the hues of pink, violet and light blue.
    public static Color astolfo(float seconds, float saturation, float brightness, long index) {
        float hue = hue(seconds, index);
        return Color.getHSBColor(hue > 0.5F ? 1.5F - hue : hue + 0.5F, saturation, brightness);
    }

    private static float hue(float seconds, long index) {
        double turns = (System.currentTimeMillis() + index) / (seconds * 1000.0);
        return (float) (turns - Math.floor(turns));
    }
}
