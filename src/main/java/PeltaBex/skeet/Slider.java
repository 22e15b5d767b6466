package PeltaBex.skeet;

import de.Hero.settings.Setting;

import me.Lanviro.Terror.module.Module;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiScreen;

// A slider setting: its name and value, and below them a bar filled up to the value. Pressing on the bar
// sets the value where the mouse is, between min and max (whole numbers for a whole-number setting),
// and keeps setting it while the mouse drags, until the button is released.
public class Slider extends Comp {
    private boolean dragging;

    public Slider(double x, double y, GuiScreen parent, Module module, Setting setting) {
        super(x, y, parent, module, setting);
    }

    private void setValue(int mouseX) {
        double share = Math.min(1.0, Math.max(0.0, (mouseX - left()) / WIDTH));
        double value = setting.getMin() + (setting.getMax() - setting.getMin()) * share;
        setting.setValDouble(setting.onlyInt() ? Math.round(value) : value);
    }

    @Override
    public void drawScreen(int mouseX, int mouseY) {
        if (dragging) {
            setValue(mouseX);
        }
        double value = setting.getValDouble();
        double filled = (value - setting.getMin()) / (setting.getMax() - setting.getMin()) * WIDTH;
        Minecraft.fontRendererObj.drawString(setting.getName(), left(), top() + 4.0, -1);
        String text = setting.onlyInt() ? String.valueOf((int) value) : String.valueOf(value);
        Minecraft.fontRendererObj.drawString(text, left() + WIDTH - Minecraft.fontRendererObj.getStringWidth(text), top() + 4.0, 0xFFAAAAAA);
        Gui.drawRect(left(), top() + 15.0, left() + WIDTH, top() + 22.0, 0xFF1C1C1C);
        Gui.drawRect(left(), top() + 15.0, left() + filled, top() + 22.0, 0xFFE60AE6);
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        if (mouseButton == 0 && isHovered(mouseX, mouseY, 15.0, 22.0)) {
            dragging = true;
            setValue(mouseX);
        }
    }

    @Override
    public void mouseReleased(int mouseX, int mouseY, int mouseButton) {
        dragging = false;
    }
}
