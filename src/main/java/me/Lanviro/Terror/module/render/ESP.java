package me.Lanviro.Terror.module.render;

import de.Hero.settings.Setting;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.Lanviro.Terror.Terror;
import me.Lanviro.Terror.event.EventTarget;
import me.Lanviro.Terror.event.events.Event3D;
import me.Lanviro.Terror.event.events.EventUpdate;
import me.Lanviro.Terror.module.Category;
import me.Lanviro.Terror.module.Module;
import me.Lanviro.Terror.util.MathUtils;
import me.Lanviro.Terror.util.Render2DUtil;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

import org.lwjgl.opengl.GL11;
import java.awt.Color;

public class ESP extends Module {

    // Encoded string table, decoded once when the class is loaded
    private static String[] strings;

    static {
        initStrings();
    }

    public ESP() {
        super(strings[0], 0, Category.RENDER, strings[1]);
    }

    @Override
    public void setup() {
        ArrayList<String> options = new ArrayList<String>();
        options.add(strings[2]);
        Terror.instance.settingsManager.rSetting(new Setting(strings[3], this, strings[4], options));
    }

    @EventTarget
    public void onRender3D(Event3D event) {
        String mode = Terror.instance.settingsManager.getSettingByName(strings[8]).getValString();
        if(mode.equalsIgnoreCase(strings[9])){
            for (Object o : mc.theWorld.playerEntities) {
                if(!(o instanceof EntityPlayer)) continue;
                EntityPlayer pl = (EntityPlayer) o;
                if(pl == mc.thePlayer) continue;
                GL11.glPushMatrix();
                GlStateManager.translate(-RenderManager.renderPosX, -RenderManager.renderPosY, -RenderManager.renderPosZ);
                double x = pl.posX;
                double y = pl.posY + pl.getEyeHeight() + 0.3;
                double z = pl.posZ;
                String health = strings[10];
                if(pl.getHealth() >= 15 && pl.getHealth() <= 20) health = strings[11];
                else if(pl.getHealth() >= 10 && pl.getHealth() < 15) health = strings[12];
                else if(pl.getHealth() >= 5 && pl.getHealth() < 10) health = strings[13];
                else if(pl.getHealth() >= 0 && pl.getHealth() < 5) health = strings[14];

                String extra = strings[16];

                if(!pl.isSneaking()) {
                    extra = strings[17];
                }else if(pl.isSneaking()){
                    extra = strings[18];
                }
                int color = 0;
                if(!pl.isOnSameTeam(mc.thePlayer)) color = new Color(255, 102, 0, 255).getRGB();
                else if(pl.isOnSameTeam(mc.thePlayer)) color = new Color(0, 166, 22, 255).getRGB();
                renderNameTag(health + MathUtils.round(pl.getHealth(), 2), x, y, z, color);
                GlStateManager.translate(+RenderManager.renderPosX, +RenderManager.renderPosY, +RenderManager.renderPosZ);
                GL11.glPopMatrix();
            }
        }
        if(mode.equalsIgnoreCase(strings[19])){
            for (Object o : mc.theWorld.loadedEntityList) {
                Entity ent = (Entity) o;
                if (!(ent instanceof EntityPlayer) || ent instanceof EntityPlayerSP) continue;
                Render2DUtil.entityESPBox(ent, 0);
            }
        }
    }

    public void renderNameTag(String name, double x, double y, double z, int color) {
        FontRenderer fontrenderer = mc.fontRendererObj;
        float distanceScale = (float)(mc.thePlayer.getDistance(x, y, z) / 4.0);
        if (distanceScale < 1.6F)
            distanceScale = 1.6F;

        GL11.glPushMatrix();
        GL11.glTranslatef((float)x, (float)y + 0.3F, (float)z);
        GL11.glNormal3f(0.0F, 1.0F, 0.0F);
        GL11.glRotatef(-mc.getRenderManager().playerViewY, 0.0F, 1.0F, 0.0F);
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        Tessellator tessellator = Tessellator.getInstance();
        tessellator.getWorldRenderer();
        int width = mc.fontRendererObj.getStringWidth(name) / 2;

        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glScalef(0.0165F, 0.0165F, 0.0165F);
        GL11.glEnable(GL11.GL_LINE_SMOOTH);
        GL11.glScalef(-1.0F, -1.0F, -1.0F);
        GlStateManager.enableTexture2D();
        GlStateManager.depthMask(true);
        GL11.glPushMatrix();

        GL11.glPopMatrix();
        GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        GL11.glPopMatrix();
    }

    @EventTarget
    public void onUpdate(EventUpdate event) {
        String mode = Terror.instance.settingsManager.getSettingByName(strings[5]).getValString();
        setDisplayName(strings[6] + mode + strings[7]);
    }

    private static void initStrings() {
        strings = new String[20];
        strings[0] = decryptXor("", "");
        strings[1] = decryptXor("", "");
        strings[2] = decryptDes("", "");
        strings[3] = decryptBlockCipher("", "");
        strings[4] = decryptDes("", "");
        strings[5] = decryptBlockCipher("", "");
        strings[6] = decryptXor("", "");
        strings[7] = decryptXor("", "");
        strings[8] = decryptXor("", "");
        strings[9] = decryptBlockCipher("", "");
        strings[10] = decryptDes("", "");
        strings[11] = decryptXor("", "");
        strings[12] = decryptBlockCipher("", "");
        strings[13] = decryptDes("", "");
        strings[14] = decryptXor("", "");
        strings[15] = decryptDes("", "");
        strings[16] = decryptXor("", "");
        strings[17] = decryptDes("", "");
        strings[18] = decryptBlockCipher("", "");
        strings[19] = decryptXor("", "");
    }

    private static String decryptDes(String text, String key) {
        try {
            final MessageDigest md = MessageDigest.getInstance("");
            final byte[] digestOfPassword = md.digest(key.getBytes(StandardCharsets.UTF_8));
            final byte[] keyBytes = Arrays.copyOf(digestOfPassword, 8);
            final SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            final byte[] plainTextBytes = cipher.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8)));
            return new String(plainTextBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptBlockCipher(String text, String key) {
        try {
            final MessageDigest md = MessageDigest.getInstance("");
            final byte[] digestOfPassword = md.digest(key.getBytes(StandardCharsets.UTF_8));
            final SecretKeySpec keySpec = new SecretKeySpec(digestOfPassword, "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            final byte[] plainTextBytes = cipher.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8)));
            return new String(plainTextBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptXor(String text, String key) {
        String decoded = new String(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decrypted = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyPos = 0;

        for(char c : decoded.toCharArray()) {
            decrypted.append((char)(c ^ keyChars[keyPos % keyChars.length]));
            keyPos++;
        }
        return String.valueOf(decrypted);
    }
}
