// Stand-in for the game's player.
package net.minecraft.entity.player;

import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ContainerPlayer;
import net.minecraft.item.ItemStack;

public class EntityPlayer extends EntityLivingBase {
    public float cameraYaw;
    public InventoryPlayer inventory = new InventoryPlayer();
    public Container inventoryContainer = new ContainerPlayer(inventory);
    public Container openContainer = inventoryContainer;
    private final GameProfile gameProfile;

    public EntityPlayer() {
        this(new GameProfile(UUID.randomUUID(), "Player"));
    }

    public EntityPlayer(GameProfile gameProfile) {
        this.gameProfile = gameProfile;
        // A null profile id stays null; the game derives one.
        entityUniqueID = gameProfile.getId();
    }

    public GameProfile getGameProfile() {
        return gameProfile;
    }

    public String getName() {
        return gameProfile.getName();
    }

    public ItemStack getCurrentEquippedItem() {
        return inventory.getCurrentItem();
    }
}
