package me.Lanviro.Terror.util;

import org.lwjgl.opengl.GL11;

public class RoundedRect {
    // Fills the rectangle from (x, y) to (x1, y1) with its corners rounded by radius.
    public static void drawRoundedRect(double x, double y, double x1, double y1, double radius, int color) {
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glColor4f((color >> 16 & 255) / 255F, (color >> 8 & 255) / 255F, (color & 255) / 255F, (color >> 24 & 255) / 255F);
        GL11.glBegin(GL11.GL_POLYGON);
        drawCorner(x1 - radius, y1 - radius, radius, 0);
        drawCorner(x + radius, y1 - radius, radius, 90);
        drawCorner(x + radius, y + radius, radius, 180);
        drawCorner(x1 - radius, y + radius, radius, 270);
        GL11.glEnd();
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_BLEND);
    }

    private static void drawCorner(double centerX, double centerY, double radius, int startAngle) {
        for (int angle = startAngle; angle <= startAngle + 90; angle += 10) {
            GL11.glVertex2d(centerX + Math.cos(Math.toRadians(angle)) * radius, centerY + Math.sin(Math.toRadians(angle)) * radius);
        }
    }
}
