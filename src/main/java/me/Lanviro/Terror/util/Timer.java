package me.Lanviro.Terror.util;

public class Timer {
    private long lastMS = System.currentTimeMillis();

    public boolean hasTimeElapsed(long ms, boolean reset) {
        if (System.currentTimeMillis() - lastMS >= ms) {
            if (reset) {
                reset();
            }
            return true;
        }
        return false;
    }

    public void reset() {
        lastMS = System.currentTimeMillis();
    }
}
