// Stand-in for the LWJGL OpenGL renderer: the called constants and methods; it draws nothing and
// keeps only which capabilities are enabled.
package org.lwjgl.opengl;

import java.util.HashSet;
import java.util.Set;

public class GL11 {
    public static final int GL_DEPTH_TEST = 2929;
    public static final int GL_LIGHTING = 2896;
    public static final int GL_LINE_SMOOTH = 2848;
    public static final int GL_BLEND = 3042;
    public static final int GL_TEXTURE_2D = 3553;
    public static final int GL_SRC_ALPHA = 770;
    public static final int GL_ONE_MINUS_SRC_ALPHA = 771;
    private static final Set<Integer> ENABLED = new HashSet<>();

    /**
     * Any int is kept as enabled; real GL records GL_INVALID_ENUM for an unknown capability and
     * leaves the state as is.
     */
    public static void glEnable(int cap) {
        ENABLED.add(cap);
    }

    public static void glDisable(int cap) {
        ENABLED.remove(cap);
    }

    public static boolean glIsEnabled(int cap) {
        return ENABLED.contains(cap);
    }

    public static void glBegin(int mode) {
    }

    public static void glEnd() {
    }

    public static void glBlendFunc(int sfactor, int dfactor) {
    }

    public static void glColor3f(float red, float green, float blue) {
    }

    public static void glColor4f(float red, float green, float blue, float alpha) {
    }

    public static void glColor4d(double red, double green, double blue, double alpha) {
    }

    public static void glDepthMask(boolean flag) {
    }

    public static void glHint(int target, int mode) {
    }

    public static void glLineWidth(float width) {
    }

    public static void glNormal3f(float nx, float ny, float nz) {
    }

    /**
     * No matrix stack is kept, so unbalanced pushes and pops set none of GL's stack overflow or
     * underflow errors.
     */
    public static void glPushMatrix() {
    }

    public static void glPopMatrix() {
    }

    public static void glRotatef(float angle, float x, float y, float z) {
    }

    public static void glScaled(double x, double y, double z) {
    }

    public static void glScalef(float x, float y, float z) {
    }

    public static void glTranslatef(float x, float y, float z) {
    }

    public static void glVertex3d(double x, double y, double z) {
    }

    public static final int GL_POLYGON = 9;
    public static final int GL_CULL_FACE = 2884;
    public static final int GL_ALPHA_TEST = 3008;
    public static final int GL_POLYGON_OFFSET_FILL = 32823;

    public static void glVertex2d(double x, double y) {
    }
}
