package me.Lanviro.Terror.module;

import me.Lanviro.Terror.event.EventManager;

import net.minecraft.client.Minecraft;

public class Module {
    protected static Minecraft mc = Minecraft.getMinecraft();
    private final String name;
    private String displayName;
    private final String description;
    private final Category category;
    private int key;
    private boolean toggled;

    public Module(String name, int key, Category category, String description) {
        this.name = name;
        this.displayName = name;
        this.key = key;
        this.category = category;
        this.description = description;
    }

    public void setup() {
    }

    public void onEnable() {
        EventManager.register(this);
    }

    public void onDisable() {
        EventManager.unregister(this);
    }

    public void toggle() {
        setToggled(!toggled);
    }

    public void setToggled(boolean toggled) {
        this.toggled = toggled;
        if (toggled) {
            onEnable();
        } else {
            onDisable();
        }
    }

    public boolean isToggled() {
        return toggled;
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public Category getCategory() {
        return category;
    }

    public String getDescription() {
        return description;
    }

    // Names may be hidden strings that come out null: two nulls match, null and a string don't.
    public static boolean sameName(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }
}
