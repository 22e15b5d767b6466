package me.Lanviro.Terror.module.player;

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

public class FastPlace extends Module
{
    // Lookup tables filled by the static initializer.
    private static int[] CONSTANTS;
    private static String[] OBFUSCATED_STRINGS;

    @Override
    public void onDisable() {
        super.onDisable();
    }
    
    public FastPlace() {
        super(FastPlace.OBFUSCATED_STRINGS[FastPlace.CONSTANTS[0]], FastPlace.CONSTANTS[0], Category.PLAYER, FastPlace.OBFUSCATED_STRINGS[FastPlace.CONSTANTS[1]]);
    }
    
    @EventTarget
    public void onUpdate(final EventUpdate event) {
        FastPlace.mc.rightClickDelayTimer = FastPlace.CONSTANTS[0];
    }
    
    private static String decryptDes(final String encryptedString, final String key) {
        try {
            final MessageDigest md = MessageDigest.getInstance("");
            final byte[] digest = md.digest(key.getBytes(StandardCharsets.UTF_8));
            final byte[] secretKeyBytes = Arrays.copyOf(digest, FastPlace.CONSTANTS[3]);
            final SecretKeySpec secret_key = new SecretKeySpec(secretKeyBytes, "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(FastPlace.CONSTANTS[2], secret_key);
            final byte[] decodedEncryptedBytes = Base64.getDecoder().decode(encryptedString.getBytes(StandardCharsets.UTF_8));
            final byte[] decryptedBytes = cipher.doFinal(decodedEncryptedBytes);
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    private static void initConstants() {
        FastPlace.CONSTANTS = new int[4];
        FastPlace.CONSTANTS[0] = 0;
        FastPlace.CONSTANTS[1] = 1;
        FastPlace.CONSTANTS[2] = 2;
        FastPlace.CONSTANTS[3] = 8;
    }
    
    private static void initStrings() {
        (FastPlace.OBFUSCATED_STRINGS = new String[FastPlace.CONSTANTS[2]])[FastPlace.CONSTANTS[0]] = decryptDes("", "rbocP");
        FastPlace.OBFUSCATED_STRINGS[FastPlace.CONSTANTS[1]] = decryptDes("", "SephQ");
    }
    
    static {
        initConstants();
        initStrings();
    }
}
