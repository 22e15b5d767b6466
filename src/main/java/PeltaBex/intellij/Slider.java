package PeltaBex.intellij;

import de.Hero.settings.Setting;

import me.Lanviro.Terror.module.Module;

// The Skeet screen's Slider, in the Intellij screen.
public class Slider extends PeltaBex.skeet.Slider {
    public Slider(double x, double y, Intellij parent, Module module, Setting setting) {
        super(x, y, parent, module, setting);
    }
}
