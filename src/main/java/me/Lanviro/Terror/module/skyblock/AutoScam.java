package me.Lanviro.Terror.module.skyblock;

import de.Hero.settings.Setting;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.Lanviro.Terror.Terror;
import me.Lanviro.Terror.event.EventTarget;
import me.Lanviro.Terror.event.events.EventPacket;
import me.Lanviro.Terror.event.events.EventPreMotionUpdate;
import me.Lanviro.Terror.event.events.EventUpdate;
import me.Lanviro.Terror.module.Category;
import me.Lanviro.Terror.module.Module;
import me.Lanviro.Terror.util.Timer;

import net.minecraft.client.Minecraft;
import net.minecraft.inventory.ContainerChest;
import net.minecraft.network.play.server.S08PacketPlayerPosLook;

public class AutoScam extends Module {
    Timer timer;
    private boolean hasSwitched = false;
    private static int[] intConstants;
    private static String[] stringConstants;

    @Override
    public void onDisable() {
        super.onDisable();
        hasSwitched = intConstants[0] != 0;
    }
    
    static {
        initIntConstants();
        initStrings();
    }

    public AutoScam() {
        super(stringConstants[intConstants[0]], intConstants[0], Category.SKYBLOCK, stringConstants[intConstants[1]]);

        this.timer = new Timer();
    }

    // Ignore position updates sent by the server
    @EventTarget
    public void onPacket(EventPacket event) {
        if (isNonZero(event.getPacket() instanceof S08PacketPlayerPosLook ? 1 : 0)) {
            event.setCancelled(intConstants[1] != 0);
        }
    }

    @Override
    public void onEnable() {
        super.onEnable();
    }

    @EventTarget
    public void onUpdate(final EventUpdate event) {
        Terror.instance.settingsManager.getSettingByClass(stringConstants[intConstants[3]], this).getValDouble();
        if (isNotNull(Minecraft.thePlayer)) {
            if (isNotNull(Minecraft.thePlayer.openContainer)) {
                if (isNonZero(Minecraft.thePlayer.openContainer instanceof ContainerChest ? 1 : 0)) {
                    final ContainerChest container = (ContainerChest)Minecraft.thePlayer.openContainer;
                    // The first click goes to slot 0, every later one to slot intConstants[4]
                    if (isZero(this.hasSwitched ? 1 : 0)) {
                        this.hasSwitched = (intConstants[1] != 0);
                        Minecraft.playerController.windowClick(container.windowId, intConstants[0], intConstants[0], intConstants[0], Minecraft.thePlayer);
                        return;
                    }
                    Minecraft.playerController.windowClick(container.windowId, intConstants[4], intConstants[0], intConstants[0], Minecraft.thePlayer);
                }
            }
        }
    }

    @EventTarget
    public void onPre(final EventPreMotionUpdate event) {
    }

    @Override
    public void setup() {
        Terror.instance.settingsManager.rSetting(new Setting(stringConstants[intConstants[2]], this, 1.0, 1.0, 10.0, intConstants[1] != 0));
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    private static void initIntConstants() {
        intConstants = new int[7];
        intConstants[0] = 0;
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
        intConstants[3] = "   ".length();
        intConstants[4] = 47;
        intConstants[5] = 4;
        intConstants[6] = 8;
    }

    private static void initStrings() {
        stringConstants = new String[intConstants[5]];
        stringConstants[intConstants[0]] = xorDecode("", "");
        stringConstants[intConstants[1]] = decryptDes("", "");
        stringConstants[intConstants[2]] = decryptDes("", "");
        stringConstants[intConstants[3]] = decryptDes("", "");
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
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[6]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }
}
