// Stand-in for the game's own player: its tick, move and chat (host's parts 3, 4 and 9).
package net.minecraft.client.entity;

import java.util.ArrayList;
import java.util.List;

import me.Lanviro.Terror.event.events.EventChat;
import me.Lanviro.Terror.event.events.EventPreMotionUpdate;
import me.Lanviro.Terror.event.events.EventSafeWalk;
import me.Lanviro.Terror.event.events.EventUpdate;

import net.minecraft.block.BlockAir;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.play.client.C01PacketChatMessage;
import net.minecraft.network.play.client.C03PacketPlayer;
import net.minecraft.network.play.client.C0APacketAnimation;
import net.minecraft.util.BlockPos;

public class EntityPlayerSP extends EntityPlayer {
    public final NetHandlerPlayClient sendQueue;
    public final List<String> chatMessages = new ArrayList<>();
    private final WorldClient world;
    private boolean sprinting;

    public EntityPlayerSP(WorldClient world, NetHandlerPlayClient sendQueue) {
        this.world = world;
        this.sendQueue = sendQueue;
    }

    public void onUpdate() {
        new EventUpdate().call();
        moveEntity(motionX, motionY, motionZ);
        EventPreMotionUpdate event = new EventPreMotionUpdate(posX, posY, posZ, onGround, rotationYaw, rotationPitch,
                prevRotationYaw, prevRotationPitch, prevRotationYaw, prevRotationPitch).call();
        sendQueue.addToSendQueue(new C03PacketPlayer.C06PacketPlayerPosLook(event.getX(), event.getY(), event.getZ(),
                event.getYaw(), event.getPitch(), event.isOnGround()));
        prevRotationYaw = rotationYaw;
        prevRotationPitch = rotationPitch;
    }

    // While safe walk is set, a step that leaves the ground under the player is not taken.
    public void moveEntity(double x, double y, double z) {
        if (onGround && new EventSafeWalk().call().getSafeWalk()) {
            if (isAir(posX + x, posZ)) {
                x = 0.0;
            }
            if (isAir(posX + x, posZ + z)) {
                z = 0.0;
            }
        }
        // Sets the position directly with no collision check, unlike the game's moveEntity, which
        // clips motion against blocks.
        setPosition(posX + x, posY + y, posZ + z);
    }

    private boolean isAir(double x, double z) {
        return world.getBlockState(new BlockPos(x, posY - 1.0, z)).getBlock() instanceof BlockAir;
    }

    public void sendChatMessage(String message) {
        if (!new EventChat(message).call().isCancelled()) {
            sendQueue.addToSendQueue(new C01PacketChatMessage(message));
        }
    }

    public void addChatMessage(String message) {
        // Stores the text and prints it, whereas the game's addChatMessage takes a chat component
        // and shows it in the chat overlay.
        chatMessages.add(message);
        System.out.println("[CHAT] " + message);
    }

    public boolean isSprinting() {
        return sprinting;
    }

    public void setSprinting(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public void swingItem() {
        sendQueue.addToSendQueue(new C0APacketAnimation());
    }
}
