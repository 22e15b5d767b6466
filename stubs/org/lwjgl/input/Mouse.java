// Stand-in for the LWJGL mouse: button state that the host sets.
package org.lwjgl.input;

import java.util.HashSet;
import java.util.Set;

public class Mouse {
    private static final Set<Integer> DOWN = new HashSet<>();

    /**
     * No created check, unlike LWJGL, which throws.
     */
    public static boolean isButtonDown(int button) {
        return DOWN.contains(button);
    }

    public static void setButtonDown(int button, boolean down) {
        if (down) {
            DOWN.add(button);
        } else {
            DOWN.remove(button);
        }
    }
}
