package me.Lanviro.Terror.module.render;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.Lanviro.Terror.event.EventTarget;
import me.Lanviro.Terror.event.events.Event3D;
import me.Lanviro.Terror.module.Category;
import me.Lanviro.Terror.module.Module;
import me.Lanviro.Terror.util.RenderUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

import org.lwjgl.opengl.GL11;

public class Tracers extends Module {
	   private static int[] intConstants;


	    private static String[] stringTable;




	    static {
	        initIntConstants();
	        initStringTable();
	    }
	    private static boolean isNotSame(final Object value, final Object other) {
	        return value != other;
	    }
	    @Override
	    public void onEnable() {
	        super.onEnable();
	    }
	    @Override
	    public void onDisable() {
	        super.onDisable();
	    }
	    private static boolean isZero(final int value) {
	        return value == 0;
	    }
	    private static void initIntConstants() {
	        intConstants = new int[3];
	        intConstants[0] = (0xBA ^ 0xB5) & ~(0x43 ^ 0x4C);
	        intConstants[1] = " ".length();
	        intConstants[2] = "  ".length();
	    }
	    private static String decryptAes(final String encoded, final String key) {
	        String decrypted = null;
	        try {
	            final byte[] digest = MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));
	            final SecretKeySpec secretKeySpec = new SecretKeySpec(digest, "");
	            final Cipher cipher = Cipher.getInstance("");
	            cipher.init(intConstants[2], secretKeySpec);
	            decrypted = new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
	        }
	        catch (Exception ex) {
	            ex.printStackTrace();
	        }
	        return decrypted;
	    }
	    public Tracers() {
	        super(stringTable[intConstants[0]], intConstants[0], Category.RENDER, stringTable[intConstants[1]]);
	    }
	    
	    private static void initStringTable() {
	        stringTable = new String[intConstants[2]];
	        stringTable[intConstants[0]] = decryptAes("", "");
	        stringTable[intConstants[1]] = decryptAes("", "");
	    }
	    
	    @EventTarget
	    public void onRender3D(Event3D event) {
	    final boolean viewBobbing = Minecraft.gameSettings.viewBobbing;
        final Iterator iterator = Minecraft.theWorld.loadedEntityList.iterator();
        while (true) {
            if (isZero(iterator.hasNext() ? 1 : 0)) {
                Minecraft.gameSettings.viewBobbing = viewBobbing;
                return;
            }
            final Object next = iterator.next();
            if (isNonZero(next instanceof EntityLivingBase ? 1 : 0) && isNotSame(next, Minecraft.thePlayer) && isNonZero(RenderUtils.isValidForTracers((EntityLivingBase)next) ? 1 : 0)) {
                final EntityLivingBase entity = (EntityLivingBase)next;
                final double x = this.interpolate(entity.lastTickPosX, entity.posX, event.getPartialTicks(), RenderManager.renderPosX);
                final double y = this.interpolate(entity.lastTickPosY, entity.posY, event.getPartialTicks(), RenderManager.renderPosY);
                final double z = this.interpolate(entity.lastTickPosZ, entity.posZ, event.getPartialTicks(), RenderManager.renderPosZ);
                if (isNonZero(entity instanceof EntityPlayer ? 1 : 0) && isNonZero(entity instanceof EntityPlayer ? 1 : 0)) {
                    GlStateManager.pushMatrix();
                    GlStateManager.loadIdentity();
                    Minecraft.gameSettings.viewBobbing = (intConstants[0] != 0);
                    this.mc.entityRenderer.orientCamera(event.partialTicks);
                    RenderUtils.enableGL3D(2.1f);
                    Minecraft.thePlayer.getDistanceToEntity(entity);
                    GlStateManager.color(0.0f, 0.9f, 0.0f, 0.7f);
                    // Line from the player's eyes to the entity
                    GL11.glBegin(intConstants[1]);
					GL11.glVertex3d(0.0, Minecraft.thePlayer.getEyeHeight(), 0.0);
                    GL11.glVertex3d(x, y + 1.0, z);
                    GL11.glEnd();
                    RenderUtils.disableGL3D();
                    GlStateManager.popMatrix();
                }
            }
        }
	    }
	    private double interpolate(final double previous, final double current, final float delta, final double renderPos) {
	        return previous + (current - previous) * delta - renderPos;
	    }
	    private static boolean isNonZero(final int value) {
	        return value != 0;
	    }
	
}
