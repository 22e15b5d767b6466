// Stand-in for the game's chest window: the chest's slots first, then the player's inventory and hotbar.
package net.minecraft.inventory;

public class ContainerChest extends Container {
    private final IInventory lowerChestInventory;

    public ContainerChest(IInventory playerInventory, IInventory chestInventory) {
        lowerChestInventory = chestInventory;
        for (int i = 0; i < chestInventory.getSizeInventory(); i++) {
            addSlotToContainer(new Slot(chestInventory, i));
        }
        addPlayerSlots(playerInventory);
    }

    public IInventory getLowerChestInventory() {
        return lowerChestInventory;
    }
}
