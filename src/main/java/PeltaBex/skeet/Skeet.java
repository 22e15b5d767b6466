/*
 * Draws a draggable settings window with a rainbow title bar over a dark panel, a column of
 * category buttons, a column of module buttons for the selected category, and setting widgets for
 * one module. A left click on a category selects it, a left click on a module toggles it, and a
 * right click on a module rebuilds the comps list with one widget per combo, check or slider
 * setting. Draw, key, click and release events are passed to every component in comps after the
 * screen's own handling. Position, bounds and selection are fields shared by drawScreen, the click
 * handlers and the widgets, which receive this screen. The static initializer fills the lookup
 * tables before any instance is built.
 */
package PeltaBex.skeet;

import de.Hero.settings.Setting;

import java.awt.Color;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.Lanviro.Terror.Terror;
import me.Lanviro.Terror.module.Category;
import me.Lanviro.Terror.module.Module;
import me.Lanviro.Terror.util.ColorUtils;
import me.Lanviro.Terror.util.RoundedRect;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;

public class Skeet extends GuiScreen {
   /**
    * One-entry table holding the name of a category that is left out of the category column and
    * its hit tests; it is filled by decryptString at class load.
    */
   private static String[] categoryNames;
   /**
    * Integer table read for zero, one, colours and offsets; index 0 is 0 and index 11 is 1, so
    * "constants[0] != 0" yields false and "constants[11] != 0" yields true.
    */
   private static int[] constants;
   /**
    * Set by a left click on the title bar and cleared by mouseReleased and initGui; while it is
    * true, drawScreen moves the window with the cursor.
    */
   public boolean dragging;
   /**
    * Distance from posX to the cursor when the drag began, so the grabbed point stays under the
    * cursor.
    */
   public double dragX;
   public double dragY;
   public double posX;
   public double posY;
   /**
    * Absolute right edge rather than a size: recomputed as posX + 300 on each draw and used as x2
    * in the title bar hit test.
    */
   public double width;
   /**
    * Absolute bottom coordinate, posY + 200 after a draw; the panel is drawn 145 px below it.
    */
   public double height;
   public Category selectedCategory;
   public float y;
   private Module selectedModule;
   /**
    * Widgets for the module that was last right-clicked; the list is cleared and refilled on each
    * such click.
    */
   public ArrayList<Comp> comps = new ArrayList<Comp>();
   public int modeIndex;

   @Override
   public void initGui() {
      super.initGui();
      // constants[0] is 0, so reopening the screen always starts with no drag in progress.
      this.dragging = Skeet.constants[0] != 0;
   }

   @Override
   public void drawScreen(int mouseX, int mouseY, float partialTicks) {
      super.drawScreen(mouseX, mouseY, partialTicks);
      Iterator moduleIterator = Terror.instance.moduleManager.getModules().iterator();
      // The drag offset is applied once per registered module
      while (moduleIterator.hasNext()) {
         Module module = (Module) moduleIterator.next();
         if (this.dragging) {
            // E.g. grabbed with dragX 20 and the mouse now at x 320 gives posX 300.
            this.posX = mouseX - this.dragX;
            this.posY = mouseY - this.dragY;
         }
      }
      // Derived after any move so the panel, title bar and hit test all use the current position.
      this.width = this.posX + 300.0D;
      this.height = this.posY + 200.0D;

      // Title bar: a 9.5 px strip just above posY that reaches 50 px left of posX.
      RoundedRect.drawRoundedRect(this.posX - 50.0D, this.posY - 9.5D, this.width, this.posY, 5.0D, ColorUtils.getRainbowWave(3.0F, 0.2F, 1.0F, 200L));
      RoundedRect.drawRoundedRect(this.posX - 50.0D, this.posY, this.width, this.height + 145.0D, 5.0D, (new Color(Skeet.constants[0], Skeet.constants[0], Skeet.constants[0])).getRGB());
      int moduleY = Skeet.constants[0];
      Category[] categories = Category.values();
      int length = categories.length;

      for (int i = Skeet.constants[0]; i < length; ++i) {
         Category category = categories[i];
         // Case-insensitive match against categoryNames[0]; continue runs before moduleY += 15, so
         // the skipped category leaves no gap.
         if (category.name().equalsIgnoreCase(Skeet.categoryNames[Skeet.constants[0]])) {
            continue;
         }

         Gui.drawRect(0.0D, 0.0D, 0.0D, 0.0D, (new Color(Skeet.constants[0], Skeet.constants[0], Skeet.constants[0])).getRGB());
         double left = this.posX;
         double top = this.posY + 4.0D;
         double right = this.posX + 60.0D;
         double bottom = this.posY + 15.0D;
         // The selected category is filled (230, 10, 230) and the others grey 28; rows are 11 px
         // tall at 15 px spacing.
         RoundedRect.drawRoundedRect(left, top + moduleY, right, bottom + moduleY, 10.0D, category.equals(this.selectedCategory) ? (new Color(Skeet.constants[4], Skeet.constants[5], Skeet.constants[4])).getRGB() : (new Color(Skeet.constants[6], Skeet.constants[6], Skeet.constants[6])).getRGB());
         this.fontRendererObj.drawString(category.name(), (int) this.posX + Skeet.constants[7], (int) (this.posY + 5.0D) + moduleY, (new Color(Skeet.constants[8], Skeet.constants[8], Skeet.constants[8])).getRGB());
         moduleY += 15;
      }

      moduleY = Skeet.constants[0];
      // Module rows sit at x posX+65 to posX+125, 15 px apart; mouseClicked walks the same list
      // with the same offsets, so row order must stay the same in both.
      Iterator categoryModules = Terror.instance.moduleManager.getModulesByCategory(this.selectedCategory).iterator();

      while (categoryModules.hasNext()) {
         Module module = (Module) categoryModules.next();
         Gui.drawRect(0.0D, 0.0D, 0.0D, 0.0D, (new Color(Skeet.constants[0], Skeet.constants[0], Skeet.constants[0])).getRGB());
         double left = this.posX + 65.0D;
         double top = this.posY + 1.0D;
         double right = this.posX + 125.0D;
         double bottom = this.posY + 15.0D;
         RoundedRect.drawRoundedRect(left, top + moduleY, right, bottom + moduleY, 10.0D, (new Color(Skeet.constants[6], Skeet.constants[6], Skeet.constants[6])).getRGB());
         // Toggled modules are labelled in white 255, others in grey 170.
         if (module.isToggled()) {
            this.fontRendererObj.drawString(module.getName(), (int) this.posX + Skeet.constants[9], (int) (this.posY + 5.0D) + moduleY, (new Color(Skeet.constants[10], Skeet.constants[10], Skeet.constants[10])).getRGB());
         } else {
            this.fontRendererObj.drawString(module.getName(), (int) this.posX + Skeet.constants[9], (int) (this.posY + 5.0D) + moduleY, (new Color(Skeet.constants[8], Skeet.constants[8], Skeet.constants[8])).getRGB());
         }

         moduleY += 15;
      }

      // Widgets are drawn last so they appear over the panel.
      Iterator compIterator = this.comps.iterator();

      while (compIterator.hasNext()) {
         Comp c = (Comp) compIterator.next();
         c.drawScreen(mouseX, mouseY);
      }

   }

   /**
    * Built fresh on each call, so it follows the current window size and GUI scale.
    */
   public ScaledResolution getScaledRes() {
      return new ScaledResolution(Minecraft.getMinecraft());
   }

   @Override
   protected void keyTyped(char typedChar, int keyCode) throws IOException {
      super.keyTyped(typedChar, keyCode);
      Iterator compIterator = this.comps.iterator();

      while (compIterator.hasNext()) {
         Comp c = (Comp) compIterator.next();
         c.keyTyped(typedChar, keyCode);
      }

   }

   @Override
   protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
      super.mouseClicked(mouseX, mouseY, mouseButton);
      // The hit area runs from posY-10 to posY and from posX to width, so the part of the bar left
      // of posX does not start a drag.
      if (this.isInside(mouseX, mouseY, this.posX, this.posY - 10.0D, this.width, this.posY) && mouseButton == 0) {
         this.dragging = Skeet.constants[11] != 0;
         this.dragX = mouseX - this.posX;
         this.dragY = mouseY - this.posY;
      }

      int moduleY = Skeet.constants[0];
      Category[] categories = Category.values();
      int length = categories.length;
      for (int i = Skeet.constants[0]; i < length; ++i) {
         Category category = categories[i];
         // Hit rows start 1 px below posY and are 15 px apart, one per category drawn.
         if (category.name().equalsIgnoreCase(Skeet.categoryNames[Skeet.constants[0]])) {
            continue;
         }
         if (this.isInside(mouseX, mouseY, this.posX, this.posY + 1.0D + moduleY, this.posX + 60.0D, this.posY + 15.0D + moduleY) && mouseButton == 0) {
            this.selectedCategory = category;
         }
         moduleY += 15;
      }
      moduleY = Skeet.constants[0];

      // moduleY advances in the loop update, so each module row moves down 15 px whether or not it
      // was hit.
      for (Iterator modules = Terror.instance.moduleManager.getModulesByCategory(this.selectedCategory).iterator(); modules.hasNext(); moduleY += 15) {
         final Module module = (Module) modules.next();
         if (this.isInside(mouseX, mouseY, this.posX + 65.0D, this.posY + 1.0D + moduleY, this.posX + 125.0D, this.posY + 15.0D + moduleY)) {
            if (mouseButton == 0) {
               module.toggle();
            }

            // constants[11] is 1, the right mouse button here.
            if (mouseButton == Skeet.constants[11]) {
               // Widgets stack at x 225 from y 3; combos and checkboxes take 15 px, sliders 25,
               // e.g. combo, slider, check land at y 3, 18, 43.
               int settingY = Skeet.constants[12];
               this.comps.clear();

               // A null list leaves comps empty after the clear.
               if (Terror.instance.settingsManager.getSettingsByMod(module) != null) {
                  Iterator settings = Terror.instance.settingsManager.getSettingsByMod(module).iterator();

                  while (settings.hasNext()) {
                     Setting s = (Setting) settings.next();
                     this.selectedModule = module;
                     // The three checks are separate ifs, so a setting reporting more than one
                     // kind gets a widget for each kind.
                     if (s.isCombo()) {
                        Gui.drawRect(0.0D, 0.0D, 0.0D, 0.0D, (new Color(Skeet.constants[0], Skeet.constants[0], Skeet.constants[0])).getRGB());
                        this.comps.add(new Combo(225.0D, settingY, this, this.selectedModule, s));
                        settingY += 15;
                     }

                     if (s.isCheck()) {
                        Gui.drawRect(0.0D, 0.0D, 0.0D, 0.0D, (new Color(Skeet.constants[0], Skeet.constants[0], Skeet.constants[0])).getRGB());
                        this.comps.add(new CheckBox(225.0D, settingY, this, this.selectedModule, s));
                        settingY += 15;
                     }

                     if (s.isSlider()) {
                        Gui.drawRect(0.0D, 0.0D, 0.0D, 0.0D, (new Color(Skeet.constants[0], Skeet.constants[0], Skeet.constants[0])).getRGB());
                        this.comps.add(new Slider(225.0D, settingY, this, this.selectedModule, s));
                        settingY += 25;
                     }
                  }
               }
            }
         }
      }

      Comp comp;
      // Runs after any rebuild, so freshly built widgets also receive the right click that created
      // them.
      for (Iterator compIterator = this.comps.iterator(); compIterator.hasNext(); comp.mouseClicked(mouseX, mouseY, mouseButton)) {
         comp = (Comp) compIterator.next();
      }

   }

   @Override
   protected void mouseReleased(int mouseX, int mouseY, int mouseButton) {
      super.mouseReleased(mouseX, mouseY, mouseButton);
      // Any release ends a drag.
      this.dragging = Skeet.constants[0] != 0;
      Iterator compIterator = this.comps.iterator();

      while (compIterator.hasNext()) {
         Comp c = (Comp) compIterator.next();
         c.mouseReleased(mouseX, mouseY, mouseButton);
      }

   }

   /**
    * Bounds are strict: true only when x < mouseX < x2 and y < mouseY < y2, e.g. mouseX 100 with x
    * 100 gives compare 0, not positive, so false.
    */
   public boolean isInside(int mouseX, int mouseY, double x, double y, double x2, double y2) {
      return isPositive(compare(mouseX, x)) && isNegative(compareReversed(mouseX, x2)) && isPositive(compare(mouseY, y)) && isNegative(compareReversed(mouseY, y2)) ? Skeet.constants[11] != 0 : Skeet.constants[0] != 0;
   }

   public Skeet() {
      // Integer division centres the 300 px span: a scaled width of 427 gives 213 - 150 = 63; posY
      // is half the height minus 100.
      this.posX = this.getScaledRes().getScaledWidth() / Skeet.constants[1] - Skeet.constants[2];
      this.posY = this.getScaledRes().getScaledHeight() / Skeet.constants[1] - Skeet.constants[3];
      this.width = this.posX + 300.0D;
      this.height = this.height + 200.0D + 200.0D;
      this.selectedCategory = Category.COMBAT;
   }

   private static int compare(double a, double b) {
      // Returns 1, 0 or -1; a NaN operand makes both tests false and yields -1.
      return a > b ? 1 : (a == b ? 0 : -1);
   }

   private static int compareReversed(double a, double b) {
      // Returns -1, 0 or 1; a NaN operand yields 1, so isNegative rejects it.
      return a < b ? -1 : (a == b ? 0 : 1);
   }

   private static boolean isPositive(int value) {
      return value > 0;
   }

   private static boolean isNegative(int value) {
      return value < 0;
   }

   private static String decryptString(String encoded, String key) {
      try {
         // DES needs an 8-byte key, so the MD5 digest of the key string is cut to constants[13] =
         // 8 bytes.
         SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), Skeet.constants[13]), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         // constants[1] is 2, the value of Cipher.DECRYPT_MODE.
         cipher.init(Skeet.constants[1], secretKey);
         byte[] decrypted = cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)));
         return new String(decrypted, StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Must run before initCategoryNames, which reads indexes 0, 1, 11 and 13; the static block
    * keeps this order.
    */
   private static void initConstants() {
      constants = new int[14];
      constants[0] = 0;
      constants[1] = 2;
      constants[2] = 150;
      constants[3] = 100;
      constants[4] = 230;
      constants[5] = 10;
      constants[6] = 28;
      constants[7] = 4;
      constants[8] = 170;
      constants[9] = 67;
      constants[10] = 255;
      constants[11] = 1;
      constants[12] = 3;
      constants[13] = 8;
   }

   static {
      initConstants();
      initCategoryNames();
   }

   private static void initCategoryNames() {
      // constants[11] is 1, giving a one-slot array.
      categoryNames = new String[Skeet.constants[11]];
      categoryNames[Skeet.constants[0]] = decryptString("rGaEhbkkgFE=", "CVdmK");
   }
}
