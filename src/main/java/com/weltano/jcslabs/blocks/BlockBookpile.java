/*
 * Defines a block holding a count STACK_SIZE from 1 to 5 together with FACING and WATERLOGGED.
 * Placing it through m_5573_ always starts the count at 1. Using it while holding the item of
 * BlockInit.book_pile raises the count by one, up to 5, and m_6256_ takes one off and drops one
 * such item, never going below 1. m_5940_ picks one of five boxes of growing height by the count
 * and passes it through VoxelHelper.rotateY with a rotation derived from FACING.
 */
package com.weltano.jcslabs.blocks;

import com.weltano.jcslabs.init.BlockInit;
import com.weltano.jcslabs.util.VoxelHelper;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockBookpile extends Block implements SimpleWaterloggedBlock {
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
    public static final IntegerProperty STACK_SIZE = IntegerProperty.m_61631_("stacksize", 1, 5);
    /**
     * The five boxes share one footprint and differ only in their fifth argument: 2, 4.5, 6.5, 8.5
     * and 10.5. Each step after the first adds 2.
     */
    protected static final VoxelShape SHAPE1 = Block.m_49796_(4, 0D, 3, 12, 2D, 14);
    protected static final VoxelShape SHAPE2 = Block.m_49796_(4, 0D, 3, 12, 4.5D, 14);
    protected static final VoxelShape SHAPE3 = Block.m_49796_(4, 0D, 3, 12, 6.5D, 14);
    protected static final VoxelShape SHAPE4 = Block.m_49796_(4, 0D, 3, 12, 8.5D, 14);
    protected static final VoxelShape SHAPE5 = Block.m_49796_(4, 0D, 3, 12, 10.5D, 14);

    public BlockBookpile(Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, false).m_61124_(STACK_SIZE, 1));
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level worldIn, BlockPos pos, Player player, InteractionHand handIn, BlockHitResult hit) {
        // Both branches test the same condition: the held item equals the item of a new book_pile
        // ItemStack and the count is below 5. Both sides therefore report SUCCESS or PASS alike,
        // but only the branch where worldIn.f_46443_ is false changes the state and the held
        // stack.
        if (!worldIn.f_46443_) {
            // Example: STACK_SIZE 4 with the matching item in hand becomes 5. At 5 the check fails
            // and the call passes, so the count never exceeds the property's maximum.
            if (player.m_21120_(handIn).m_41720_().equals(new ItemStack(BlockInit.book_pile.get()).m_41720_()) && state.m_61143_(STACK_SIZE) < 5) {
                worldIn.m_7731_(pos, state.m_61124_(STACK_SIZE, state.m_61143_(STACK_SIZE) + 1), 3);
                // The held stack shrinks by one only when player.m_150110_().f_35937_ is false;
                // otherwise the count still rises without using up an item.
                if (!player.m_150110_().f_35937_) {
                    ItemStack stack = player.m_21120_(handIn);
                    stack.m_41774_(1);
                }
                return InteractionResult.SUCCESS;
            } else {
                return InteractionResult.PASS;
            }
        } else {
            if (player.m_21120_(handIn).m_41720_().equals(new ItemStack(BlockInit.book_pile.get()).m_41720_()) && state.m_61143_(STACK_SIZE) < 5) {
                return InteractionResult.SUCCESS;
            } else {
                return InteractionResult.PASS;
            }
        }
    }

    // Punching the pile with an empty hand takes one book off the top
    @Override
    public void m_6256_(BlockState state, Level world, BlockPos pos, Player player) {
        // super runs first and on both sides; the removal below happens only where world.f_46443_
        // is false.
        super.m_6256_(state, world, pos, player);

        if (!world.f_46443_ && player.m_21205_().m_41619_()) {
            // At 1 nothing happens, so this path never removes the last item and drops nothing.
            // Example: STACK_SIZE 3 becomes 2 and one book_pile item is dropped at pos.
            if (state.m_61143_(STACK_SIZE) > 1) {
                world.m_7731_(pos, state.m_61124_(STACK_SIZE, state.m_61143_(STACK_SIZE) - 1), 3);
                Containers.m_18992_(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), new ItemStack(BlockInit.book_pile.get(), 1));
            }
        }
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        BlockPos blockpos = context.m_8083_();
        FluidState ifluidstate = context.m_43725_().m_6425_(blockpos);
        // STACK_SIZE is 1 however large the placing stack is; more can be added later only one at
        // a time through m_6227_.
        BlockState blockstate = this.m_49966_().m_61124_(FACING, context.m_8125_()).m_61124_(WATERLOGGED, ifluidstate.m_76152_() == Fluids.f_76193_).m_61124_(STACK_SIZE, 1);
        return blockstate;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(WATERLOGGED, FACING, STACK_SIZE);
    }

    @Override
    public boolean m_6864_(BlockState state, BlockPlaceContext useContext) {
        return false;
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    public BlockState m_7417_(BlockState stateIn, Direction facing, BlockState facingState, LevelAccessor worldIn, BlockPos currentPos, BlockPos facingPos) {
        if (stateIn.m_61143_(WATERLOGGED)) {
            worldIn.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(worldIn));
        }
        return super.m_7417_(stateIn, facing, facingState, worldIn, currentPos, facingPos);
    }

    @Override
    public PushReaction m_5537_(BlockState state) {
        return PushReaction.IGNORE;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context) {
        switch (state.m_61143_(STACK_SIZE)) {
            case 1 -> {
                return VoxelHelper.rotateY(SHAPE1, VoxelHelper.rotationFromFacing(state.m_61143_(FACING)));
            }
            case 2 -> {
                return VoxelHelper.rotateY(SHAPE2, VoxelHelper.rotationFromFacing(state.m_61143_(FACING)));
            }
            case 3 -> {
                return VoxelHelper.rotateY(SHAPE3, VoxelHelper.rotationFromFacing(state.m_61143_(FACING)));
            }
            case 4 -> {
                return VoxelHelper.rotateY(SHAPE4, VoxelHelper.rotationFromFacing(state.m_61143_(FACING)));
            }
            case 5 -> {
                return VoxelHelper.rotateY(SHAPE5, VoxelHelper.rotationFromFacing(state.m_61143_(FACING)));
            }
            default -> {
                return VoxelHelper.rotateY(SHAPE1, VoxelHelper.rotationFromFacing(state.m_61143_(FACING)));
            }
        }
    }

    @Override
    public boolean isValidSpawn(BlockState state, BlockGetter level, BlockPos pos, SpawnPlacements.Type type, EntityType<?> entityType) {
        return false;
    }
}
