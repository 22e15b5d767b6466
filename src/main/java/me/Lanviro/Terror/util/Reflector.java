package me.Lanviro.Terror.util;

public class Reflector {
    public static boolean matchesTypes(Class[] types, Class[] otherTypes) {
        if (types.length != otherTypes.length) {
            return false;
        }
        for (int i = 0; i < otherTypes.length; i++) {
            if (types[i] != otherTypes[i]) {
                return false;
            }
        }
        return true;
    }
}
