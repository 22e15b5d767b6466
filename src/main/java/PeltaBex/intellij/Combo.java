package PeltaBex.intellij;

import de.Hero.settings.Setting;

import me.Lanviro.Terror.module.Module;

// The Skeet screen's Combo, in the Intellij screen.
public class Combo extends PeltaBex.skeet.Combo {
    public Combo(double x, double y, Intellij parent, Module module, Setting setting) {
        super(x, y, parent, module, setting);
    }
}
