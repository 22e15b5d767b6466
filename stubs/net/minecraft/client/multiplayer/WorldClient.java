// Stand-in for the game's world: its blocks, air where none was set, and its entities.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.BlockPos;

public class WorldClient {
    private final Map<BlockPos, IBlockState> blocks = new HashMap<>();

    public IBlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Block.getBlockById(0));
    }

    public void setBlockState(BlockPos pos, IBlockState state) {
        blocks.put(pos, state);
    }

    public final List<Entity> loadedEntityList = new ArrayList<>();
    public final List<EntityPlayer> playerEntities = new ArrayList<>();

    public boolean spawnEntityInWorld(Entity entity) {
        loadedEntityList.add(entity);
        if (entity instanceof EntityPlayer) {
            playerEntities.add((EntityPlayer) entity);
        }
        return true;
    }

    public void removeEntity(Entity entity) {
        loadedEntityList.remove(entity);
        playerEntities.remove(entity);
    }

    public Entity getEntityByID(int id) {
        for (Entity entity : loadedEntityList) {
            if (entity.getEntityId() == id) {
                return entity;
            }
        }
        return null;
    }

    public EntityPlayer getPlayerEntityByName(String name) {
        for (EntityPlayer player : playerEntities) {
            if (Objects.equals(name, player.getName())) {
                return player;
            }
        }
        return null;
    }
}
