package me.Lanviro.Terror.command;

public abstract class Command {
    public String name;
    public String description;
    public String syntax;
    public String[] aliases;

    public Command(String name, String description, String syntax, String... aliases) {
        this.name = name;
        this.description = description;
        this.syntax = syntax;
        this.aliases = aliases;
    }

    public abstract void onCommand(String[] args, String command);
}
