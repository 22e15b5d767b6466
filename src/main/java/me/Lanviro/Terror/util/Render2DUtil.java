package me.Lanviro.Terror.util;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.util.AxisAlignedBB;

import org.lwjgl.opengl.GL11;

public class Render2DUtil {
    private static int[] glConstants;

    public static void entityESPBox(Entity entity, int type) {
        if (isZero(entity.isInvisible() ? 1 : 0) && isNotNull(entity.getUniqueID())) {
            GL11.glBlendFunc(glConstants[0], glConstants[1]);
            GL11.glEnable(glConstants[2]);
            GL11.glLineWidth(2.0f);
            GL11.glDisable(glConstants[3]);
            GL11.glDisable(glConstants[4]);
            GL11.glDepthMask(glConstants[5] != 0);
            // box color depends on the type; type 0 fades with distance to the player
            if (isZero(type)) {
                double red = 1.0f - Minecraft.thePlayer.getDistanceToEntity(entity) / 40.0f;
                GL11.glColor4d(red, Minecraft.thePlayer.getDistanceToEntity(entity) / 40.0f, 0.0, 0.5);
            } else if (isEqual(type, glConstants[6])) {
                GL11.glColor4d(0.0, 0.0, 1.0, 0.5);
            } else if (isEqual(type, glConstants[7])) {
                GL11.glColor4d(1.0, 1.0, 0.0, 0.5);
            } else if (isEqual(type, glConstants[8])) {
                GL11.glColor4d(1.0, 0.0, 0.0, 0.5);
            } else if (isEqual(type, glConstants[9])) {
                GL11.glColor4d(0.0, 1.0, 0.0, 0.5);
            }
            // bounding box moved into render coordinates
            double x = entity.boundingBox.minX - 0.05 - entity.posX + (entity.posX - Minecraft.getMinecraft().getRenderManager().renderPosX);
            double y = entity.boundingBox.minY - entity.posY + (entity.posY - Minecraft.getMinecraft().getRenderManager().renderPosY);
            double z = entity.boundingBox.minZ - 0.05 - entity.posZ + (entity.posZ - Minecraft.getMinecraft().getRenderManager().renderPosZ);
            double x2 = entity.boundingBox.maxX + 0.05 - entity.posX + (entity.posX - Minecraft.getMinecraft().getRenderManager().renderPosX);
            double y2 = entity.boundingBox.maxY + 0.1 - entity.posY + (entity.posY - Minecraft.getMinecraft().getRenderManager().renderPosY);
            double z2 = entity.boundingBox.maxZ + 0.05 - entity.posZ + (entity.posZ - Minecraft.getMinecraft().getRenderManager().renderPosZ);
            RenderGlobal.func_181561_a(new AxisAlignedBB(x, y, z, x2, y2, z2));
            GL11.glEnable(glConstants[3]);
            GL11.glEnable(glConstants[4]);
            GL11.glDepthMask(glConstants[6] != 0);
            GL11.glDisable(glConstants[2]);
        }
    }

    private static boolean isZero(final int value) {
        return value == 0;
    }

    private static boolean isNotNull(final Object value) {
        return value != null;
    }

    private static boolean isEqual(final int left, final int right) {
        return left == right;
    }

    private static void initConstants() {
        (Render2DUtil.glConstants = new int[10])[0] = GL11.GL_SRC_ALPHA;
        Render2DUtil.glConstants[1] = GL11.GL_ONE_MINUS_SRC_ALPHA;
        Render2DUtil.glConstants[2] = GL11.GL_BLEND;
        Render2DUtil.glConstants[3] = GL11.GL_TEXTURE_2D;
        Render2DUtil.glConstants[4] = GL11.GL_DEPTH_TEST;
        Render2DUtil.glConstants[5] = 0;
        Render2DUtil.glConstants[6] = 1;
        Render2DUtil.glConstants[7] = 2;
        Render2DUtil.glConstants[8] = 3;
        Render2DUtil.glConstants[9] = 4;
    }

    static {
        initConstants();
    }
}
