package me.Lanviro.Terror.module.skyblock;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.Lanviro.Terror.Terror;
import me.Lanviro.Terror.event.EventTarget;
import me.Lanviro.Terror.event.events.EventUpdate;
import me.Lanviro.Terror.module.Category;
import me.Lanviro.Terror.module.Module;
import me.Lanviro.Terror.util.TimerUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class AutoSuperiorFinder extends Module {
    TimerUtils timer = new TimerUtils();
    private static int[] intConstants;
    private static String[] stringConstants;

    public AutoSuperiorFinder() {
        super(stringConstants[intConstants[0]], intConstants[0], Category.SKYBLOCK, stringConstants[intConstants[1]]);
    }

    // Reports players carrying an item whose name matches, at most every 500 ms
    @EventTarget
    public void onUpdate(EventUpdate event) {
        Iterator<Entity> iterator = Minecraft.theWorld.loadedEntityList.iterator();

        while (!isZero(iterator.hasNext() ? 1 : 0)) {
            Entity entity = iterator.next();
            if (isNonZero(entity instanceof EntityPlayer ? 1 : 0)) {
                EntityPlayer player = (EntityPlayer) entity;
                int i = intConstants[0];

                while (!isAtLeast(i, player.inventoryContainer.getInventory().size())) {
                    ItemStack itm = player.inventoryContainer.getInventory().get(i);
                    if (isNotNull(itm) && isNonZero(itm.getDisplayName().contains(stringConstants[intConstants[2]]) ? 1 : 0) && isNonZero(this.timer.hasReached(500.0) ? 1 : 0)) {
                        this.timer.reset();
                        Terror.addChatMessage(new StringBuilder(String.valueOf(entity.getName())).append(stringConstants[intConstants[3]]).append(stringConstants[intConstants[4]]).append(stringConstants[intConstants[5]]).append(itm.getDisplayName()).append(stringConstants[intConstants[6]]).toString());
                    }

                    ++i;
                }
            }
        }

    }

    private static boolean isNonZero(final int value) {
        return value != 0;
    }

    private static boolean isAtLeast(final int value, final int limit) {
        return value >= limit;
    }

    private static boolean isNotNull(final Object object) {
        return object != null;
    }

    private static boolean isZero(final int value) {
        return value == 0;
    }

    static {
        initIntConstants();
        initStrings();
    }

    private static void initIntConstants() {
        intConstants = new int[9];
        intConstants[0] = 0;
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
        intConstants[3] = "   ".length();
        intConstants[4] = (144 ^ 148);
        intConstants[5] = 5;
        intConstants[6] = 6;
        intConstants[7] = 7;
        intConstants[8] = 8;
    }

    private static boolean isLessThan(final int value, final int limit) {
        return value < limit;
    }

    // Base64-decodes the text, then XORs it with the repeating key
    private static String xorDecode(String encoded, final String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder decoded = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = intConstants[0];
        for (final char character : encoded.toCharArray()) {
            decoded.append((char)(character ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
        }
        return String.valueOf(decoded);
    }

    // Key is the first bytes of the digest of the given key string
    private static String decryptDes(final String cipherText, final String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    // Key is the whole digest of the given key string
    private static String decryptWithDigestKey(final String cipherText, final String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static void initStrings() {
        stringConstants = new String[intConstants[7]];
        stringConstants[intConstants[0]] = xorDecode("", "");
        stringConstants[intConstants[1]] = xorDecode("", "");
        stringConstants[intConstants[2]] = xorDecode("", "");
        stringConstants[intConstants[3]] = decryptWithDigestKey("", "");
        stringConstants[intConstants[4]] = decryptDes("", "");
        stringConstants[intConstants[5]] = decryptDes("", "");
        stringConstants[intConstants[6]] = decryptDes("", "");
    }
}
