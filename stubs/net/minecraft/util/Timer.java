// Stand-in for the game's tick timer: its speed.
package net.minecraft.util;

public class Timer {
    public float timerSpeed = 1.0F;
}
