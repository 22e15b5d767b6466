/*
 * A full-screen Minecraft GUI that shows two centred text lines, a username field, a masked
 * password field and a single button that shuts the client down. Most layout numbers, IDs and
 * colours come from the static int table, and every piece of text comes from the static string
 * table; the static block builds both once, when the class loads. Table strings are made by
 * Base64-decoding input and then either XORing it with a repeating key or decrypting it with DES.
 * Mouse clicks go first to the base screen's buttons and then to both fields.
 */
package me.Lanviro.Terror.ui;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;

import org.lwjgl.input.Keyboard;

public final class GuiClientLogin extends GuiScreen
{
    /**
     * Three slots (sized by loginInts[11], which is 3): two heading lines and the button label; a
     * slot is null if its DES decryption failed.
     */
    private static String[] loginStrings;
    private static int[] loginInts;
    private final GuiScreen previousScreen;
    private GuiTextField username;
    private PasswordField password;
    private AltLoginThread thread;
    
    static {
        initIntConstants();
        initStringTable();
    }
    
    public GuiClientLogin(final GuiScreen previous) {
        this.previousScreen = previous;
    }
    
    @Override
    public void initGui() {
        // Both fields and the button sit below this shared vertical anchor, so moving it moves the
        // whole form.
        final int baseY = this.height / GuiClientLogin.loginInts[6] + GuiClientLogin.loginInts[7];
        this.username = new GuiTextField(GuiClientLogin.loginInts[0], this.fontRendererObj, this.width / 2 - 100, baseY, 200, 20);
        this.password = new PasswordField(this.fontRendererObj, this.width / 2 - 100, baseY + 24, 200, 20);
        // The ID is loginInts[3], which is 1, so this is the button that actionPerformed answers
        // with a shutdown.
        this.buttonList.add(new GuiButton(GuiClientLogin.loginInts[3], this.width / GuiClientLogin.loginInts[4] - GuiClientLogin.loginInts[8], baseY + GuiClientLogin.loginInts[9] + GuiClientLogin.loginInts[10] + GuiClientLogin.loginInts[7], GuiClientLogin.loginStrings[GuiClientLogin.loginInts[4]]));
        // loginInts[3] is 1, so key repeat is turned on while the fields can take typing.
        Keyboard.enableRepeatEvents(GuiClientLogin.loginInts[3] != 0);
    }
    
    @Override
    public void onGuiClosed() {
        Keyboard.enableRepeatEvents(GuiClientLogin.loginInts[0] != 0);
    }
    
    @Override
    public void drawScreen(final int mouseX, final int mouseY, final float partialTicks) {
        this.drawDefaultBackground();
        // loginInts[2] is -1, which as an ARGB colour is opaque white; the second heading below
        // uses the same colour.
        this.drawCenteredString(Minecraft.fontRendererObj, GuiClientLogin.loginStrings[GuiClientLogin.loginInts[0]], (int)(this.width / 2.5), GuiClientLogin.loginInts[1], GuiClientLogin.loginInts[2]);
        this.drawCenteredString(Minecraft.fontRendererObj, GuiClientLogin.loginStrings[GuiClientLogin.loginInts[3]], this.width / GuiClientLogin.loginInts[4], GuiClientLogin.loginInts[5], GuiClientLogin.loginInts[2]);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
    
    @Override
    protected void actionPerformed(final GuiButton button) {
        // Only ID 1 is handled; the screen adds no other button, and clicks on any other ID do
        // nothing.
        switch (button.id) {
            case 1: {
                this.mc.shutdown();
                break;
            }
        }
    }
    
    @Override
    protected void mouseClicked(final int mouseX, final int mouseY, final int mouseButton) {
        // The fields get the click whether or not the base class throws, so focus still follows
        // the mouse after an IOException.
        try {
            super.mouseClicked(mouseX, mouseY, mouseButton);
        }
        catch (IOException e) {
            e.printStackTrace();
            this.username.mouseClicked(mouseX, mouseY, mouseButton);
            this.password.mouseClicked(mouseX, mouseY, mouseButton);
            return;
        }
        this.username.mouseClicked(mouseX, mouseY, mouseButton);
        this.password.mouseClicked(mouseX, mouseY, mouseButton);
    }
    
    @Override
    public void updateScreen() {
    }
    
    private static void initIntConstants() {
        (GuiClientLogin.loginInts = new int[13])[0] = (0xC ^ 0x53) & ~(0xF ^ 0x50);
        GuiClientLogin.loginInts[1] = 0x75 ^ 0x30 ^ (0x1A ^ 0x7C);
        GuiClientLogin.loginInts[2] = -" ".length();
        GuiClientLogin.loginInts[3] = " ".length();
        GuiClientLogin.loginInts[4] = "  ".length();
        GuiClientLogin.loginInts[5] = 0x6B ^ 0x7F;
        GuiClientLogin.loginInts[6] = 0x2C ^ 0x28;
        GuiClientLogin.loginInts[7] = 0x37 ^ 0x2E ^ " ".length();
        GuiClientLogin.loginInts[8] = 0xF2 ^ 0x96;
        GuiClientLogin.loginInts[9] = 0x33 ^ 0x7B;
        GuiClientLogin.loginInts[10] = 0x30 ^ 0x3F ^ "   ".length();
        GuiClientLogin.loginInts[11] = "   ".length();
        GuiClientLogin.loginInts[12] = 51 + 1 - 4 + 118 ^ 114 + 112 - 81 + 29;
    }
    
    private static void initStringTable() {
        GuiClientLogin.loginStrings = new String[GuiClientLogin.loginInts[11]];
        GuiClientLogin.loginStrings[GuiClientLogin.loginInts[0]] = decodeXor("", "");
        GuiClientLogin.loginStrings[GuiClientLogin.loginInts[3]] = decodeXor("", "");
        GuiClientLogin.loginStrings[GuiClientLogin.loginInts[4]] = decryptDes("", "");
    }
    
    // Base64-decodes the input and XORs it with the repeating key
    private static String decodeXor(final String encoded, final String key) {
        // The Base64 bytes are read as UTF-8 text, so the XOR works on chars rather than raw
        // bytes.
        final String data = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder ret = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = GuiClientLogin.loginInts[0];
        final char[] chars = data.toCharArray();
        final int length = chars.length;
        // The key wraps with the modulo, so a key "ab" over three chars applies a, b, a.
        for (int j = GuiClientLogin.loginInts[0]; lessThan(j, length); ++j) {
            final char character = chars[j];
            ret.append((char)(character ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
        }
        return String.valueOf(ret);
    }
    
    private static String decryptDes(final String encoded, final String key) {
        try {
            // The key is a digest of the key text, cut or zero-padded by Arrays.copyOf to
            // loginInts[12] bytes, which is the length the DES key spec takes.
            final SecretKeySpec sks = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), GuiClientLogin.loginInts[12]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            // loginInts[4] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(GuiClientLogin.loginInts[4], sks);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    
    private static boolean lessThan(final int left, final int right) {
        return left < right;
    }
}
