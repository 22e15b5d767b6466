package me.Lanviro.Terror.module.player;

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
import me.Lanviro.Terror.event.events.EventPreMotionUpdate;
import me.Lanviro.Terror.event.events.EventUpdate;
import me.Lanviro.Terror.module.Category;
import me.Lanviro.Terror.module.Module;

import net.minecraft.client.Minecraft;
import net.minecraft.network.play.client.C03PacketPlayer;

public class NoFall extends Module {
    private static int[] intTable;
    private static String[] stringTable;

    int fallDistance;
    
    public NoFall() {
        super(NoFall.stringTable[NoFall.intTable[0]], NoFall.intTable[1], Category.PLAYER, NoFall.stringTable[NoFall.intTable[2]]);
        this.fallDistance = NoFall.intTable[0];
    }
    
    @EventTarget
    public void onUpdate(final EventUpdate eventUpdate) {
        final String valString = Terror.instance.settingsManager.getSettingByName(NoFall.stringTable[NoFall.intTable[7]]).getValString();
        this.setDisplayName(String.valueOf(new StringBuilder(NoFall.stringTable[NoFall.intTable[8]]).append(valString).append(NoFall.stringTable[NoFall.intTable[9]])));
        if (isTrue(valString.equalsIgnoreCase(NoFall.stringTable[NoFall.intTable[10]]) ? 1 : 0)) {
            if (isPositive(compareFloatsAlt(Minecraft.thePlayer.fallDistance, 2.0f))) {
                Minecraft.thePlayer.onGround = (NoFall.intTable[2] != 0);
                Minecraft.thePlayer.sendQueue.addToSendQueue(new C03PacketPlayer(NoFall.intTable[2] != 0));
            }
        }
    }
    
    @EventTarget
    public void onPre(final EventPreMotionUpdate eventPreMotionUpdate) {
        final String valString = Terror.instance.settingsManager.getSettingByName(NoFall.stringTable[NoFall.intTable[11]]).getValString();
        if (isTrue(valString.equalsIgnoreCase(NoFall.stringTable[NoFall.intTable[12]]) ? 1 : 0)) {
            if (isPositive(compareFloats(Minecraft.thePlayer.fallDistance, 2.0f))) {
                this.fallDistance += NoFall.intTable[6];
                if (isGreaterOrEqual(this.fallDistance, NoFall.intTable[11])) {
                    eventPreMotionUpdate.setOnGround(NoFall.intTable[2] != 0);
                    Minecraft.thePlayer.sendQueue.addToSendQueue(new C03PacketPlayer(NoFall.intTable[2] != 0));
                }
                if (isPositive(Minecraft.thePlayer.hurtTime)) {
                    this.fallDistance = NoFall.intTable[0];
                }
            }
        }
    }
    
    @Override
    public void onDisable() {
        super.onDisable();
        this.fallDistance = NoFall.intTable[0];
        Module.mc.timer.timerSpeed = 1.0f;
    }
    
    private static boolean isLessThan(int left, final int right) {
        return left < right;
    }
    
    private static int compareFloatsAlt(final float left, final float right) {
        return left > right ? 1 : left == right ? 0 : -1;
    }
    
    @Override
    public void setup() {
        final ArrayList<String> list = new ArrayList<String>();
        list.add(NoFall.stringTable[NoFall.intTable[3]]);
        list.add(NoFall.stringTable[NoFall.intTable[4]]);
        Terror.instance.settingsManager.rSetting(new Setting(NoFall.stringTable[NoFall.intTable[5]], this, NoFall.stringTable[NoFall.intTable[6]], list));
    }
    
    private static boolean isGreaterOrEqual(final int left, final int right) {
        return left >= right;
    }
    
    private static boolean isTrue(final int value) {
        return value != 0;
    }
    
    private static boolean isPositive(final int value) {
        return value > 0;
    }
    
    private static void initIntTable() {
        (NoFall.intTable = new int[14])[0] = ((138 + 146 - 168 + 56 ^ 18 + 74 - -32 + 18) & (0 + 126 - 27 + 77 ^ 119 + 8 - 17 + 36 ^ -" ".length()));
        NoFall.intTable[1] = (0x25 ^ 1);
        NoFall.intTable[2] = " ".length();
        NoFall.intTable[3] = "  ".length();
        NoFall.intTable[4] = "   ".length();
        NoFall.intTable[5] = (175 + 70 - 63 + 9 ^ 100 + 55 - 87 + 119);
        NoFall.intTable[6] = (0x93 ^ 0x96);
        NoFall.intTable[7] = (0xf4 ^ 0xc5 ^ (0x91 ^ 0xa6));
        NoFall.intTable[8] = (0xb9 ^ 0xbe);
        NoFall.intTable[9] = (2 + 116 - 8 + 61 ^ 150 + 60 - 201 + 154);
        NoFall.intTable[10] = (0x4c ^ 0x24 ^ (0x1f ^ 0x7e));
        NoFall.intTable[11] = (131 + 27 - 107 + 119 ^ 28 + 155 - 92 + 69);
        NoFall.intTable[12] = (0x49 ^ 0x42);
        NoFall.intTable[13] = (121 + 111 - 156 + 59 ^ 94 + 87 - 151 + 109);
    }
    
    private static int compareFloats(final float left, final float right) {
        return left > right ? 1 : left == right ? 0 : -1;
    }
    
    private static String decryptAes(final String encoded, final String key) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(NoFall.intTable[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    // Decodes Base64 text XORed with a repeating key
    private static String decodeXor(String encoded, final String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = NoFall.intTable[0];
        for (final char character : encoded.toCharArray()) {
            sb.append((char)(character ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
        }
        return String.valueOf(sb);
    }
    
    private static void initStringTable() {
        NoFall.stringTable = new String[NoFall.intTable[13]];
        NoFall.stringTable[NoFall.intTable[0]] = decryptDes("", "");
        NoFall.stringTable[NoFall.intTable[2]] = decryptAes("", "");
        NoFall.stringTable[NoFall.intTable[3]] = decryptDes("", "");
        NoFall.stringTable[NoFall.intTable[4]] = decryptAes("", "");
        NoFall.stringTable[NoFall.intTable[5]] = decodeXor("", "");
        NoFall.stringTable[NoFall.intTable[6]] = decryptAes("", "");
        NoFall.stringTable[NoFall.intTable[7]] = decryptAes("", "");
        NoFall.stringTable[NoFall.intTable[8]] = decodeXor("", "");
        NoFall.stringTable[NoFall.intTable[9]] = decryptDes("", "");
        NoFall.stringTable[NoFall.intTable[10]] = decryptDes("", "");
        NoFall.stringTable[NoFall.intTable[11]] = decryptDes("", "");
        NoFall.stringTable[NoFall.intTable[12]] = decryptAes("", "");
    }
    
    private static String decryptDes(final String encoded, final String key) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), NoFall.intTable[9]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(NoFall.intTable[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    static {
        initIntTable();
        initStringTable();
    }
}
