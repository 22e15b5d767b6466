package PeltaBex.intellij;

import de.Hero.settings.Setting;

import me.Lanviro.Terror.module.Module;

// The Skeet screen's CheckBox, in the Intellij screen.
public class CheckBox extends PeltaBex.skeet.CheckBox {
    public CheckBox(double x, double y, Intellij parent, Module module, Setting setting) {
        super(x, y, parent, module, setting);
    }
}
