/*
 * A block that can sit in water and stacks up to four waffles, keeping the count only in its COUNT
 * state value with no block entity. Using a waffle adds one. An empty hand, or a non-block item
 * while m_6144_() is true, takes one back. Replacing the block with a different block drops all
 * remaining waffles as one stack. The shape depends only on FACING.
 */
package com.weltano.jcslabs.blocks;

import com.weltano.jcslabs.init.ItemInit;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockIceWaffleHolder extends Block implements SimpleWaterloggedBlock
{
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    /**
     * The range is 0..4. The interaction code checks the bounds before each step, so COUNT+1 and
     * COUNT-1 stay inside it.
     */
    public static final IntegerProperty COUNT = IntegerProperty.m_61631_("count", 0, 4);

    /**
     * Each box measures 4.25 wide by 3.25 high by 3.25 deep and turns a quarter about the block
     * centre per facing: NORTH at x 2.75..7, z 5.25..8.5 becomes EAST at x 7.5..10.75, z 2.75..7.
     */
    private static final VoxelShape SHAPE_NORTH = Block.m_49796_(2.75D, 0D, 5.25D, 7D, 3.25D, 8.5D);
    private static final VoxelShape SHAPE_EAST = Block.m_49796_(7.5D, 0D, 2.75D, 10.75D, 3.25D, 7D);
    private static final VoxelShape SHAPE_SOUTH = Block.m_49796_(9D, 0D, 7.5D, 13.25D, 3.25D, 10.75D);
    private static final VoxelShape SHAPE_WEST = Block.m_49796_(5.25D, 0D, 9D, 8.5D, 3.25D, 13.25D);


    public BlockIceWaffleHolder(BlockBehaviour.Properties properties)
    {
        super(properties);
        // This call must follow super(properties), because registerDefaultState reads the
        // inherited f_49792_.
        this.registerDefaultState();
    }

    @SuppressWarnings("deprecation")
    protected void registerDefaultState()
    {
        this.m_49959_((this.f_49792_.m_61090_()).m_61124_(WATERLOGGED, false).m_61124_(FACING, Direction.NORTH).m_61124_(COUNT, 0));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context)
    {
        Direction facing = state.m_61143_(FACING);
            // The returned shape depends only on facing. The final return is reached only when
            // facing is none of the four horizontals.
            if (facing == Direction.NORTH)
                return SHAPE_NORTH;
            else if (facing == Direction.EAST)
                return SHAPE_EAST;
            else if (facing == Direction.SOUTH)
                return SHAPE_SOUTH;
            else if (facing == Direction.WEST)
                return SHAPE_WEST;
        return SHAPE_NORTH;
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context)
    {
        BlockPos blockpos = context.m_8083_();
        FluidState ifluidstate = context.m_43725_().m_6425_(blockpos);
        // FACING comes from the placement context. WATERLOGGED is true only when the fluid type at
        // the target is Fluids.f_76193_, and COUNT stays 0.
        BlockState blockstate = this.m_49966_().m_61124_(FACING, context.m_8125_()).m_61124_(WATERLOGGED, Boolean.valueOf(ifluidstate.m_76152_() == Fluids.f_76193_));
        return blockstate;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level worldIn, BlockPos pos, Player player, InteractionHand handIn, BlockHitResult hit)
    {
        ItemStack itemstack = player.m_21120_(handIn);
        int currentCount = state.m_61143_(COUNT);
        // COUNT is the waffle count itself, so any value above 0 means there is a waffle to take.
        boolean hasWaffle = currentCount > 0;

        // Adding stops at 4. At COUNT 4, a held waffle skips this branch and is tested against the
        // removal branch next. It removes one only if m_6144_() is true and the waffle item is not
        // a BlockItem.
        if (itemstack.m_41720_() == ItemInit.ICE_WAFFLE.get() && currentCount < 4)
        {
            // This runs on both sides without a client check, and one item is used up unless
            // m_7500_() is true.
            worldIn.m_7731_(pos, state.m_61124_(COUNT, currentCount+1), 3);
            if (!player.m_7500_())
            {
                itemstack.m_41774_(1);
            }
            worldIn.m_5594_(player, pos, SoundEvents.f_11714_, SoundSource.BLOCKS, 1.0F, 1.0F);
            return InteractionResult.SUCCESS;
        }
        else if (itemstack.m_41619_() || (player.m_6144_() && !(itemstack.m_41720_() instanceof BlockItem)))
        {
            // At COUNT 0 this branch does nothing and the method returns PASS.
            if (hasWaffle)
            {
                // The waffle goes to the inventory before COUNT drops by one; for example, 3
                // becomes 2.
                player.m_150109_().m_150076_(new ItemStack(ItemInit.ICE_WAFFLE.get(), 1), true);
                worldIn.m_7731_(pos, state.m_61124_(COUNT, currentCount-1), 3);
                worldIn.m_5594_(player, pos, SoundEvents.f_11714_, SoundSource.BLOCKS, 1.0F, 1.5F);
                return InteractionResult.SUCCESS;
            }
        }
        return InteractionResult.PASS;
    }

    @Override
    public void m_6810_(BlockState state, Level worldIn, BlockPos pos, BlockState newState, boolean isMoving)
    {
        // This runs only when a different block replaces this one. COUNT and WATERLOGGED changes
        // keep this block and drop nothing.
        if (state.m_60734_() != newState.m_60734_())
        {
            int currentCount = state.m_61143_(COUNT);
            if (currentCount > 0)
            {
                // All stored waffles drop as a single stack sized to COUNT; for example, COUNT 3
                // gives a stack of 3.
                Containers.m_18992_(worldIn, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), new ItemStack(ItemInit.ICE_WAFFLE.get(), currentCount));
            }
            super.m_6810_(state, worldIn, pos, newState, isMoving);
        }
    }

    @Override
    public FluidState m_5888_(BlockState state)
    {
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    public BlockState m_7417_(BlockState stateIn, Direction facing, BlockState facingState, LevelAccessor worldIn, BlockPos currentPos, BlockPos facingPos)
    {
        if (stateIn.m_61143_(WATERLOGGED))
        {
            // On each neighbour update while waterlogged, the fluid here is scheduled after the
            // delay from m_6718_, and the state is passed on to super unchanged.
            worldIn.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(worldIn));
        }
        return super.m_7417_(stateIn, facing, facingState, worldIn, currentPos, facingPos);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
    {
        // All three properties must be registered here, or setting them in registerDefaultState
        // and placement would fail.
        builder.m_61104_(WATERLOGGED, FACING, COUNT);
    }

    @Override
    public boolean isValidSpawn(BlockState state, BlockGetter level, BlockPos pos, SpawnPlacements.Type type, EntityType<?> entityType)
    {
        // No entity type may spawn on the holder.
        return false;
    }

}
