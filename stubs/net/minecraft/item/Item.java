// Stand-in for the game's item: one per id; ids 298 to 317 are armor, helmet, chestplate, leggings and
// boots in turn for each material; the shovels and swords are those of wood, stone, iron, diamond and gold.
package net.minecraft.item;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;

public class Item {
    private static final Map<Integer, Item> ITEMS = new HashMap<>();
    private static final List<Integer> SHOVELS = List.of(269, 273, 256, 277, 284);
    private static final List<Integer> SWORDS = List.of(268, 272, 267, 276, 283);
    private static final float[] EFFICIENCY = {2.0F, 4.0F, 6.0F, 8.0F, 12.0F};
    private static final float[] SWORD_DAMAGE = {4.0F, 5.0F, 6.0F, 7.0F, 4.0F};
    // what a shovel digs: grass, dirt, sand, gravel, farmland, snow, snow block, clay, soul sand, mycelium
    private static final int[] SHOVEL_BLOCKS = {2, 3, 12, 13, 60, 78, 80, 82, 88, 110};
    private int id;

    public static Item getItemById(int id) {
        // Any id makes an item, unlike the game, which gives null for unknown ids.
        return ITEMS.computeIfAbsent(id, k -> {
            Item item;
            if (k >= 298 && k <= 317) {
                item = new ItemArmor((k - 298) % 4);
            } else if (SHOVELS.contains(k)) {
                item = new ItemTool(EFFICIENCY[SHOVELS.indexOf(k)],
                        Arrays.stream(SHOVEL_BLOCKS).mapToObj(Block::getBlockById).toArray(Block[]::new));
            } else if (SWORDS.contains(k)) {
                item = new ItemSword(SWORD_DAMAGE[SWORDS.indexOf(k)]);
            } else {
                item = new Item();
            }
            item.id = k;
            return item;
        });
    }

    public static int getIdFromItem(Item item) {
        return item.id;
    }

    // Plain items break every block at the hand's speed.
    public float getStrVsBlock(ItemStack stack, Block block) {
        return 1.0F;
    }

    // The stand-in's items are named by their id.
    public String getUnlocalizedName() {
        return "item." + id;
    }
}
