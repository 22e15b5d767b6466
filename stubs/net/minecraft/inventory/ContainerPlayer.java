// Stand-in for the game's own inventory window (window id 0): slot 0 the crafting result, 1-4 the
// crafting grid, 5-8 the armor (helmet first), 9-35 the inventory, 36-44 the hotbar.
package net.minecraft.inventory;

import net.minecraft.entity.player.InventoryPlayer;

public class ContainerPlayer extends Container {
    public ContainerPlayer(InventoryPlayer inventory) {
        InventoryBasic crafting = new InventoryBasic(5);
        for (int i = 0; i < 5; i++) {
            addSlotToContainer(new Slot(crafting, i));
        }
        for (int i = 0; i < 4; i++) {
            addSlotToContainer(new Slot(inventory, 39 - i));
        }
        addPlayerSlots(inventory);
    }
}
