// Stand-in for the game's tick timer: how far the frame is between two ticks.
package net.minecraft.util;

public class Timer {
    public float renderPartialTicks = 1.0F;
}
