package me.Lanviro.Terror.util;

public class MathUtils {
    public static double round(double value, int places) {
        double scale = Math.pow(10, places);
        return Math.round(value * scale) / scale;
    }

    public static double roundToPlace(double value, int places) {
        return round(value, places);
    }
}
