// Stand-in for the host's net.minecraft.world.entity.item.FallingBlockEntity (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.entity.item;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.DirectionalPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Fallable;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/**
 * A falling block: falls straight down with gravity against the collision shapes of the blocks under it. On the ground
 * it sets its block state in its own cell if that can be replaced, the state survives there and the block below is not
 * free to fall into; otherwise it drops as an item (if its drop flag is set). Below the level's bottom it just goes away.
 */
public class FallingBlockEntity extends Entity {
    public static final EntityType<FallingBlockEntity> TYPE = EntityType.Builder.<FallingBlockEntity>m_20704_(FallingBlockEntity::new, MobCategory.MISC).m_20699_(0.98F, 0.98F).m_20712_("minecraft:falling_block");
    private BlockState blockState = Blocks.f_50016_.m_49966_();
    public int f_31942_; // time
    public boolean f_31943_ = true; // dropItem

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

    @Override protected void m_8097_() { }
    @Override public Packet<?> m_5654_() { return null; }

    @Override public void m_8119_() {
        super.m_8119_();
        f_31942_++;
        double y = m_20186_(), newY = y + m_20184_().f_82480_ - 0.04D;
        f_19861_ = false;
        for (int yy = (int) Math.floor(y); yy >= (int) Math.floor(newY) - 1; yy--) {
            BlockPos at = new BlockPos((int) Math.floor(m_20185_()), yy, (int) Math.floor(m_20189_()));
            for (AABB b : f_19853_.m_8055_(at).m_60812_(f_19853_, at).m_83299_()) // the tops of the shapes in its column
                if (yy + b.f_82292_ <= y + 1e-7 && yy + b.f_82292_ >= newY) { newY = yy + b.f_82292_; f_19861_ = true; }
        }
        m_20334_(0, f_19861_ ? 0 : (newY - y) * 0.98D, 0);
        m_6034_(m_20185_(), newY, m_20189_());
        BlockPos pos = m_142538_();
        if (f_19853_.f_46443_) return;
        if (!f_19861_) {
            if (pos.m_123342_() < f_19853_.m_141937_()) m_146870_();
            return;
        }
        m_146870_();
        Block block = blockState.m_60734_();
        BlockState here = f_19853_.m_8055_(pos), below = f_19853_.m_8055_(pos.m_7495_());
        boolean free = below.m_60795_() || below.m_204336_(BlockTags.f_13076_) || below.m_60767_().m_76332_() || below.m_60767_().m_76336_();
        if (here.m_60629_(new DirectionalPlaceContext(f_19853_, pos, Direction.DOWN, ItemStack.f_41583_, Direction.UP))
                && blockState.m_60710_(f_19853_, pos) && !free && f_19853_.m_7731_(pos, blockState, 3)) {
            if (block instanceof Fallable f) f.m_142216_(f_19853_, pos, blockState, here, this);
        } else if (f_31943_) {
            if (block instanceof Fallable f) f.m_142525_(f_19853_, pos, this);
            f_19853_.m_7967_(new ItemEntity(f_19853_, m_20185_(), m_20186_(), m_20189_(), new ItemStack(block)));
        }
    }

    @Override protected void m_7380_(CompoundTag tag) { tag.m_128405_("Time", f_31942_); }
    @Override protected void m_7378_(CompoundTag tag) { f_31942_ = tag.m_128451_("Time"); }
}
