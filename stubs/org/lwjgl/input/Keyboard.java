// Stand-in for the LWJGL keyboard (the real one needs native libraries and a display): LWJGL's key
// codes and names, and key state that the host sets.
package org.lwjgl.input;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Key state comes only from setKeyDown, which the library lacks.
 */
public class Keyboard {
    public static final int KEY_NONE = 0;
    public static final int KEY_W = 17;
    public static final int KEY_R = 19;
    public static final int KEY_A = 30;
    public static final int KEY_S = 31;
    public static final int KEY_D = 32;
    public static final int KEY_RSHIFT = 54;
    public static final int KEY_SPACE = 57;
    public static final int KEY_UP = 200;
    public static final int KEY_LEFT = 203;
    public static final int KEY_RIGHT = 205;
    public static final int KEY_DOWN = 208;

    private static final String NAMES = "NONE 0 ESCAPE 1 1 2 2 3 3 4 4 5 5 6 6 7 7 8 8 9 9 10 0 11 MINUS 12 EQUALS 13 BACK 14"
            + " TAB 15 Q 16 W 17 E 18 R 19 T 20 Y 21 U 22 I 23 O 24 P 25 LBRACKET 26 RBRACKET 27 RETURN 28 LCONTROL 29"
            + " A 30 S 31 D 32 F 33 G 34 H 35 J 36 K 37 L 38 SEMICOLON 39 APOSTROPHE 40 GRAVE 41 LSHIFT 42"
            + " BACKSLASH 43 Z 44 X 45 C 46 V 47 B 48 N 49 M 50 COMMA 51 PERIOD 52 SLASH 53 RSHIFT 54 MULTIPLY 55"
            + " LMENU 56 SPACE 57 CAPITAL 58 F1 59 F2 60 F3 61 F4 62 F5 63 F6 64 F7 65 F8 66 F9 67 F10 68"
            + " NUMLOCK 69 SCROLL 70 NUMPAD7 71 NUMPAD8 72 NUMPAD9 73 SUBTRACT 74 NUMPAD4 75 NUMPAD5 76 NUMPAD6 77"
            + " ADD 78 NUMPAD1 79 NUMPAD2 80 NUMPAD3 81 NUMPAD0 82 DECIMAL 83 F11 87 F12 88 RCONTROL 157"
            + " RMENU 184 HOME 199 UP 200 PRIOR 201 LEFT 203 RIGHT 205 END 207 DOWN 208 NEXT 209 INSERT 210 DELETE 211";
    private static final Map<String, Integer> CODES = new HashMap<>();
    private static final Map<Integer, String> KEY_NAMES = new HashMap<>();
    private static final Set<Integer> DOWN = new HashSet<>();

    static {
        String[] words = NAMES.split(" ");
        for (int i = 0; i < words.length; i += 2) {
            CODES.put(words[i], Integer.parseInt(words[i + 1]));
            KEY_NAMES.put(Integer.parseInt(words[i + 1]), words[i]);
        }
    }

    public static int getKeyIndex(String keyName) {
        return CODES.getOrDefault(keyName, KEY_NONE);
    }

    /**
     * Codes outside 0 to 255 give null here; the library throws for them.
     */
    public static String getKeyName(int key) {
        return KEY_NAMES.get(key);
    }

    /**
     * Needs no create call; the library throws IllegalStateException before one.
     */
    public static boolean isKeyDown(int key) {
        return DOWN.contains(key);
    }

    public static void setKeyDown(int key, boolean down) {
        if (down) {
            DOWN.add(key);
        } else {
            DOWN.remove(key);
        }
    }

    /**
     * Ignored; the library switches repeat events.
     */
    public static void enableRepeatEvents(boolean enable) {
    }
}
