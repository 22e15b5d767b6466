package PeltaBex.skeet;

import de.Hero.settings.Setting;

import PeltaBex.intellij.Intellij;

import me.Lanviro.Terror.module.Module;

import net.minecraft.client.gui.GuiScreen;

// A setting's component in a click GUI's settings panel (Skeet's or Intellij's), placed at (x, y) from
// the screen's corner and WIDTH wide; it follows the screen while the screen is dragged.
public class Comp implements PeltaBex.intellij.Comp {
    public static final double WIDTH = 70.0;
    public double x;
    public double y;
    public GuiScreen parent;
    public Setting setting;

    public Comp(double x, double y, GuiScreen parent, Module module, Setting setting) {
        this.x = x;
        this.y = y;
        this.parent = parent;
        this.setting = setting;
    }

    protected double left() {
        return x + (parent instanceof Skeet ? ((Skeet) parent).posX : ((Intellij) parent).posX);
    }

    protected double top() {
        return y + (parent instanceof Skeet ? ((Skeet) parent).posY : ((Intellij) parent).posY);
    }

    // Whether the mouse is over the component's full width, from top + from to top + to.
    protected boolean isHovered(int mouseX, int mouseY, double from, double to) {
        return mouseX > left() && mouseX < left() + WIDTH && mouseY > top() + from && mouseY < top() + to;
    }

    @Override
    public void drawScreen(int mouseX, int mouseY) {
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
    }

    @Override
    public void mouseReleased(int mouseX, int mouseY, int mouseButton) {
    }

    @Override
    public void keyTyped(char typedChar, int keyCode) {
    }
}
