package me.Lanviro.Terror.ui.Notification;

// The kind of a notification: the colour of its title.
public enum NotificationType {
    WARNING(0xFFFFFF55);

    public final int color;

    NotificationType(int color) {
        this.color = color;
    }
}
