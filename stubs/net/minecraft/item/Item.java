// Stand-in for the game's item: one per id; ids 298 to 317 are armor, helmet, chestplate, leggings and
// boots in turn for each material.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

public class Item {
    private static final Map<Integer, Item> ITEMS = new HashMap<>();
    private int id;

    public static Item getItemById(int id) {
        return ITEMS.computeIfAbsent(id, k -> {
            Item item = k >= 298 && k <= 317 ? new ItemArmor((k - 298) % 4) : new Item();
            item.id = k;
            return item;
        });
    }

    public static int getIdFromItem(Item item) {
        return item.id;
    }
}
