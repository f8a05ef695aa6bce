/*
 * A cup block that can sit in water and holds ice scoops and waffles in a block entity; a second
 * cup can be added to the same block. The interaction handler picks one of four helpers based on
 * the held item. The scoop and waffle helpers change the block entity only on the server, and they
 * use getIceCupFromHitVec to pick which of the two cups was hit. The DOUBLE state flag selects the
 * shape, and it decides whether an extra cup item drops when the block is replaced by another
 * block. The block entity's contents and waffles drop at that same time.
 */
package com.weltano.jcslabs.blocks;

import com.weltano.jcslabs.init.BlockInit;
import com.weltano.jcslabs.init.ItemInit;
import com.weltano.jcslabs.tileentity.TileEntityIceCup;
import com.weltano.jcslabs.tileentity.TileEntityIceCupBase;
import com.weltano.jcslabs.util.HitUtil;
import com.weltano.jcslabs.util.IceUtil;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.SoundType;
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
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Subclasses can turn off the pair form by overriding canBeDouble. DOUBLE is still registered as a
 * state property either way.
 */
public class BlockIceCup extends BaseEntityBlock implements SimpleWaterloggedBlock
{
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    /**
     * Only useAddSecondIceCup sets this to true, and nothing in this class sets it back. When
     * true, the shape method returns a pair shape and the removal code drops an extra cup item.
     */
    public static final BooleanProperty DOUBLE = BooleanProperty.m_61465_("double");

    /**
     * Single-cup boxes, one per horizontal facing. Each is the same 4 by 6 by 4 box placed in a
     * different quarter next to the block centre; for example, NORTH spans 8..12 on both
     * horizontal axes.
     */
    private static final VoxelShape SHAPE_NORTH = Block.m_49796_(8.0D, 0D, 8.0D, 12D, 6D, 12D);
    private static final VoxelShape SHAPE_EAST = Block.m_49796_(4D, 0D, 8.0D, 8.0D, 6D, 12D);
    private static final VoxelShape SHAPE_SOUTH = Block.m_49796_(4.0D, 0D, 4.0D, 8.0D, 6D, 8.0D);
    private static final VoxelShape SHAPE_WEST = Block.m_49796_(8.0D, 0D, 4.0D, 12D, 6D, 8.0D);

    /**
     * Each pair shape combines the single box with a second 4 by 6 by 4 box. The four pairs are
     * quarter turns of each other about the block centre: NORTH's extra box at x 2..6, z 3..7
     * becomes x 9..13, z 2..6 for EAST.
     */
    private static final VoxelShape SHAPE_NORTH_DOUBLE = Shapes.m_83113_(SHAPE_NORTH, Block.m_49796_(2D, 0D, 3.0D, 6.0D, 6D, 7.0D), BooleanOp.f_82695_);
    private static final VoxelShape SHAPE_EAST_DOUBLE = Shapes.m_83113_(SHAPE_EAST, Block.m_49796_(9D, 0D, 2.0D, 13.0D, 6D, 6.0D), BooleanOp.f_82695_);
    private static final VoxelShape SHAPE_SOUTH_DOUBLE = Shapes.m_83113_(SHAPE_SOUTH, Block.m_49796_(10D, 0D, 9.0D, 14.0D, 6D, 13.0D), BooleanOp.f_82695_);
    private static final VoxelShape SHAPE_WEST_DOUBLE = Shapes.m_83113_(SHAPE_WEST, Block.m_49796_(3D, 0D, 10.0D, 7.0D, 6D, 14.0D), BooleanOp.f_82695_);

    public BlockIceCup(BlockBehaviour.Properties properties)
    {
        super(properties);
        // This call must follow super(properties), which sets up the inherited f_49792_ that
        // registerDefaultState reads from.
        this.registerDefaultState();
    }

    @SuppressWarnings("deprecation")
    protected void registerDefaultState()
    {
        // The default is not waterlogged, facing NORTH, single cup. Placement sets only FACING and
        // WATERLOGGED, so a newly placed cup always starts single.
        this.m_49959_((this.f_49792_.m_61090_()).m_61124_(WATERLOGGED, false).m_61124_(FACING, Direction.NORTH).m_61124_(DOUBLE, false));
    }

    @Override
    public RenderShape m_7514_(BlockState state)
    {
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_( BlockPos pos, BlockState state )
    {
        // Each placed cup gets a TileEntityIceCup. The helpers and the removal code accept any
        // TileEntityIceCupBase and do nothing when the block entity is missing or of another type.
        return new TileEntityIceCup( pos, state );
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context)
    {
        // The code branches on DOUBLE first and then on facing.
        Direction facing = state.m_61143_(FACING);
        if (!state.m_61143_(DOUBLE))
        {
            if (facing == Direction.NORTH)
                return SHAPE_NORTH;
            else if (facing == Direction.EAST)
                return SHAPE_EAST;
            else if (facing == Direction.SOUTH)
                return SHAPE_SOUTH;
            else if (facing == Direction.WEST)
                return SHAPE_WEST;
                
        }
        else
        {
            if (facing == Direction.NORTH)
                return SHAPE_NORTH_DOUBLE;
            else if (facing == Direction.EAST)
                return SHAPE_EAST_DOUBLE;
            else if (facing == Direction.SOUTH)
                return SHAPE_SOUTH_DOUBLE;
            else if (facing == Direction.WEST)
                return SHAPE_WEST_DOUBLE;
        }
        // This fallback is reached only when facing is none of the four horizontals, and it
        // applies to single and pair states alike.
        return SHAPE_NORTH;
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context)
    {
        BlockPos blockpos = context.m_8083_();
        FluidState ifluidstate = context.m_43725_().m_6425_(blockpos);
        // WATERLOGGED is true only when the fluid type already at the target position is
        // Fluids.f_76193_.
        BlockState blockstate = this.m_49966_().m_61124_(FACING, context.m_8125_()).m_61124_(WATERLOGGED, Boolean.valueOf(ifluidstate.m_76152_() == Fluids.f_76193_));
        return blockstate;
    }

    @SuppressWarnings("deprecation")
    @Override
    public InteractionResult m_6227_(BlockState state, Level worldIn, BlockPos pos, Player player, InteractionHand handIn, BlockHitResult hit)
    {
        ItemStack itemstack = player.m_21120_(handIn);
        
        // The checks run in order. A cup item held over a single cup always becomes the second
        // cup, even if IceUtil would also count it as ice; once DOUBLE is set, that same item is
        // tested as a waffle and then as ice.
        if (this.canBeDouble() && itemstack.m_41720_() == ItemInit.ICE_CUP.get() && !state.m_61143_(DOUBLE))
        {
            return this.useAddSecondIceCup(state, worldIn, pos, player, handIn, hit, itemstack);
        }
        else if (itemstack.m_41720_() == ItemInit.ICE_WAFFLE.get())
        {
            return this.useAddWaffle(state, worldIn, pos, player, handIn, hit, itemstack);
        }
        else if (IceUtil.isItemIce(itemstack))
        {
            return this.useAddScoop(state, worldIn, pos, player, handIn, hit, itemstack);
        }
        else if (itemstack.m_41619_() || (player.m_6144_() && !(itemstack.m_41720_() instanceof BlockItem)))
        {
            return this.useRemoveScoop(state, worldIn, pos, player, handIn, hit);
        }
        else
        {
            return InteractionResult.PASS;
        }
    }

    protected InteractionResult useAddSecondIceCup(BlockState state, Level worldIn, BlockPos pos, Player player, InteractionHand handIn, BlockHitResult hit, ItemStack itemstack)
    {
        // This helper runs on both sides with no client check, unlike the other three. It changes
        // only the state and leaves the block entity alone.
        worldIn.m_7731_(pos, state.m_61124_(DOUBLE, Boolean.valueOf(true)), 3);
        if (!player.m_7500_())
        {
            itemstack.m_41774_(1);
        }
        // The sound comes from the registered ice_cup block's default state, not from state.
        // Volume is (v+1)/2 and pitch is p*0.8; for example, v=1.0 and p=1.0 give volume 1.0 and
        // pitch 0.8.
        SoundType soundtype = BlockInit.ice_cup.get().m_49966_().getSoundType(worldIn, pos, player);
        worldIn.m_5594_(player, pos, soundtype.m_56777_(), SoundSource.BLOCKS, (soundtype.m_56773_() + 1.0F) / 2.0F, soundtype.m_56774_() * 0.8F);
        return InteractionResult.SUCCESS;
    }

    protected InteractionResult useAddWaffle(BlockState state, Level worldIn, BlockPos pos, Player player, InteractionHand handIn, BlockHitResult hit, ItemStack itemstack)
    {
        BlockEntity tileentity = worldIn.m_7702_(pos);
        if (tileentity != null && tileentity instanceof TileEntityIceCupBase)
        {   
            // On the client, finding a cup block entity is enough to report SUCCESS, and nothing
            // is changed there; only the server changes contents.
            if (worldIn.m_5776_())
            {
                return InteractionResult.SUCCESS;
            }
            else
            {
                TileEntityIceCupBase iceCup = (TileEntityIceCupBase)tileentity;
                // The side opposite FACING is passed in, so the hit point is measured from that
                // side before it is mapped to cup 0 or 1.
                int cup = getIceCupFromHitVec(state.m_61143_(FACING).m_122424_(), pos, hit.m_82450_());
                // A waffle is offered only to a cup whose isEmpty check is false.
                if (!iceCup.isEmpty(cup))
                {
                    // A one-item copy is handed to the block entity, so the held stack shrinks
                    // only after addWaffle accepts it.
                    ItemStack stack = itemstack.m_41777_();
                    stack.m_41764_(1);
                    if (iceCup.addWaffle(cup, stack))
                    {
                        if (!player.m_7500_())
                        {
                            itemstack.m_41774_(1);
                        }
                        worldIn.m_5594_(player, pos, SoundEvents.f_11714_, SoundSource.BLOCKS, 1.0F, 1.0F);
                        return InteractionResult.SUCCESS;
                    }
                }
            }
        }
        return InteractionResult.PASS;
    }

    protected InteractionResult useAddScoop(BlockState state, Level worldIn, BlockPos pos, Player player, InteractionHand handIn, BlockHitResult hit, ItemStack itemstack)
    {
        BlockEntity tileentity = worldIn.m_7702_(pos);
        if (tileentity != null && tileentity instanceof TileEntityIceCupBase)
        {   
            if (worldIn.m_5776_())
            {
                return InteractionResult.SUCCESS;
            }
            else
            {
                TileEntityIceCupBase iceCup = (TileEntityIceCupBase)tileentity;
                ItemStack stack = itemstack.m_41777_();
                stack.m_41764_(1);
                // If addScoop returns false, the held stack is left untouched and the helper
                // returns PASS.
                if (iceCup.addScoop(getIceCupFromHitVec(state.m_61143_(FACING).m_122424_(), pos, hit.m_82450_()), stack))
                {   
                    worldIn.m_5594_(player, pos, SoundEvents.f_12013_, SoundSource.BLOCKS, 1.0F, 1.0F);
                    if (!player.m_7500_())
                    {
                        itemstack.m_41774_(1);
                    }
                    return InteractionResult.SUCCESS;
                }
            }
        }
        return InteractionResult.PASS;
    }
    
    protected InteractionResult useRemoveScoop(BlockState state, Level worldIn, BlockPos pos, Player player, InteractionHand handIn, BlockHitResult hit)
    {
        BlockEntity tileentity = worldIn.m_7702_(pos);
        if (tileentity != null && tileentity instanceof TileEntityIceCupBase)
        {   
            if (worldIn.m_5776_())
            {
                return InteractionResult.SUCCESS;
            }
            else
            {
                TileEntityIceCupBase iceCup = (TileEntityIceCupBase)tileentity;
                int cup = getIceCupFromHitVec(state.m_61143_(FACING).m_122424_(), pos, hit.m_82450_());
                // An empty result from removeScoop means nothing was taken, and the helper ends in
                // PASS with no sound.
                ItemStack stack = iceCup.removeScoop(cup);
                if (!stack.m_41619_())
                {
                    // the waffle comes off together with the last scoop
                    if (iceCup.isEmpty(cup) && iceCup.hasWaffle(cup))
                    {
                        iceCup.removeWaffle(cup);
                        // The waffle is given before the scoop.
                        player.m_150109_().m_150076_(new ItemStack(ItemInit.ICE_WAFFLE.get(), 1), true);
                    }
                    worldIn.m_5594_(player, pos, SoundEvents.f_12016_, SoundSource.BLOCKS, 1.0F, 1.5F);
                    player.m_150109_().m_150076_(stack, true);
                    return InteractionResult.SUCCESS;
                }
            }
        }
        return InteractionResult.PASS;
    }

    
    /**
     * HitUtil turns the hit point into coordinates relative to the block for the given facing. An
     * f_82481_ value above 0.5 selects cup 1 and anything else selects cup 0; for example, 0.7
     * gives 1 and 0.5 gives 0.
     */
    public int getIceCupFromHitVec(Direction facing, BlockPos pos, Vec3 vec3)
    {
        Vec3 relativeHit = HitUtil.getRelativeHitVec(facing, pos, vec3);
        if (relativeHit.f_82481_ > 0.5)
        {
            return 1;
        }
        else
        {
            return 0;
        }
    }

    /**
     * This hook is checked both before adding a second cup and before dropping the extra cup item
     * on removal.
     */
    protected boolean canBeDouble()
    {
        return true;
    }

    @Override
    public void m_6402_(Level worldIn, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack)
    {
        // Copies the stack's custom name into the new block entity, but only when it has one.
        if (stack.m_41788_())
        {
            BlockEntity tileentity = worldIn.m_7702_(pos);
            if (tileentity != null && tileentity instanceof TileEntityIceCupBase)
            {
                ((TileEntityIceCupBase)tileentity).m_58638_(stack.m_41786_());
            }
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void m_6810_(BlockState state, Level worldIn, BlockPos pos, BlockState newState, boolean isMoving)
    {
        // The code runs only when a different block replaces this one. Changes to DOUBLE or
        // WATERLOGGED keep this block, so contents are not dropped.
        if (state.m_60734_() != newState.m_60734_())
        {
            BlockEntity tileentity = worldIn.m_7702_(pos);
            if (tileentity != null && tileentity instanceof TileEntityIceCupBase)
            {
                // The container contents and then the waffles are dropped before the super call,
                // while the block entity can still be looked up at pos.
                Containers.m_19002_(worldIn, pos, (TileEntityIceCupBase)tileentity);
                ((TileEntityIceCupBase)tileentity).dropWaffles(worldIn, pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
            }
            if (this.canBeDouble() && state.m_61143_(DOUBLE))
            {
                // A pair drops one extra cup item for the second cup.
                Containers.m_18992_(worldIn, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), new ItemStack(ItemInit.ICE_CUP.get(), 1));
            }
            super.m_6810_(state, worldIn, pos, newState, isMoving);
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public FluidState m_5888_(BlockState state)
    {
        // Waterlogged states report the fluid from Fluids.f_76193_.m_76068_(false); other states
        // defer to super.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @SuppressWarnings("deprecation")
    @Override
    public BlockState m_7417_(BlockState stateIn, Direction facing, BlockState facingState, LevelAccessor worldIn, BlockPos currentPos, BlockPos facingPos)
    {
        if (stateIn.m_61143_(WATERLOGGED))
        {
            // On each neighbour update while waterlogged, the fluid at this position is scheduled
            // after the delay that m_6718_ gives. The state itself is passed on to super
            // unchanged.
            worldIn.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(worldIn));
        }
        return super.m_7417_(stateIn, facing, facingState, worldIn, currentPos, facingPos);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
    {
        // All three properties must be registered here, or the value settings in
        // registerDefaultState and placement would fail because the state would not have them.
        builder.m_61104_(WATERLOGGED, FACING, DOUBLE);
    }

    @Override
    public boolean isValidSpawn(BlockState state, BlockGetter level, BlockPos pos, SpawnPlacements.Type type, EntityType<?> entityType)
    {
        // No entity type may spawn on the cup.
        return false;
    }

}
