// Stand-in for the game's key binding.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

public class KeyBinding {
    public boolean pressed;
    private final int keyCode;

    public KeyBinding(int keyCode) {
        this.keyCode = keyCode;
    }

    public int getKeyCode() {
        return keyCode;
    }

    public boolean isKeyDown() {
        return pressed;
    }

    private static final List<KeyBinding> KEYBINDS = new ArrayList<>();

    {
        KEYBINDS.add(this);
    }

    // Every binding of the key is set held or let go.
    public static void setKeyBindState(int keyCode, boolean pressed) {
        // Sets all matches; the game's sets only one binding per key.
        for (KeyBinding binding : KEYBINDS) {
            if (binding.keyCode == keyCode) {
                binding.pressed = pressed;
            }
        }
    }
}
