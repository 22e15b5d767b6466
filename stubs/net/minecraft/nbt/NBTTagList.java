// Stand-in for the game's tag list; the only one here is a stack's enchantments: levels by effect id.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Duplicate effect ids collapse here, unlike the game's list.
 */
public class NBTTagList {
    public final Map<Integer, Integer> levels = new LinkedHashMap<>();

    public int tagCount() {
        return levels.size();
    }
}
