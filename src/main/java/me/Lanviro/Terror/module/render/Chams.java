package me.Lanviro.Terror.module.render;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.Lanviro.Terror.event.EventTarget;
import me.Lanviro.Terror.event.events.EventRenderEntity;
import me.Lanviro.Terror.module.Category;
import me.Lanviro.Terror.module.Module;

import net.minecraft.client.entity.EntityOtherPlayerMP;
import net.minecraft.client.renderer.GlStateManager;

public class Chams extends Module {

    public Chams() {
        super(decodedStrings[intConstants[0]], intConstants[0], Category.RENDER, decodedStrings[intConstants[1]]);
    }

    @EventTarget
    public void onPre(EventRenderEntity event) {
        // Pull other players' depth forward so they render through walls
        if(isNonZero(event.getEntity() instanceof EntityOtherPlayerMP ? 1 : 0)) {
            GlStateManager.enablePolygonOffset();
            GlStateManager.doPolygonOffset(1.0F, -1100000F);
        }
    }

    @Override
    public void onDisable() {
        super.onDisable();
    }
    
    @Override
    public void onEnable() {
        super.onEnable();
    }

    private static int[] intConstants;
    private static String[] decodedStrings;

    static {
        initConstants();
        initStrings();
    }

    private static void initConstants() {
        intConstants = new int[4];
        intConstants[0] = (13 + 39 - -1 + 104 ^ 37 + 44 - -47 + 2) & (0x04 ^ 0x4A ^ (0xCE ^ 0x9F) ^ -" ".length());
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
        intConstants[3] = 0xBE ^ 0x94 ^ (0x7C ^ 0x5E);
    }

    private static void initStrings() {
        decodedStrings = new String[intConstants[2]];
        decodedStrings[intConstants[0]] = desDecrypt("", "");
        decodedStrings[intConstants[1]] = desDecrypt("", "");
    }

    private static String desDecrypt(final String encoded, final String key) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[3]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static boolean isNonZero(final int value) {
        return value != 0;
    }

}
