package me.Lanviro.Terror.ui;

import java.util.List;

import me.Lanviro.Terror.Terror;
import me.Lanviro.Terror.event.EventTarget;
import me.Lanviro.Terror.event.events.EventKey;
import me.Lanviro.Terror.module.Category;
import me.Lanviro.Terror.module.Module;

import org.lwjgl.input.Keyboard;

// The tab GUI's selection, which follows the arrow keys, and the bars that slide to the selected rows;
// the hidden TabGUI module draws it. The client listens to the keys for it from the start.
public class TabGUI {
    public enum Section {
        CATEGORY, MODS
    }

    public static Section section = Section.CATEGORY;
    public static int categoryTab;
    public static int modTab;
    public static int categoryPosition;
    public static int modPosition;
    public static int baseCategoryWidth;
    public static int baseCategoryHeight;
    public static int baseModWidth = 80;
    public static int ymod;

    public static List<Module> getModsInCategory(Category category) {
        return Terror.instance.moduleManager.getModulesByCategory(category);
    }

    // Category rows are 16 apart, module rows 12; each bar moves up to 4 pixels a frame.
    public static void updateBars() {
        categoryPosition = moveToward(categoryPosition, 20 + categoryTab * 16);
        modPosition = moveToward(modPosition, categoryPosition + modTab * 12);
    }

    private static int moveToward(int position, int target) {
        return position < target ? Math.min(position + 4, target) : Math.max(position - 4, target);
    }

    // RIGHT opens the modules of the category that the hidden TabGUI module highlights, LEFT goes back to
    // the categories; UP and DOWN move the selection among the open modules, wrapping at both ends.
    @EventTarget
    public void onKey(EventKey event) {
        int key = event.getKey();
        if (key == Keyboard.KEY_RIGHT) {
            categoryTab = ((me.Lanviro.Terror.module.hidden.TabGUI) Terror.instance.moduleManager
                    .getModuleByClass(me.Lanviro.Terror.module.hidden.TabGUI.class)).currentTab;
        }
        List<Module> mods = getModsInCategory(Category.values()[categoryTab]);
        if (key == Keyboard.KEY_RIGHT && !mods.isEmpty()) {
            section = Section.MODS;
            modTab = 0;
        } else if (key == Keyboard.KEY_LEFT) {
            section = Section.CATEGORY;
        } else if ((key == Keyboard.KEY_UP || key == Keyboard.KEY_DOWN) && section == Section.MODS) {
            modTab = Math.floorMod(modTab + (key == Keyboard.KEY_UP ? -1 : 1), mods.size());
        }
    }
}
