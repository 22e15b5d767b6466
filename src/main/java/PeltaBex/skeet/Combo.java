package PeltaBex.skeet;

import de.Hero.settings.Setting;

import java.util.ArrayList;

import me.Lanviro.Terror.module.Module;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiScreen;

// A combo setting: its name and the option chosen; a left click chooses the next option, after the
// last the first.
public class Combo extends Comp {
    public Combo(double x, double y, GuiScreen parent, Module module, Setting setting) {
        super(x, y, parent, module, setting);
    }

    @Override
    public void drawScreen(int mouseX, int mouseY) {
        Gui.drawRect(left(), top(), left() + WIDTH, top() + 12.0, 0xFF1C1C1C);
        Minecraft.fontRendererObj.drawString(setting.getName(), left() + 2.0, top() + 2.0, -1);
        String value = setting.getValString();
        Minecraft.fontRendererObj.drawString(value, left() + WIDTH - 2.0 - Minecraft.fontRendererObj.getStringWidth(value), top() + 2.0, 0xFFAAAAAA);
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        if (mouseButton == 0 && isHovered(mouseX, mouseY, 0.0, 12.0)) {
            ArrayList<String> options = setting.getOptions();
            setting.setValString(options.get((options.indexOf(setting.getValString()) + 1) % options.size()));
        }
    }
}
