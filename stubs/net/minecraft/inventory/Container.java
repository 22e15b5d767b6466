// Stand-in for the game's container: the slots of an open window.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

public class Container {
    public int windowId;
    public List<Slot> inventorySlots = new ArrayList<>();
}
