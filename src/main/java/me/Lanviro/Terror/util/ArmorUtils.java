package me.Lanviro.Terror.util;

import net.minecraft.client.Minecraft;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ArmorUtils {
    // The inventory-container slot holding the item, searched from slot 9 (past the crafting grid and
    // the armor); -1 if none holds it.
    public static int getItem(int itemId) {
        for (int i = 9; i < Minecraft.thePlayer.inventoryContainer.inventorySlots.size(); i++) {
            ItemStack stack = Minecraft.thePlayer.inventoryContainer.inventorySlots.get(i).getStack();
            if (stack != null && Item.getIdFromItem(stack.getItem()) == itemId) {
                return i;
            }
        }
        return -1;
    }

    // Whether the inventory holds a piece that comes before the one worn in armorSlot in ids, which
    // lists the pieces best first.
    public static boolean isBetterArmor(int armorSlot, int[] ids) {
        ItemStack worn = Minecraft.thePlayer.inventory.armorInventory[armorSlot];
        if (worn == null) {
            return false;
        }
        for (int id : ids) {
            if (id == Item.getIdFromItem(worn.getItem())) {
                return false;
            }
            if (getItem(id) != -1) {
                return true;
            }
        }
        return false;
    }
}
