package me.Lanviro.Terror.command;

import java.util.ArrayList;
import java.util.Arrays;

import me.Lanviro.Terror.command.impl.Bind;
import me.Lanviro.Terror.command.impl.ConfigLoad;
import me.Lanviro.Terror.command.impl.ConfigRemove;
import me.Lanviro.Terror.command.impl.ConfigSave;
import me.Lanviro.Terror.command.impl.Help;
import me.Lanviro.Terror.command.impl.Say;
import me.Lanviro.Terror.command.impl.StartBot;
import me.Lanviro.Terror.command.impl.Teams;
import me.Lanviro.Terror.command.impl.Toggle;
import me.Lanviro.Terror.command.impl.VClip;
import me.Lanviro.Terror.event.EventManager;
import me.Lanviro.Terror.event.EventTarget;
import me.Lanviro.Terror.event.events.EventChat;
import me.Lanviro.Terror.module.Module;

public class CommandManager {
    public static final String PREFIX = ".";
    private final ArrayList<Command> commands = new ArrayList<>();

    public CommandManager() {
        commands.addAll(Arrays.asList(
                new Bind(), new Toggle(), new VClip(), new Say(), new Teams(),
                new ConfigSave(), new ConfigLoad(), new ConfigRemove(), new StartBot(), new Help()));
        EventManager.register(this);
    }

    public Command getCommandByClass(Class<? extends Command> type) {
        for (Command command : commands) {
            if (command.getClass() == type) {
                return command;
            }
        }
        return null;
    }

    // A chat line starting with the prefix runs a command and is not sent.
    @EventTarget
    public void onChat(EventChat event) {
        if (!event.getMessage().startsWith(PREFIX)) {
            return;
        }
        event.setCancelled(true);
        String[] words = event.getMessage().substring(PREFIX.length()).split(" ", -1);
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        for (Command command : commands) {
            boolean match = Module.sameName(command.name, words[0]);
            for (String alias : command.aliases) {
                match |= Module.sameName(alias, words[0]);
            }
            if (match) {
                command.onCommand(args, event.getMessage());
                return;
            }
        }
    }
}
