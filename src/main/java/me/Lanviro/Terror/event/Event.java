package me.Lanviro.Terror.event;

public class Event<T> {
    private boolean cancelled;

    @SuppressWarnings("unchecked")
    public T call() {
        EventManager.call(this);
        return (T) this;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    // The game calls every event before its own action.
    public boolean isPre() {
        return true;
    }
}
