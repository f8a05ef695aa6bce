/*
 * A slab that falls or merges downward. m_6807_ and every m_7417_ call level.m_186460_ with this
 * block and getDelayAfterPlace(), which is 2, and m_7458_ then inspects the state at m_7495_ of
 * pos. If isFree judges that space free, the slab becomes a FallingBlockEntity handed to the
 * falling hook; if it holds a BOTTOM slab of the same block instead, the two merge into a DOUBLE
 * slab. m_7100_ adds particles under a slab with a free space below, and getDustColor reports the
 * colour passed to the constructor.
 */
package com.weltano.jcslabs.blocks;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Fallable;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.Material;

public class BlockFallingSlab extends SlabBlock implements Fallable {
    private int dustcolor;

    public BlockFallingSlab(int dustcolor, BlockBehaviour.Properties pProperties) {
        super(pProperties);
        this.dustcolor = dustcolor;
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        level.m_186460_(pos, this, this.getDelayAfterPlace());
    }

    @Override
    public BlockState m_7417_(BlockState pState, Direction pFacing, BlockState pFacingState, LevelAccessor pLevel, BlockPos pCurrentPos, BlockPos pFacingPos) {
        pLevel.m_186460_(pCurrentPos, this, this.getDelayAfterPlace());
        return super.m_7417_(pState, pFacing, pFacingState, pLevel, pCurrentPos, pFacingPos);
    }

    /**
     * Clicking onto a position that already holds this block completes it as DOUBLE with f_56354_
     * cleared. Otherwise the result is BOTTOM, with f_56354_ set when the fluid there is
     * Fluids.f_76193_, so TOP is never produced here.
     */
    @Override
    @Nullable
    public BlockState m_5573_(BlockPlaceContext pContext) {
        BlockPos blockpos = pContext.m_8083_();
        BlockState blockstate = pContext.m_43725_().m_8055_(blockpos);
        if (blockstate.m_60713_(this)) {
            return blockstate.m_61124_(f_56353_, SlabType.DOUBLE).m_61124_(f_56354_, false);
        } else {
            FluidState fluidstate = pContext.m_43725_().m_6425_(blockpos);
            BlockState blockstate1 = this.m_49966_().m_61124_(f_56353_, SlabType.BOTTOM).m_61124_(f_56354_, fluidstate.m_76152_() == Fluids.f_76193_);
            return blockstate1;
        }
    }

    /**
     * Both branches require the Y of pos to be at least m_141937_(), so below that nothing
     * happens. Falling is tried before merging.
     */
    public void m_7458_(BlockState state, ServerLevel level, BlockPos pos, Random random) {
        BlockState belowState = level.m_8055_(pos.m_7495_());
        if (isFree(belowState) && pos.m_123342_() >= level.m_141937_()) {
            FallingBlockEntity fallingblockentity = FallingBlockEntity.m_201971_(level, pos, state);
            this.falling(fallingblockentity);

        } else if (pos.m_123342_() >= level.m_141937_() && belowState.m_60734_() == state.m_60734_() && belowState.m_61143_(f_56353_) == SlabType.BOTTOM) {
            // Merge into the bottom slab below to form a double slab
            level.m_46597_(pos.m_7495_(), belowState.m_61124_(f_56353_, SlabType.DOUBLE).m_61124_(f_56354_, false));
            // For example, a DOUBLE slab over a BOTTOM one leaves the lower position DOUBLE and
            // itself BOTTOM, so one half moves down. A BOTTOM or TOP slab is replaced by the
            // default state of Blocks.f_50016_.
            if (state.m_61143_(f_56353_) == SlabType.DOUBLE) {
                level.m_46597_(pos, state.m_61124_(f_56353_, SlabType.BOTTOM));
            } else {
                level.m_46597_(pos, Blocks.f_50016_.m_49966_());
            }
        }
    }

    /**
     * Receives the newly created falling entity; this class does nothing with it.
     */
    protected void falling(FallingBlockEntity fallingBlock) {
    }

    public void m_142216_(Level level, BlockPos posLandedAt, BlockState fallingBlock, BlockState landedAbove, FallingBlockEntity fallingEntity) {
    }

    protected int getDelayAfterPlace() {
        return 2;
    }

    /**
     * A state counts as free when any of four tests passes: m_60795_, the BlockTags.f_13076_ tag,
     * or the material's m_76332_ or m_76336_ flag.
     */
    public static boolean isFree(BlockState state) {
        Material material = state.m_60767_();
        return state.m_60795_() || state.m_204336_(BlockTags.f_13076_) || material.m_76332_() || material.m_76336_();
    }

    /**
     * On about one call in sixteen, and only when the state at m_7495_ is free, spawns one
     * particle of this slab's state with zero velocity. For a slab at (10, 64, -3), x is drawn
     * from [10, 11), z from [-3, -2), and y is fixed at 63.95.
     */
    public void m_7100_(BlockState state, Level level, BlockPos pos, Random rand) {
        if (rand.nextInt(16) == 0) {
            BlockPos blockpos = pos.m_7495_();
            if (isFree(level.m_8055_(blockpos))) {
                double d0 = (double) pos.m_123341_() + rand.nextDouble();
                double d1 = (double) pos.m_123342_() - 0.05D;
                double d2 = (double) pos.m_123343_() + rand.nextDouble();
                level.m_7106_(new BlockParticleOption(ParticleTypes.f_123814_, state), d0, d1, d2, 0.0D, 0.0D, 0.0D);
            }
        }

    }

    public int getDustColor(BlockState state, BlockGetter level, BlockPos pos) {
        return dustcolor;
    }
}
