// Stand-in for the game's other players (those the server sends).
package net.minecraft.client.entity;

import net.minecraft.entity.player.EntityPlayer;

public class EntityOtherPlayerMP extends EntityPlayer {
}
