// Stand-in for the game's tick timer: its speed, and how far the frame is between two ticks.
package net.minecraft.util;

public class Timer {
    public float timerSpeed = 1.0F;
    /**
     * Never updated, unlike the game's per-frame value.
     */
    public float renderPartialTicks = 1.0F;
}
