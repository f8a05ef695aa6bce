/*
 * Base for cooking-machine blocks: each holds a TileEntityCookingMachine, faces a horizontal
 * direction and can be waterlogged. On the server, using the block with a valid item pushes one
 * copy of it into the block entity, while an empty hand calls the subclass's openGUI; m_6256_ with
 * an empty main hand pops one item back out and drops it. When the block is replaced by a
 * different block, the block entity's stores are all dropped into the world. Subclasses supply the
 * block entity, the ticker, the shape and openGUI.
 */
package com.weltano.jcslabs.blocks;

import com.weltano.jcslabs.tileentity.TileEntityCookingMachine;
import com.weltano.jcslabs.tileentity.TileEntityCookingSupplyPlate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;

@SuppressWarnings("deprecation")
public abstract class BlockCookingMachine extends BaseEntityBlock implements SimpleWaterloggedBlock {
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

    public BlockCookingMachine(BlockBehaviour.Properties properties) {
        super(properties);
        // The default state faces NORTH and is dry.
        m_49959_(this.f_49792_.m_61090_().m_61124_(FACING,
                Direction.NORTH).m_61124_(WATERLOGGED, false));
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level worldIn, BlockPos pos, Player player,
                                     InteractionHand handIn, BlockHitResult hit) {
        // The client returns SUCCESS at once; all changes to items happen only on the server.
        if (worldIn.f_46443_) {
            return InteractionResult.SUCCESS;
        }

        final ItemStack itemstack = player.m_21120_(handIn);
        final BlockEntity tileentity = worldIn.m_7702_(pos);

        if (tileentity instanceof TileEntityCookingMachine cookingMachine) {
            if (!itemstack.m_41619_() && cookingMachine.isItemStackValidForMachine(itemstack)) {
                // A one-item copy is offered so that the held stack shrinks only after pushItem
                // accepts it.
                ItemStack toPush = itemstack.m_41777_();
                toPush.m_41764_(1);
                boolean placed = cookingMachine.pushItem(toPush);
                if (placed) {
                    // When f_35937_ is set on the player's m_150110_, the item is pushed without
                    // being taken from the hand.
                    if (!player.m_150110_().f_35937_) {
                        itemstack.m_41774_(1);
                        player.m_21008_(handIn, itemstack);
                    }
                    // A null player means the sound is not skipped for the acting player.
                    worldIn.m_5594_(null, pos, SoundEvents.f_12581_,
                            SoundSource.BLOCKS, 1.0F, 1.0F);
                }
            } else if (itemstack.m_41619_()){
                // The ServerPlayer cast is reached only on the branch where f_46443_ is false; the
                // block entity itself serves as the MenuProvider.
                openGUI((ServerPlayer) player, cookingMachine, cookingMachine.m_58899_());
            }
        }

        // SUCCESS is returned even when nothing was pushed or the block entity is not a cooking
        // machine.
        return InteractionResult.SUCCESS;
    }

    @Override
    public void m_6810_(BlockState state, Level worldIn, BlockPos pos, BlockState newState, boolean isMoving) {
        // Contents drop only on the server and only when the new state belongs to another block,
        // so a change of FACING or WATERLOGGED keeps them.
        if (!worldIn.f_46443_ && !(state.m_60734_() == newState.m_60734_())) {
            BlockEntity tileentity = worldIn.m_7702_(pos);
            if (tileentity instanceof TileEntityCookingMachine) {
                // Separate stores are dropped: the items, the item each pull state holds,
                // the additional stacks and a supply plate's filter.
                for (ItemStack stack : ((TileEntityCookingMachine) tileentity).getItems()) {
                    // Drops use the block's integer corner coordinates.
                    Containers.m_18992_(worldIn, pos.m_123341_(), pos.m_123342_(),
                            pos.m_123343_(), stack);
                }
                // Each pull state's pulled item is dropped separately from the main items.
                for (TileEntityCookingMachine.PullingState ps : ((TileEntityCookingMachine) tileentity).getPullStates()) {
                    Containers.m_18992_(worldIn, pos.m_123341_(), pos.m_123342_(),
                            pos.m_123343_(), ps.getPulledItem());
                }
                for (ItemStack stack : ((TileEntityCookingMachine) tileentity).getAdditionalStacks()) {
                    Containers.m_18992_(worldIn, pos.m_123341_(), pos.m_123342_(),
                            pos.m_123343_(), stack);
                }
                // Only supply plates have a filter, and only its slot 0 is dropped.
                if (tileentity instanceof TileEntityCookingSupplyPlate plate) {
                    Containers.m_18992_(worldIn, pos.m_123341_(), pos.m_123342_(),
                            pos.m_123343_(), plate.getSupplyFilter().getStackInSlot(0));
                }
            }
            // The super call sits inside the condition, so it is skipped when the block stays the
            // same or on the client.
            super.m_6810_(state, worldIn, pos, newState, isMoving);
        }
    }

    @Override
    public void m_6256_(BlockState state, Level worldIn, BlockPos pos, Player player) {
        BlockEntity tileentity = worldIn.m_7702_(pos);
        // Popping needs an empty main hand and an action tick time of 0; popItem returns an empty
        // stack when nothing is left.
        if (player.m_21205_().m_41619_() && tileentity instanceof TileEntityCookingMachine &&
                ((TileEntityCookingMachine) tileentity).getActionTickTime() == 0) {
            ItemStack stack = ((TileEntityCookingMachine) tileentity).popItem();
            if (!stack.m_41619_()) {
                Containers.m_18992_(worldIn, pos.m_123341_(), pos.m_123342_(),
                        pos.m_123343_(), stack);
            }
        }
    }

    public abstract void openGUI(ServerPlayer player, MenuProvider provider, BlockPos pos);

    @Override
    public RenderShape m_7514_(BlockState state) {
        // Rendered as a MODEL.
        return RenderShape.MODEL;
    }

    @Override
    public void m_6402_(Level worldIn, BlockPos pos, BlockState state, @Nullable LivingEntity placer,
                        ItemStack stack) {
        // Only supply plates take the stack's custom name. Other machines ignore it.
        if (stack.m_41788_()) {
            BlockEntity tileentity = worldIn.m_7702_(pos);
            if(tileentity instanceof TileEntityCookingSupplyPlate) {
                ((TileEntityCookingSupplyPlate) tileentity).m_58638_(stack.m_41786_());
            }
        }
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        BlockPos blockpos = context.m_8083_();
        // WATERLOGGED is true only when the fluid at the placement spot is Fluids.f_76193_.
        FluidState ifluidstate = context.m_43725_().m_6425_(blockpos);
        BlockState blockstate = this.m_49966_().m_61124_(FACING,
                context.m_8125_()).m_61124_(WATERLOGGED, ifluidstate.m_76152_() == Fluids.f_76193_);
        return blockstate;
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    public boolean m_7361_(LevelAccessor worldIn, BlockPos pos, BlockState state, FluidState fluidStateIn) {
        // Accepts only Fluids.f_76193_, and only into a block not yet waterlogged.
        if (!state.m_61143_(BlockStateProperties.f_61362_) &&
                fluidStateIn.m_76152_() == Fluids.f_76193_) {
            // The world is changed only when m_5776_ is false, though true is returned on both
            // sides.
            if (!worldIn.m_5776_()) {
                worldIn.m_7731_(pos, state.m_61124_(BlockStateProperties.f_61362_, true),
                        3);
                // A BlockLightDummy in the block above is cleared once water enters.
                if (worldIn.m_8055_(pos.m_142082_(0, 1, 0)).m_60734_() instanceof BlockLightDummy) {
                    worldIn.m_7731_(pos.m_142082_(0, 1, 0), Blocks.f_50016_.m_49966_(), 3);
                }
                // Schedules a tick for the incoming fluid so it keeps flowing.
                worldIn.m_186469_(pos, fluidStateIn.m_76152_(),
                        fluidStateIn.m_76152_().m_6718_(worldIn));
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public BlockState m_7417_(BlockState stateIn, Direction facing, BlockState facingState, LevelAccessor worldIn, BlockPos currentPos, BlockPos facingPos) {
        if (stateIn.m_61143_(WATERLOGGED)) {
            worldIn.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(worldIn));
        }

        // After the fluid tick is scheduled, the state comes from super unchanged by this class.
        return super.m_7417_(stateIn, facing, facingState, worldIn, currentPos, facingPos);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Registers the two properties the constructor and m_5573_ set; subclasses using more
        // states would have to add theirs here.
        builder.m_61104_(WATERLOGGED, FACING);
    }
}
