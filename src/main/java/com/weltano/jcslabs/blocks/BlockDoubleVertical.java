/*
 * Models a two-block-tall block as a BOTTOM and a TOP state of the same block, kept in step by
 * placement, breaking and updates from neighbouring sides. m_5573_ yields a BOTTOM state only when
 * the position at m_7494_ accepts the placement, and m_6402_ then writes the matching TOP state
 * there with the same FACING. Breaking either half through onDestroyedByPlayer clears its partner,
 * and m_7417_ clears a half whose partner is gone by asking hasLostPartner. Each half keeps its
 * own WATERLOGGED value.
 */
package com.weltano.jcslabs.blocks;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.PushReaction;

public abstract  class BlockDoubleVertical extends Block implements SimpleWaterloggedBlock{

    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
    public static final EnumProperty<Half> HALF = BlockStateProperties.f_61402_;


    /**
     * New states start as NORTH, not waterlogged and BOTTOM, so the default state is a lower half.
     */
    public BlockDoubleVertical(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, Boolean.valueOf(false)).m_61124_(HALF, Half.BOTTOM));
    }

    /**
     * Clears the partner before super runs. A TOP half looks at m_7495_ of pos and a BOTTOM half
     * looks at m_7494_. The partner is replaced with the default state of Blocks.f_50016_, using
     * flag value 35, only when it is this same block with the opposite HALF, so a mismatched
     * neighbour is left untouched. The removal is skipped while worldIn.f_46443_ is true, but
     * super is called in every case.
     */
    @Override
    public boolean onDestroyedByPlayer(BlockState state, Level worldIn, BlockPos pos, Player player, boolean willHarvest, FluidState fluid) {
        if (!worldIn.f_46443_) {
            Half doubleblockhalf = state.m_61143_(HALF);
            if (doubleblockhalf == Half.TOP) {
                BlockPos blockpos = pos.m_7495_();
                BlockState blockstate = worldIn.m_8055_(blockpos);
                if (blockstate.m_60734_() == state.m_60734_() && blockstate.m_61143_(HALF) == Half.BOTTOM) {
                    worldIn.m_7731_(blockpos, Blocks.f_50016_.m_49966_(), 35);
                }
            } else if (doubleblockhalf == Half.BOTTOM) {
                BlockPos blockpos1 = pos.m_7494_();
                BlockState blockstate1 = worldIn.m_8055_(blockpos1);
                if (blockstate1.m_60734_() == state.m_60734_() && blockstate1.m_61143_(HALF) == Half.TOP) {
                    worldIn.m_7731_(blockpos1, Blocks.f_50016_.m_49966_(), 35);
                }
            }
        }
        return super.onDestroyedByPlayer(state, worldIn, pos, player, willHarvest, fluid);    }



    /**
     * Returns null, refusing placement, unless the clicked Y is below m_151558_() minus one and
     * the state at m_7494_ accepts this context through m_60629_. For example, if m_151558_() gave
     * 320, Y 318 passes and Y 319 fails, which leaves room for the TOP half. The BOTTOM state's
     * WATERLOGGED comes only from the fluid at the placement position.
     */
    @Override
    public @Nullable BlockState m_5573_(BlockPlaceContext context) {
        BlockPos blockpos = context.m_8083_();
        if (blockpos.m_123342_() < context.m_43725_().m_151558_() - 1 && context.m_43725_().m_8055_(blockpos.m_7494_()).m_60629_(context)) {
            FluidState ifluidstate = context.m_43725_().m_6425_(blockpos);
            return this.m_49966_().m_61124_(FACING, context.m_8125_()).m_61124_(HALF, Half.BOTTOM).m_61124_(WATERLOGGED, Boolean.valueOf(ifluidstate.m_76152_() == Fluids.f_76193_));

        } else {
            return null;
        }
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }


    /**
     * Writes the TOP half at m_7494_ with flag 3, copying FACING from state. WATERLOGGED is read
     * afresh from the fluid at that upper position, so the two halves can differ.
     */
    @Override
    public void m_6402_(Level worldIn, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        FluidState ifluidstate = worldIn.m_6425_(pos.m_7494_());

        worldIn.m_7731_(pos.m_7494_(), state.m_61124_(HALF, Half.TOP).m_61124_(WATERLOGGED, Boolean.valueOf(ifluidstate.m_76152_() == Fluids.f_76193_)), 3);

    }

    /**
     * A BOTTOM half is always valid; a TOP half is valid only while the state at m_7495_ of pos is
     * this block.
     */
    public boolean isValidPosition(BlockState state, LevelAccessor worldIn, BlockPos pos) {
        BlockPos blockpos;
        if (state.m_61143_(HALF) == Half.BOTTOM) {
            blockpos = pos.m_7494_();
        } else {
            blockpos = pos.m_7495_();
        }
        BlockState blockstate = worldIn.m_8055_(blockpos);
        return state.m_61143_(HALF) == Half.BOTTOM ? true : blockstate.m_60713_(this);    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(WATERLOGGED, FACING, HALF);
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        return (state.m_61143_(WATERLOGGED)) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }



    /**
     * The fluid tick is scheduled before the partner check, and any update not caught by
     * hasLostPartner falls through to super.
     */
    @Override
    public BlockState m_7417_(BlockState stateIn, Direction facing, BlockState facingState, LevelAccessor worldIn, BlockPos currentPos, BlockPos facingPos) {
        if (stateIn.m_61143_(WATERLOGGED)) {
            worldIn.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(worldIn));
        }

        // A half whose partner is no longer the same block with the opposite half turns into air.
        if (hasLostPartner(this, stateIn, facing, facingState)) {
            return Blocks.f_50016_.m_49966_();
        }

        return super.m_7417_(stateIn, facing, facingState, worldIn, currentPos, facingPos);
    }

    /**
     * True when the update comes from the partner's side (above a BOTTOM half, below a TOP one) and
     * that position no longer holds block with the opposite HALF. Also serves the church bench,
     * whose halves use the same HALF property.
     */
    static boolean hasLostPartner(Block block, BlockState stateIn, Direction facing, BlockState facingState) {
        // For example, a BOTTOM half updated from UP by this block with HALF TOP keeps its partner
        // and gets false, while an update from DOWN gets false whatever facingState is. A
        // same-block neighbour with the same HALF counts as a lost partner.
        return facing == (stateIn.m_61143_(HALF) == Half.BOTTOM ? Direction.UP : Direction.DOWN)
                && !(facingState.m_60713_(block) && facingState.m_61143_(HALF) != stateIn.m_61143_(HALF));
    }

    /**
     * Returning PushReaction.BLOCK keeps pistons from moving one half away from the other.
     */
    @Override
    public PushReaction m_5537_(BlockState state) {
        return PushReaction.BLOCK;
    }

    @Override
    public boolean m_6864_(BlockState state, BlockPlaceContext useContext) {
        return false;
    }

}
