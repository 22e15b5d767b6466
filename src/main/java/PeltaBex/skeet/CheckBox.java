package PeltaBex.skeet;

import de.Hero.settings.Setting;

import me.Lanviro.Terror.module.Module;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiScreen;

// A check setting: a box, filled while the setting is on, and its name; a left click flips it.
public class CheckBox extends Comp {
    public CheckBox(double x, double y, GuiScreen parent, Module module, Setting setting) {
        super(x, y, parent, module, setting);
    }

    @Override
    public void drawScreen(int mouseX, int mouseY) {
        Gui.drawRect(left(), top(), left() + 10.0, top() + 10.0, setting.getValBoolean() ? 0xFFE60AE6 : 0xFF1C1C1C);
        Minecraft.fontRendererObj.drawString(setting.getName(), left() + 14.0, top() + 1.0, -1);
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        if (mouseButton == 0 && isHovered(mouseX, mouseY, 0.0, 12.0)) {
            setting.setValBoolean(!setting.getValBoolean());
        }
    }
}
