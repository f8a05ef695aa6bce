// Stand-in for the host's net.minecraft.world.level.block.entity.BlockEntityType (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.level.block.entity;

import net.minecraftforge.registries.ForgeRegistryEntry;

import java.util.Set;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityType<T extends BlockEntity> extends ForgeRegistryEntry<BlockEntityType<?>> {
    /**
     * Built with no valid blocks, whereas the host's sign type lists every standing and wall sign
     * block.
     */
    public static final BlockEntityType<SignBlockEntity> f_58924_ = new BlockEntityType<>(SignBlockEntity::new, Set.of(), null);
    public static final BlockEntityType<BarrelBlockEntity> f_58941_ = new BlockEntityType<>(BarrelBlockEntity::new, Set.of(net.minecraft.world.level.block.Blocks.f_50618_), null);

    static {
        f_58924_.setRegistryName("minecraft:sign");
        f_58941_.setRegistryName("minecraft:barrel");
        net.minecraftforge.registries.ForgeRegistries.BLOCK_ENTITIES.register(f_58924_);
        net.minecraftforge.registries.ForgeRegistries.BLOCK_ENTITIES.register(f_58941_);
    }

    private final BlockEntitySupplier<? extends T> factory;
    private final Set<Block> validBlocks;

    public BlockEntityType(BlockEntitySupplier<? extends T> factory, Set<Block> validBlocks, Object dataType) {
        this.factory = factory;
        this.validBlocks = validBlocks;
    }

    @Nullable
    public T m_155264_(BlockPos pos, BlockState state) { return factory.m_155267_(pos, state); }
    public Set<Block> validBlocks() { return validBlocks; } // stand-in accessor

    @FunctionalInterface
    public interface BlockEntitySupplier<T extends BlockEntity> { T m_155267_(BlockPos pos, BlockState state); }

    public static final class Builder<T extends BlockEntity> {
        private final BlockEntitySupplier<? extends T> factory;
        private final Set<Block> validBlocks;

        private Builder(BlockEntitySupplier<? extends T> factory, Set<Block> validBlocks) { this.factory = factory; this.validBlocks = validBlocks; }

        public static <T extends BlockEntity> Builder<T> m_155273_(BlockEntitySupplier<? extends T> factory, Block... blocks) {
            return new Builder<>(factory, Set.of(blocks));
        }

        /** The host takes a data-fixer type here; the mod passes null. */
        public BlockEntityType<T> m_58966_(Object dataType) { return new BlockEntityType<>(factory, validBlocks, dataType); }
    }
}
