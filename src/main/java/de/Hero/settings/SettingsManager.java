package de.Hero.settings;

import java.util.ArrayList;

import me.Lanviro.Terror.module.Module;

public class SettingsManager {
    private final ArrayList<Setting> settings = new ArrayList<>();

    public void rSetting(Setting setting) {
        settings.add(setting);
    }

    public ArrayList<Setting> getSettings() {
        return settings;
    }

    // null when the module has no settings
    public ArrayList<Setting> getSettingsByMod(Module module) {
        ArrayList<Setting> result = new ArrayList<>();
        for (Setting setting : settings) {
            if (setting.getParentMod() == module) {
                result.add(setting);
            }
        }
        return result.isEmpty() ? null : result;
    }

    public Setting getSettingByName(String name) {
        for (Setting setting : settings) {
            if (Module.sameName(setting.getName(), name)) {
                return setting;
            }
        }
        return null;
    }

    public Setting getSettingByClass(String name, Module module) {
        for (Setting setting : settings) {
            if (setting.getParentMod() == module && Module.sameName(setting.getName(), name)) {
                return setting;
            }
        }
        return null;
    }
}
