package me.Lanviro.Terror.module.movement;

import de.Hero.settings.Setting;

import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.Lanviro.Terror.Terror;
import me.Lanviro.Terror.event.EventTarget;
import me.Lanviro.Terror.event.events.Event3D;
import me.Lanviro.Terror.event.events.EventPreMotionUpdate;
import me.Lanviro.Terror.module.Category;
import me.Lanviro.Terror.module.Module;
import me.Lanviro.Terror.module.combat.KillAura;
import me.Lanviro.Terror.util.MoveUtils;
import me.Lanviro.Terror.util.RotationUtils;
import me.Lanviro.Terror.util.TimerUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

import org.lwjgl.opengl.GL11;

public class TargetStrafe extends Module {
  private Setting render;
  
  private Setting hue;
  
  private static String[] stringConstants;
  
  private Setting renderHeight;
  
  private Setting distance;
  
  private int direction = intConstants[1];
  
  private TimerUtils switchTimer = new TimerUtils();
  
  private Setting onSpace;
  
  EntityLivingBase target;
  
  private static int[] intConstants;
  
  private int position;
  
  private boolean inverted;
  
  private boolean thirded;
  
  // Decodes a Base64 DES-encrypted string with a key derived from the MD5 of the second argument.
  private static String decryptDes(String encoded, String key) {
    try {
      SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[22]), "DES");
      Cipher cipher = Cipher.getInstance("DES");
      cipher.init(intConstants[2], keySpec);
      return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
    } catch (Exception exception) {
      exception.printStackTrace();
      return null;
    } 
  }
  
  private static boolean isNonPositive(int value) {
    return (value <= 0);
  }
  
  public TargetStrafe() {
    super(stringConstants[intConstants[0]], intConstants[0], Category.MOVEMENT, stringConstants[intConstants[1]]);
    this.target = KillAura.target;
  }
  
  private void drawRadius(Entity entity, float partialTicks, double radius) {
    Color color = Color.getHSBColor((float)this.hue.getValDouble(), 1.0F, 1.0F);
    float red = color.getRed() / 255.0F;
    float green = color.getGreen() / 255.0F;
    float blue = color.getBlue() / 255.0F;
    float segments = 90.0F;
    GlStateManager.enableDepth();
    for (double i = 0.0D; !isNonNegative(compareDoubleOrder(i, (isNonPositive(compareDoubleOrder(this.renderHeight.getValDouble(), 0.005)) ? 0.001 : this.renderHeight.getValDouble()))); i += 0.01D) {
      GL11.glPushMatrix();
      GL11.glDisable(intConstants[8]);
      GL11.glEnable(intConstants[9]);
      GL11.glEnable(intConstants[10]);
      GL11.glEnable(intConstants[11]);
      GL11.glEnable(intConstants[12]);
      GL11.glBlendFunc(intConstants[13], intConstants[14]);
      GL11.glHint(intConstants[15], intConstants[16]);
      GL11.glHint(intConstants[17], intConstants[16]);
      GL11.glHint(intConstants[18], intConstants[16]);
      GL11.glDisable(intConstants[19]);
      GL11.glLineWidth(1.3F);
      GL11.glBegin(intConstants[3]);
      double x = entity.lastTickPosX + (entity.posX - entity.lastTickPosX) * partialTicks - RenderManager.viewerPosX;
      double y = entity.lastTickPosY + (entity.posY - entity.lastTickPosY) * partialTicks - RenderManager.viewerPosY;
      double z = entity.lastTickPosZ + (entity.posZ - entity.lastTickPosZ) * partialTicks - RenderManager.viewerPosZ;
      double twoPi = 6.283185307179586D;
      float period = 5000.0F;
      float phase = System.currentTimeMillis() % ((int)period);
      for (; !isNonPositive(compareFloats(phase, period)); phase -= period);
      phase /= period;
      for (int point = intConstants[0]; !isGreater(point, intConstants[20]); point++) {
        float baseHue = (point + (float)(i * 8.0D)) / segments;
        float hueOffset = baseHue + phase;
        for (; !isNonPositive(compareFloats(hueOffset, 1.0F)); hueOffset -= 1.0F);
        GL11.glColor3f(red, green, blue);
        GL11.glVertex3d(x + radius * Math.cos(point * twoPi / segments), y + i, z + radius * Math.sin(point * twoPi / segments));
      } 
      GL11.glEnd();
      GL11.glDepthMask((intConstants[1] != 0));
      GL11.glEnable(intConstants[19]);
      GL11.glDisable(intConstants[9]);
      GL11.glDisable(intConstants[10]);
      GL11.glEnable(intConstants[11]);
      GL11.glEnable(intConstants[8]);
      GL11.glPopMatrix();
      GlStateManager.color(255.0F, 255.0F, 255.0F);
    } 
  }
  
  private static int compareDoubles(double left, double right) {
    return left < right ? -1 : (left == right ? 0 : 1);
  }
  
  @EventTarget
  public void onMotionUpdate(EventPreMotionUpdate event) {
    if (isNonZero(event.isPre() ? 1 : 0)) {
      if (isNonZero(mc.thePlayer.isCollidedHorizontally ? 1 : 0)) {
        this.direction = (byte)-this.direction;
        return;
      } 
      if (isNonZero(mc.gameSettings.keyBindLeft.isKeyDown() ? 1 : 0)) {
        this.direction = intConstants[1];
        return;
      } 
      if (isNonZero(mc.gameSettings.keyBindRight.isKeyDown() ? 1 : 0))
        this.direction = intConstants[7]; 
    } 
  }
  
  public static void strafe(EventPreMotionUpdate event, double speed, EntityLivingBase target, boolean isStrafing) {
    int sign;
    if (isNonZero(isStrafing ? 1 : 0)) {
      sign = intConstants[1];
    } else {
      sign = intConstants[7];
    } 
    double direction = sign * ((TargetStrafe) Terror.instance.moduleManager.getModuleByClass(TargetStrafe.class)).direction;
    float yaw = RotationUtils.getRotations(target)[intConstants[0]];
    if (isNonPositive(compareDoubles(Minecraft.thePlayer.getDistanceToEntity(target), 3.0D))) {
      MoveUtils.setMotionWithValues(event, speed, yaw, direction, 0.0D);
    } else {
      MoveUtils.setMotionWithValues(event, speed, yaw, direction, 1.0D);
    } 
  }
  
  private static void initStringConstants() {
    stringConstants = new String[intConstants[21]];
    stringConstants[intConstants[0]] = decryptDes("kM9fO4AmftAZ/w/FxFjnLA==", "FTzIk");
    stringConstants[intConstants[1]] = decryptDes("b7Jgmg5KEHc=", "OFGNS");
    stringConstants[intConstants[2]] = decryptDes("zAPIY6iuD0I=", "bXJpT");
    stringConstants[intConstants[3]] = decryptBlowfish("2PRhgB/bt3M=", "LWmam");
    stringConstants[intConstants[4]] = decryptDes("09bisaJO5kqWY1nlqvVmzA==", "BLxRN");
    stringConstants[intConstants[5]] = decryptBlowfish("BzU5CX7cNaBtnG+dGRMHcg==", "BgNPX");
    stringConstants[intConstants[6]] = decryptBlowfish("jALKA9CIr5h2S1W9eaq3Ig==", "cGyBj");
  }
  
  private static boolean isNonZero(int value) {
    return (value != 0);
  }
  
  @Override
  public void setup() {
    Terror.instance.settingsManager.rSetting(this.render = new Setting(stringConstants[intConstants[2]], this, (intConstants[1] != 0)));
    Terror.instance.settingsManager.rSetting(this.hue = new Setting(stringConstants[intConstants[3]], this, 0.8D, 0.0D, 1.0D, (intConstants[1] != 0)));
    Terror.instance.settingsManager.rSetting(this.renderHeight = new Setting(stringConstants[intConstants[4]], this, 0.05D, 0.005D, 1.0D, (intConstants[1] != 0)));
    Terror.instance.settingsManager.rSetting(this.distance = new Setting(stringConstants[intConstants[5]], this, 2.0D, 1.0D, 5.0D, (intConstants[0] != 0)));
    Terror.instance.settingsManager.rSetting(this.onSpace = new Setting(stringConstants[intConstants[6]], this, (intConstants[1] != 0)));
  }
  
  private static boolean isGreater(int left, int right) {
    return (left > right);
  }
  
  private static void initIntConstants() {
    intConstants = new int[23];
    intConstants[0] = (0x3d ^ 0x15) & ~(0xd ^ 0x25);
    intConstants[1] = " ".length();
    intConstants[2] = "  ".length();
    intConstants[3] = "   ".length();
    intConstants[4] = 0x80 ^ 0x84;
    intConstants[5] = 0x5a ^ 0x5f;
    intConstants[6] = 0xc5 ^ 0xc3;
    intConstants[7] = -" ".length();
    intConstants[8] = -(~0x5c0 & 0x17dd) & (~0x4002 & 0x5fff);
    intConstants[9] = -(0x5d ^ 0x41) & (~0x1084 & 0x1bbf);
    intConstants[10] = ~0x508e & 0x5bcf;
    intConstants[11] = ~0x448b & 0x4f9b;
    intConstants[12] = ~0x701c & 0x7bfe;
    intConstants[13] = ~0x1c6d & 0x1f6f;
    intConstants[14] = -(~0x128 & 0x5d69) & (~0xa0 & 0x5fe3);
    intConstants[15] = -(0xaa ^ 0xa0) & (~0x60a4 & 0x6cff);
    intConstants[16] = -(~0x3000 & 0x76be) & (~0x2040 & 0x77ff);
    intConstants[17] = ~0x30a4 & 0x3cf7;
    intConstants[18] = ~0x73a4 & 0x7ff5;
    intConstants[19] = -(~0x860 & 0x6ced) & (~0 & 0x6ffd);
    intConstants[20] = " ".length() ^ (0x2d ^ 0x76);
    intConstants[21] = 87 + 106 - 84 + 24 ^ 129 + 42 - 58 + 17;
    intConstants[22] = 0x80 ^ 0xc5 ^ (0x48 ^ 5);
  }
  
  @Override
  public void onEnable() {
    super.onEnable();
  }
  
  private static int compareDoubleOrder(double left, double right) {
    return left < right ? -1 : (left == right ? 0 : 1);
  }
  
  @Override
  public void onDisable() {
    super.onDisable();
  }
  
  @EventTarget
  public void onRender(Event3D event) {
    if (isNonZero(canStrafe() ? 1 : 0) && isNonZero(this.render.getValBoolean() ? 1 : 0))
      drawRadius(KillAura.target, event.getPartialTicks(), this.distance.getValDouble()); 
  }
  
  public boolean canStrafe() {
    if (isNonZero(this.onSpace.getValBoolean() ? 1 : 0)) {
      return (((isNonZero(Terror.instance.moduleManager.getModuleByClass(KillAura.class).isToggled() ? 1 : 0) && isNotNull(KillAura.target) && isNonZero(MoveUtils.isMoving() ? 1 : 0) && isNonZero(Terror.instance.moduleManager.getModuleByClass(TargetStrafe.class).isToggled() ? 1 : 0) && isNonZero(Minecraft.getMinecraft().gameSettings.keyBindJump.pressed ? 1 : 0)) ? intConstants[1] : intConstants[0]) & 1) != 0;
    } 
    return (((isNonZero(Terror.instance.moduleManager.getModuleByClass(KillAura.class).isToggled() ? 1 : 0) && isNotNull(KillAura.target) && isNonZero(MoveUtils.isMoving() ? 1 : 0) && isNonZero(Terror.instance.moduleManager.getModuleByClass(TargetStrafe.class).isToggled() ? 1 : 0)) ? intConstants[1] : intConstants[0]) & 1) != 0;
  }
  
  private static int compareFloats(float left, float right) {
    return (left > right) ? 1 : ((left == right) ? 0 : -1);
  }
  
  private static boolean isNotNull(Object value) {
    return (value != null);
  }
  
  private static boolean isNonNegative(int value) {
    return (value >= 0);
  }
  
  // Decodes a Base64 Blowfish-encrypted string with a key derived from the MD5 of the second argument.
  private static String decryptBlowfish(String encoded, String key) {
    try {
      SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
      Cipher cipher = Cipher.getInstance("Blowfish");
      cipher.init(intConstants[2], keySpec);
      return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
    } catch (Exception exception) {
      exception.printStackTrace();
      return null;
    } 
  }
  
  static {
    initIntConstants();
    initStringConstants();
  }
}
