// Stand-in for the game's player controller: attacks (host's part 7) and clicks in windows.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import me.Lanviro.Terror.event.events.EventUseEntity;

import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.client.C02PacketUseEntity;

public class PlayerControllerMP {
    private final NetHandlerPlayClient netHandler;

    public PlayerControllerMP(NetHandlerPlayClient netHandler) {
        this.netHandler = netHandler;
    }

    // Each click: window id, slot, mouse button, mode.
    public final List<int[]> windowClicks = new ArrayList<>();

    // The player attacks an entity: cancelled means no attack.
    public void attackEntity(EntityPlayer player, Entity target) {
        EventUseEntity event = new EventUseEntity(target, player.posX, player.posY, player.posZ, player.rotationYaw,
                player.rotationPitch, player.onGround).call();
        if (!event.isCancelled()) {
            // Only the packet goes out; the game's also hits the target locally through
            // attackTargetEntityWithCurrentItem.
            netHandler.addToSendQueue(new C02PacketUseEntity(event.getEntity(), C02PacketUseEntity.Action.ATTACK));
        }
    }

    // The stack picked up by a mode 0 click, thrown away by a click outside the window (slot -999).
    private ItemStack held;

    // Mode 0 picks up the slot's stack (putting down the one held). Mode 1 shift-clicks: armor from
    // the inventory into its free armor slot, anything else into the first free inventory slot.
    // Mode 4 drops the stack.
    public void windowClick(int windowId, int slotId, int mouseButton, int mode, EntityPlayer player) {
        // Recorded here with no packet sent; the game's sends a click packet.
        windowClicks.add(new int[] {windowId, slotId, mouseButton, mode});
        if (slotId == -999) {
            held = null;
            return;
        }
        Container container = player.openContainer.windowId == windowId ? player.openContainer : player.inventoryContainer;
        Slot slot = container.inventorySlots.get(slotId);
        ItemStack stack = slot.getStack();
        if (mode == 0) {
            slot.putStack(held);
            held = stack;
        }
        if (stack != null && mode == 4) {
            slot.putStack(null);
        }
        if (stack != null && mode == 1) {
            int to = stack.getItem() instanceof ItemArmor && slotId >= 9 ? 5 + ((ItemArmor) stack.getItem()).armorType : -1;
            for (int i = 9; to == -1 && i < container.inventorySlots.size(); i++) {
                to = container.inventorySlots.get(i).getStack() == null ? i : -1;
            }
            if (to != -1 && container.inventorySlots.get(to).getStack() == null) {
                container.inventorySlots.get(to).putStack(stack);
                slot.putStack(null);
            }
        }
    }
}
