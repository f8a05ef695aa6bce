// Stand-in for the host's net.minecraft.world.entity.item.FallingBlockEntity (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.entity.item;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A falling block: falls straight down with gravity; when the block under it is not replaceable (air, plant, liquid)
 * it sets its block state at the position above that block (replacing what is there if replaceable) and goes away. Below the level's bottom it just goes away.
 */
public class FallingBlockEntity extends Entity {
    public static final EntityType<FallingBlockEntity> TYPE = EntityType.Builder.<FallingBlockEntity>m_20704_(FallingBlockEntity::new, MobCategory.MISC).m_20699_(0.98F, 0.98F).m_20712_("minecraft:falling_block");
    private BlockState blockState = Blocks.f_50016_.m_49966_();
    public int f_31942_; // time

    public FallingBlockEntity(EntityType<? extends FallingBlockEntity> type, Level level) { super(type, level); }

    private FallingBlockEntity(Level level, double x, double y, double z, BlockState state) {
        this(TYPE, level);
        blockState = state;
        m_6034_(x, y, z);
        f_19790_ = x; f_19791_ = y; f_19792_ = z;
    }

    /** fall: takes the block at pos out of the level and adds the falling entity there. */
    public static FallingBlockEntity m_201971_(Level level, BlockPos pos, BlockState state) {
        FallingBlockEntity e = new FallingBlockEntity(level, pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D, state);
        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        level.m_7967_(e);
        return e;
    }

    public BlockState m_31980_() { return blockState; }

    @Override protected void m_8097_() { }
    @Override public Packet<?> m_5654_() { return null; }

    @Override public void m_8119_() {
        super.m_8119_();
        f_31942_++;
        double dy = m_20184_().f_82480_ - 0.04D;
        double y = m_20186_(), newY = y + dy;
        int bx = (int) Math.floor(m_20185_()), bz = (int) Math.floor(m_20189_());
        for (int yy = (int) Math.ceil(y) - 1; yy >= (int) Math.floor(newY); yy--) {
            if (yy < f_19853_.m_141937_()) { m_146870_(); return; }
            if (!f_19853_.m_8055_(new BlockPos(bx, yy, bz)).m_60767_().m_76336_()) { // falls through air, plants, liquids
                BlockPos at = new BlockPos(bx, yy + 1, bz);
                if (!f_19853_.f_46443_ && f_19853_.m_8055_(at).m_60767_().m_76336_()) f_19853_.m_7731_(at, blockState, 3);
                m_146870_();
                return;
            }
        }
        m_20334_(0, dy * 0.98D, 0);
        m_6034_(m_20185_(), newY, m_20189_());
    }

    @Override protected void m_7380_(CompoundTag tag) { tag.m_128405_("Time", f_31942_); }
    @Override protected void m_7378_(CompoundTag tag) { f_31942_ = tag.m_128451_("Time"); }
}
