package me.Lanviro.Terror.util;

import java.awt.Color;

import net.minecraft.client.gui.Gui;
import net.minecraft.entity.EntityLivingBase;

import org.lwjgl.opengl.GL11;

public class RenderUtils {
    // A rectangle filled with inside and framed lineWidth thick with border.
    public static void drawBorderedRect(float x, float y, float x1, float y1, float lineWidth, Color border, Color inside) {
        drawRects(x, y, x1, y1, inside.getRGB());
        drawBorder(x, y, x1, y1, lineWidth, border.getRGB());
    }

    public static void drawBorderedRectReliant(float x, float y, float x1, float y1, float lineWidth, int inside, int border) {
        drawRects(x, y, x1, y1, inside);
        drawBorder(x, y, x1, y1, lineWidth, border);
    }

    public static void drawRects(double left, double top, double right, double bottom, int color) {
        Gui.drawRect(left, top, right, bottom, color);
    }

    private static void drawBorder(double x, double y, double x1, double y1, double width, int color) {
        drawRects(x, y, x1, y + width, color);
        drawRects(x, y1 - width, x1, y1, color);
        drawRects(x, y + width, x + width, y1 - width, color);
        drawRects(x1 - width, y + width, x1, y1 - width, color);
    }

    // Living and visible entities get a tracer.
    public static boolean isValidForTracers(EntityLivingBase entity) {
        return entity.getHealth() > 0 && !entity.isInvisible();
    }

    // Lines drawn through the world: blended, untextured and over everything.
    public static void enableGL3D(float lineWidth) {
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        GL11.glDepthMask(false);
        GL11.glEnable(GL11.GL_LINE_SMOOTH);
        GL11.glLineWidth(lineWidth);
    }

    public static void disableGL3D() {
        GL11.glDisable(GL11.GL_LINE_SMOOTH);
        GL11.glDepthMask(true);
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_BLEND);
    }
}
