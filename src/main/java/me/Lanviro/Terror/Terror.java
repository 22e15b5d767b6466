package me.Lanviro.Terror;

import de.Hero.settings.SettingsManager;

import me.Lanviro.Terror.command.CommandManager;
import me.Lanviro.Terror.event.EventManager;
import me.Lanviro.Terror.event.EventTarget;
import me.Lanviro.Terror.event.events.EventKey;
import me.Lanviro.Terror.module.Module;
import me.Lanviro.Terror.module.ModuleManager;
import me.Lanviro.Terror.ui.TabGUI;

import net.minecraft.client.Minecraft;

public class Terror {
    public static Terror instance;
    public static CommandManager commandManager;
    public SettingsManager settingsManager;
    public ModuleManager moduleManager;

    // The game creates the client while it starts.
    public Terror() {
        instance = this;
        settingsManager = new SettingsManager();
        moduleManager = new ModuleManager();
        commandManager = new CommandManager();
        EventManager.register(this);
        EventManager.register(new TabGUI());
    }

    @EventTarget
    public void onKey(EventKey event) {
        for (Module module : moduleManager.getModules()) {
            if (module.getKey() == event.getKey()) {
                module.toggle();
            }
        }
    }

    public static void addChatMessage(String message) {
        Minecraft.thePlayer.addChatMessage(message);
    }
}
