// Stand-in for the game's player.
package net.minecraft.entity.player;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;

public class EntityPlayer extends EntityLivingBase {
    public float cameraYaw;

    public String getName() {
        return "Player";
    }

    public InventoryPlayer inventory = new InventoryPlayer();

    public ItemStack getCurrentEquippedItem() {
        return inventory.getCurrentItem();
    }
}
