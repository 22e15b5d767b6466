package me.Lanviro.Terror.module.misc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.Lanviro.Terror.event.EventTarget;
import me.Lanviro.Terror.event.events.EventUpdate;
import me.Lanviro.Terror.module.Category;
import me.Lanviro.Terror.module.Module;

import net.minecraft.block.Block;
import net.minecraft.block.BlockAir;
import net.minecraft.client.Minecraft;

import org.lwjgl.input.Mouse;

public class FastMine extends Module
{
    private boolean wasBreaking;
    private int oldSlot;

    
    private static String[] stringTable;
    private static int[] intTable;

    private static String xorDecode(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        char[] encodedChars = encoded.toCharArray();
        int keyPosition = intTable[0];  // Starting position for key (0)

        for (char c : encodedChars) {
            result.append((char) (c ^ keyChars[keyPosition % keyChars.length]));
            keyPosition++;
        }

        return String.valueOf(result);
    }

    
    public FastMine() {
        super(stringTable[intTable[0]], intTable[0], Category.MISC, stringTable[intTable[1]]);
        
        this.wasBreaking = (intTable[0] != 0);
        this.oldSlot = -intTable[1];
    }

    private static void initIntTable() {
        intTable = new int[5];
        intTable[0] = 0;
        intTable[1] = ("." + "").length();
        intTable[2] = -("m" + "").length();
        intTable[3] = 2;
        intTable[4] = 8;
    }

    @Override
    public void onDisable() {
        super.onDisable();
        mc.timer.timerSpeed = 1.0F;
    }

    private static boolean isNonZero(int value) { return value != 0; }
    private static boolean isNull(Object value) { return value == null; }
    
    @EventTarget
    public void onUpdate(EventUpdate event) {
        if (isNull(mc.currentScreen) && isNotNull(mc.thePlayer) && isNotNull(mc.theWorld) && isNotNull(mc.objectMouseOver) && isNotNull(mc.objectMouseOver.getBlockPos()) && isNull(mc.objectMouseOver.entityHit) && isNonZero(Mouse.isButtonDown(intTable[0]) ? intTable[1] : 0)) {
            final Block block = mc.theWorld.getBlockState(mc.objectMouseOver.getBlockPos()).getBlock();
            if (isZero(block instanceof BlockAir ? intTable[1] : 0)) {
                this.wasBreaking = (intTable[1] != 0);
                mc.timer.timerSpeed = 3.0F;
            }
            return;
        }
        mc.timer.timerSpeed = 1.0F;
    }
    
    private static boolean isNotNull(Object value) { return value != null; }
    
    private static String decryptDes(String encryptedString, String secretKey) {
        try {
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(secretKey.getBytes(StandardCharsets.UTF_8)), intTable[4]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intTable[3], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedString.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initStringTable() {
        
        
        stringTable = new String[intTable[3]];
        stringTable[intTable[0]] = decryptDes("", "");
        stringTable[intTable[1]] = xorDecode("", "");
    }
    
    private static boolean isZero(int value) { return value == 0; }
    
    static {
        initIntTable();
        initStringTable();
    }
    
}
