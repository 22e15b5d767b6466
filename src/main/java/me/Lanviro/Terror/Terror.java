package me.Lanviro.Terror;

import de.Hero.settings.SettingsManager;

import PeltaBex.intellij.Intellij;
import PeltaBex.skeet.Skeet;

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
    // The click GUI designs ClickGUI opens; the three without a screen of their own open the Skeet one.
    public Skeet skeet = new Skeet();
    public Skeet clickGui = skeet;
    public Skeet clickguisecond = skeet;
    public Skeet LemonGUI = skeet;
    public Intellij clickGuiIntellij = new Intellij();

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
