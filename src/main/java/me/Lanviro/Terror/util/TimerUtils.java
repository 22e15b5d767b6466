package me.Lanviro.Terror.util;

public class TimerUtils extends Timer {
    public boolean hasReached(double ms) {
        return hasTimeElapsed((long) ms, false);
    }
}
