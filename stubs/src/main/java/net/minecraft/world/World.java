// Stand-in for Minecraft 1.12.2's World: block states by position, a tile entity per placed block,
// entities and players.
package net.minecraft.world;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

public class World {
    public final int dimension;
    public final Map<BlockPos, IBlockState> blocks = new ConcurrentHashMap<>();
    public final Map<BlockPos, TileEntity> tileEntities = new ConcurrentHashMap<>();
    public final List<Entity> entities = new CopyOnWriteArrayList<>();
    public final List<EntityPlayer> field_73010_i = new CopyOnWriteArrayList<>();

    public World(int dimension) {
        this.dimension = dimension;
    }

    /**
     * Only checks that the spot holds no block; Minecraft also checks replaceable material,
     * collisions and the block's own placement rules.
     */
    public boolean func_190527_a(Block block, BlockPos pos, boolean skipCollisionCheck, EnumFacing sidePlacedOn, Entity placer) {
        return !blocks.containsKey(pos);
    }

    public boolean func_175656_a(BlockPos pos, IBlockState state) {
        if (state.block == Block.func_149684_b("minecraft:air")) {
            blocks.remove(pos);
            tileEntities.remove(pos);
        } else {
            blocks.put(pos, state);
            // Every non-air block gets a tile entity here; Minecraft makes one only for blocks
            // that have a tile entity.
            tileEntities.put(pos, new TileEntity());
        }
        return true;
    }

    public TileEntity func_175625_s(BlockPos pos) {
        return tileEntities.get(pos);
    }

    public boolean func_72838_d(Entity entity) {
        entity.field_70170_p = this;
        entity.field_71093_bK = dimension;
        return entities.add(entity);
    }

    public <T extends Entity> List<T> func_175661_b(Class<? extends T> playerType, Predicate<? super T> filter) {
        return field_73010_i.stream().filter(playerType::isInstance).map(p -> (T) playerType.cast(p))
                .filter(filter).collect(Collectors.toList());
    }
}
