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
	    private static boolean isNotSame(final Object o, final Object o2) {
	        return o != o2;
	    }
	    @Override
	    public void onEnable() {
	        super.onEnable();
	    }
	    @Override
	    public void onDisable() {
	        super.onDisable();
	    }
	    private static boolean isZero(final int n) {
	        return n == 0;
	    }
	    private static void initIntConstants() {
	        intConstants = new int[3];
	        intConstants[0] = (0xBA ^ 0xB5) & ~(0x43 ^ 0x4C);
	        intConstants[1] = " ".length();
	        intConstants[2] = "  ".length();
	    }
	    private static String decryptAes(final String s, final String s2) {
	        String s3 = null;
	        try {
	            final byte[] digest = MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8));
	            final SecretKeySpec key = new SecretKeySpec(digest, "");
	            final Cipher instance = Cipher.getInstance("");
	            instance.init(intConstants[2], key);
	            s3 = new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
	        }
	        catch (Exception ex) {
	            ex.printStackTrace();
	        }
	        return s3;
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
                final EntityLivingBase parent = (EntityLivingBase)next;
                final double interpolate = this.interpolate(parent.lastTickPosX, parent.posX, event.getPartialTicks(), RenderManager.renderPosX);
                final double interpolate2 = this.interpolate(parent.lastTickPosY, parent.posY, event.getPartialTicks(), RenderManager.renderPosY);
                final double interpolate3 = this.interpolate(parent.lastTickPosZ, parent.posZ, event.getPartialTicks(), RenderManager.renderPosZ);
                if (isNonZero(parent instanceof EntityPlayer ? 1 : 0) && isNonZero(parent instanceof EntityPlayer ? 1 : 0)) {
                    GlStateManager.pushMatrix();
                    GlStateManager.loadIdentity();
                    Minecraft.gameSettings.viewBobbing = (intConstants[0] != 0);
                    this.mc.entityRenderer.orientCamera(event.partialTicks);
                    RenderUtils.enableGL3D(2.1f);
                    Minecraft.thePlayer.getDistanceToEntity(parent);
                    GlStateManager.color(0.0f, 0.9f, 0.0f, 0.7f);
                    // Line from the player's eyes to the entity
                    GL11.glBegin(intConstants[1]);
                    Minecraft.getMinecraft();
					GL11.glVertex3d(0.0, (double)Minecraft.thePlayer.getEyeHeight(), 0.0);
                    GL11.glVertex3d(interpolate, interpolate2 + 1.0, interpolate3);
                    GL11.glEnd();
                    RenderUtils.disableGL3D();
                    GlStateManager.popMatrix();
                }
            }
        }
	    }
	    private double interpolate(final double n, final double n2, final float n3, final double n4) {
	        return n + (n2 - n) * n3 - n4;
	    }
	    private static boolean isNonZero(final int n) {
	        return n != 0;
	    }
	
}
