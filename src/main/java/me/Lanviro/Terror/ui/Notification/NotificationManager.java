package me.Lanviro.Terror.ui.Notification;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;

// The notifications on screen: each stays for its time, drawn with the in-game overlay every frame.
public class NotificationManager {
    public static final List<Notification> notifications = new ArrayList<>();

    public static void show(Notification notification) {
        notifications.add(notification);
    }

    // Drops those whose time is over and stacks the rest up from the bottom right corner.
    public static void render() {
        notifications.removeIf(Notification::isOver);
        int y = GuiScreen.height - 4;
        for (Notification notification : notifications) {
            notification.draw(y);
            y -= 2 * Minecraft.fontRendererObj.FONT_HEIGHT + 10;
        }
    }
}
