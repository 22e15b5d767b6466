// Stand-in for the game's chest window: the chest's slots first, then the player's inventory and hotbar.
package net.minecraft.inventory;

public class ContainerChest extends Container {
    private final IInventory lowerChestInventory;

    public ContainerChest(IInventory playerInventory, IInventory chestInventory) {
        lowerChestInventory = chestInventory;
        for (int i = 0; i < chestInventory.getSizeInventory(); i++) {
            inventorySlots.add(new Slot(chestInventory, i));
        }
        for (int i = 9; i < 36; i++) {
            inventorySlots.add(new Slot(playerInventory, i));
        }
        for (int i = 0; i < 9; i++) {
            inventorySlots.add(new Slot(playerInventory, i));
        }
        for (int i = 0; i < inventorySlots.size(); i++) {
            inventorySlots.get(i).slotNumber = i;
        }
    }

    public IInventory getLowerChestInventory() {
        return lowerChestInventory;
    }
}
