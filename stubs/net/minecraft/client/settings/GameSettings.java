// Stand-in for the game's settings.
package net.minecraft.client.settings;

import org.lwjgl.input.Keyboard;

public class GameSettings {
    public KeyBinding keyBindForward = new KeyBinding(Keyboard.KEY_W);
    public KeyBinding keyBindLeft = new KeyBinding(Keyboard.KEY_A);
    public KeyBinding keyBindBack = new KeyBinding(Keyboard.KEY_S);
    public KeyBinding keyBindRight = new KeyBinding(Keyboard.KEY_D);
    public KeyBinding keyBindJump = new KeyBinding(Keyboard.KEY_SPACE);
    public float gammaSetting = 1.0F;
    public boolean viewBobbing = true;
    public int thirdPersonView;

    // The left mouse button (mouse buttons are key codes below zero).
    public KeyBinding keyBindAttack = new KeyBinding(-100);
}
