package me.Lanviro.Terror.module;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.Lanviro.Terror.module.combat.AntiBot;
import me.Lanviro.Terror.module.combat.AutoArmor;
import me.Lanviro.Terror.module.combat.Criticals;
import me.Lanviro.Terror.module.combat.KillAura;
import me.Lanviro.Terror.module.combat.Velocity;
import me.Lanviro.Terror.module.hidden.TabGUI;
import me.Lanviro.Terror.module.misc.AntiFlag;
import me.Lanviro.Terror.module.misc.AutoHypixelJoin;
import me.Lanviro.Terror.module.misc.AutoTool;
import me.Lanviro.Terror.module.misc.FastMine;
import me.Lanviro.Terror.module.misc.FreeCam;
import me.Lanviro.Terror.module.misc.Spam;
import me.Lanviro.Terror.module.misc.SuperHeroFX;
import me.Lanviro.Terror.module.misc.Timer;
import me.Lanviro.Terror.module.movement.SafeWalk;
import me.Lanviro.Terror.module.movement.Sprint;
import me.Lanviro.Terror.module.movement.Step;
import me.Lanviro.Terror.module.movement.TargetStrafe;
import me.Lanviro.Terror.module.player.ChestStealer;
import me.Lanviro.Terror.module.player.FastPlace;
import me.Lanviro.Terror.module.player.InventoryCleaner;
import me.Lanviro.Terror.module.player.InventoryMove;
import me.Lanviro.Terror.module.player.NoFall;
import me.Lanviro.Terror.module.render.Animations;
import me.Lanviro.Terror.module.render.Bob;
import me.Lanviro.Terror.module.render.Chams;
import me.Lanviro.Terror.module.render.ClickGUI;
import me.Lanviro.Terror.module.render.ESP;
import me.Lanviro.Terror.module.render.FullBright;
import me.Lanviro.Terror.module.render.NameTags;
import me.Lanviro.Terror.module.render.NoHurtCam;
import me.Lanviro.Terror.module.render.NoRotate;
import me.Lanviro.Terror.module.render.TimeChanger;
import me.Lanviro.Terror.module.render.Tracers;
import me.Lanviro.Terror.module.skyblock.AutoFarm;
import me.Lanviro.Terror.module.skyblock.AutoScam;
import me.Lanviro.Terror.module.skyblock.AutoSuperiorFinder;

public class ModuleManager {
    private final ArrayList<Module> modules = new ArrayList<>();

    public ModuleManager() {
        modules.addAll(Arrays.asList(
                new Sprint(), new SafeWalk(), new Step(), new TargetStrafe(),
                new FastPlace(), new NoFall(),
                new Bob(), new FullBright(), new NoRotate(),
                new AntiBot(), new AutoArmor(), new Criticals(), new KillAura(), new Velocity(),
                new Animations(), new Chams(), new ClickGUI(), new ESP(), new NameTags(),
                new NoHurtCam(), new Tracers(),
                new TabGUI(),
                new ChestStealer(), new InventoryCleaner(), new InventoryMove(),
                new AntiFlag(), new AutoHypixelJoin(), new AutoTool(), new FastMine(), new FreeCam(), new Spam(),
                new SuperHeroFX(), new Timer(), new TimeChanger(),
                new AutoFarm(), new AutoScam(), new AutoSuperiorFinder()));
        for (Module module : modules) {
            module.setup();
        }
    }

    public ArrayList<Module> getModules() {
        return modules;
    }

    public Module getModuleByName(String name) {
        for (Module module : modules) {
            if (Module.sameName(module.getName(), name)) {
                return module;
            }
        }
        return null;
    }

    public Module getModuleByClass(Class<? extends Module> type) {
        for (Module module : modules) {
            if (module.getClass() == type) {
                return module;
            }
        }
        return null;
    }

    public List<Module> getModulesByCategory(Category category) {
        List<Module> result = new ArrayList<>();
        for (Module module : modules) {
            if (module.getCategory() == category) {
                result.add(module);
            }
        }
        return result;
    }
}
