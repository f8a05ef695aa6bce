/*
 * Defines a waterloggable block that holds ice cream items in a TileEntityIceContainer and turns
 * right-clicks into adding, scooping or waffle-filling actions. The block keeps two state
 * properties, WATERLOGGED and FACING. FACING picks one of four precomputed outline shapes and also
 * fixes the frame in which hit positions are read. m_6227_ routes each click by the held stack to
 * one of three handlers. Each handler finds the block entity, checks that the hit lies inside the
 * open top, and then maps the hit's relative x coordinate to a slot. Breaking the block drops the
 * stored items.
 */
package com.weltano.jcslabs.blocks;

import com.weltano.jcslabs.init.ItemInit;
import com.weltano.jcslabs.tileentity.TileEntityIceContainer;
import com.weltano.jcslabs.util.HitUtil;
import com.weltano.jcslabs.util.IceUtil;

import java.util.stream.Stream;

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

public class BlockIceContainer extends BaseEntityBlock implements SimpleWaterloggedBlock
{		
	/**
	 * Both properties are registered in m_7926_ and given defaults in the constructor; m_5573_
	 * overrides them from the placement context.
	 */
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
	
	/**
	 * Each shape is 18 boxes in 0 to 16 units, merged pairwise by Shapes.m_83113_ with
	 * BooleanOp.f_82695_. The stream is never empty, so get() always has a value. The lower part
	 * spans y 0 to 9. The upper part spans y 9 to 15, with outer walls, a divider at x 7 to 9 and
	 * a thin floor at y 9 to 10, leaving two open compartments.
	 */
	private static final VoxelShape SHAPE_NORTH = Stream.of(
			Block.m_49796_(15, 9, 1, 16, 15, 15),
			Block.m_49796_(9, 9, 1, 15, 15, 2),
			Block.m_49796_(0, 9, 0, 16, 15, 1),
			Block.m_49796_(0, 9, 15, 16, 15, 16),
			Block.m_49796_(1, 9, 1, 7, 15, 2),
			Block.m_49796_(1, 9, 2, 7, 10, 14),
			Block.m_49796_(9, 9, 2, 15, 10, 14),
			Block.m_49796_(1, 9, 14, 7, 15, 15),
			Block.m_49796_(9, 9, 14, 15, 15, 15),
			Block.m_49796_(0, 9, 1, 1, 15, 15),
			Block.m_49796_(7, 9, 1, 9, 15, 15),
			Block.m_49796_(0, 0, 14, 3, 9, 16),
			Block.m_49796_(13, 0, 14, 16, 9, 16),
			Block.m_49796_(3, 0, 14, 13, 5, 16),
			Block.m_49796_(0, 0, 0, 16, 9, 2),
			Block.m_49796_(0, 0, 2, 16, 5, 14),
			Block.m_49796_(1, 5, 2, 15, 9, 14),
			Block.m_49796_(7, 5, 14, 9, 9, 16)
	).reduce((v1, v2) -> {return Shapes.m_83113_(v1, v2, BooleanOp.f_82695_);}).get();
	
	/**
	 * Holds the same boxes as SHAPE_NORTH turned a quarter around the vertical axis. For example,
	 * north's x 15..16, z 1..15 wall becomes x 1..15, z 15..16 here, so each coordinate must be
	 * changed in all four shapes together.
	 */
	private static final VoxelShape SHAPE_EAST = Stream.of(
			Block.m_49796_(1, 9, 15, 15, 15, 16),
			Block.m_49796_(14, 9, 9, 15, 15, 15),
			Block.m_49796_(15, 9, 0, 16, 15, 16),
			Block.m_49796_(0, 9, 0, 1, 15, 16),
			Block.m_49796_(14, 9, 1, 15, 15, 7),
			Block.m_49796_(2, 9, 1, 14, 10, 7),
			Block.m_49796_(2, 9, 9, 14, 10, 15),
			Block.m_49796_(1, 9, 1, 2, 15, 7),
			Block.m_49796_(1, 9, 9, 2, 15, 15),
			Block.m_49796_(1, 9, 0, 15, 15, 1),
			Block.m_49796_(1, 9, 7, 15, 15, 9),
			Block.m_49796_(0, 0, 0, 2, 9, 3),
			Block.m_49796_(0, 0, 13, 2, 9, 16),
			Block.m_49796_(0, 0, 3, 2, 5, 13),
			Block.m_49796_(14, 0, 0, 16, 9, 16),
			Block.m_49796_(2, 0, 0, 14, 5, 16),
			Block.m_49796_(2, 5, 1, 14, 9, 15),
			Block.m_49796_(0, 5, 7, 2, 9, 9)
	).reduce((v1, v2) -> {return Shapes.m_83113_(v1, v2, BooleanOp.f_82695_);}).get();
	
	private static final VoxelShape SHAPE_SOUTH = Stream.of(
			Block.m_49796_(0, 9, 1, 1, 15, 15),
			Block.m_49796_(1, 9, 14, 7, 15, 15),
			Block.m_49796_(0, 9, 15, 16, 15, 16),
			Block.m_49796_(0, 9, 0, 16, 15, 1),
			Block.m_49796_(9, 9, 14, 15, 15, 15),
			Block.m_49796_(9, 9, 2, 15, 10, 14),
			Block.m_49796_(1, 9, 2, 7, 10, 14),
			Block.m_49796_(9, 9, 1, 15, 15, 2),
			Block.m_49796_(1, 9, 1, 7, 15, 2),
			Block.m_49796_(15, 9, 1, 16, 15, 15),
			Block.m_49796_(7, 9, 1, 9, 15, 15),
			Block.m_49796_(13, 0, 0, 16, 9, 2),
			Block.m_49796_(0, 0, 0, 3, 9, 2),
			Block.m_49796_(3, 0, 0, 13, 5, 2),
			Block.m_49796_(0, 0, 14, 16, 9, 16),
			Block.m_49796_(0, 0, 2, 16, 5, 14),
			Block.m_49796_(1, 5, 2, 15, 9, 14),
			Block.m_49796_(7, 5, 0, 9, 9, 2)
	).reduce((v1, v2) -> {return Shapes.m_83113_(v1, v2, BooleanOp.f_82695_);}).get();
	
	private static final VoxelShape SHAPE_WEST = Stream.of(
			Block.m_49796_(1, 9, 0, 15, 15, 1),
			Block.m_49796_(1, 9, 1, 2, 15, 7),
			Block.m_49796_(0, 9, 0, 1, 15, 16),
			Block.m_49796_(15, 9, 0, 16, 15, 16),
			Block.m_49796_(1, 9, 9, 2, 15, 15),
			Block.m_49796_(2, 9, 9, 14, 10, 15),
			Block.m_49796_(2, 9, 1, 14, 10, 7),
			Block.m_49796_(14, 9, 9, 15, 15, 15),
			Block.m_49796_(14, 9, 1, 15, 15, 7),
			Block.m_49796_(1, 9, 15, 15, 15, 16),
			Block.m_49796_(1, 9, 7, 15, 15, 9),
			Block.m_49796_(14, 0, 13, 16, 9, 16),
			Block.m_49796_(14, 0, 0, 16, 9, 3),
			Block.m_49796_(14, 0, 3, 16, 5, 13),
			Block.m_49796_(0, 0, 0, 2, 9, 16),
			Block.m_49796_(2, 0, 0, 14, 5, 16),
			Block.m_49796_(2, 5, 1, 14, 9, 15),
			Block.m_49796_(14, 5, 7, 16, 9, 9)
	).reduce((v1, v2) -> {return Shapes.m_83113_(v1, v2, BooleanOp.f_82695_);}).get();


	public BlockIceContainer(BlockBehaviour.Properties properties) 
	{
		super(properties);		
		// The default state is not waterlogged and faces north, which is also the shape m_5940_
		// falls back to.
		this.m_49959_(f_49792_.m_61090_().m_61124_(WATERLOGGED, Boolean.valueOf(false)).m_61124_(FACING, Direction.NORTH));	
	}
	
	
	
	@Override
	public RenderShape m_7514_(BlockState state)
	{
		return RenderShape.MODEL;
	}
	
	
	@Nullable
	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) 
	{
		// A fresh block entity is created for each placed block, so every container keeps its own
		// inventory.
		return new TileEntityIceContainer(pos, state);
	}
	
	
	/**
	 * Returns the block shape for the current facing.
	 * 
	 */
	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context)
	{		
		Direction facing = state.m_61143_(FACING);
		
		if (facing == Direction.NORTH)
			return SHAPE_NORTH;
		else if (facing == Direction.EAST)
			return SHAPE_EAST;
		else if (facing == Direction.SOUTH)
			return SHAPE_SOUTH;
		else if (facing == Direction.WEST)
			return SHAPE_WEST;
		
		// Any FACING value other than the four horizontal ones falls back to the north shape, so
		// the method never returns null.
		return SHAPE_NORTH;
	}
	
	
	/**
	 * Sets the block's direction and waterlogged state upon placement.
	 * 
	 */
	@Nullable
	@Override
	public BlockState m_5573_(BlockPlaceContext context) 
	{
		BlockPos blockpos = context.m_8083_();
		FluidState ifluidstate = context.m_43725_().m_6425_(blockpos);
		// WATERLOGGED is true only when the fluid at the target position is Fluids.f_76193_, the
		// same fluid m_5888_ and m_7417_ use. FACING comes from context.m_8125_().
		BlockState blockstate = this.m_49966_().m_61124_(FACING, context.m_8125_())
				.m_61124_(WATERLOGGED, Boolean.valueOf(ifluidstate.m_76152_() == Fluids.f_76193_));
		return blockstate;
	}
	
	
	/**
	 * Handles adding and removing items to and from the tile entity.
	 * 
	 */
	@Override
	public InteractionResult m_6227_(BlockState state, Level worldIn, BlockPos pos, Player player, InteractionHand handIn, BlockHitResult hit) 
	{
		// Order matters: an ice item is checked first, then a waffle, then an empty hand. Any
		// other held stack returns PASS without touching the container.
		ItemStack itemstack = player.m_21120_(handIn);
		
		if (IceUtil.isItemIce(itemstack))
		{
			return useAddIceCream(state, worldIn, pos, player, handIn, hit, itemstack);
		}
		else if (itemstack.m_150930_(ItemInit.ICE_WAFFLE.get()))
		{
			return useRemoveScoopToWaffle(state, worldIn, pos, player, handIn, hit, itemstack);
		}
		else if (itemstack.m_41619_())
		{
			return useRemoveScoop(state, worldIn, pos, player, handIn, hit, itemstack);
		}
		
		return InteractionResult.PASS;
	}
	
	
	/**
	 * Adds ice cream to the tile entity's inventory.
	 * 
	 */
	protected InteractionResult useAddIceCream(BlockState state, Level worldIn, BlockPos pos, Player player, InteractionHand handIn, BlockHitResult hit, ItemStack itemstack) 
	{
		BlockEntity tileentity = worldIn.m_7702_(pos);
		if (tileentity != null && tileentity instanceof TileEntityIceContainer)
		{
			// The opposite of FACING is passed both here and to getSlotFromHitVec, so the inside
			// test and the slot index read the hit in the same frame.
			if (isClickedInsideOfContainer(state.m_61143_(FACING).m_122424_(), pos, hit.m_82450_()))
			{				
				// When worldIn.m_5776_() is true the handler returns SUCCESS without changing the
				// container; the inventory is changed only in the else branch.
				if (worldIn.m_5776_())
				{
					return InteractionResult.SUCCESS;
				}
				else
				{	
					TileEntityIceContainer iceContainer = (TileEntityIceContainer) tileentity;
					int slot = getSlotFromHitVec(iceContainer, state.m_61143_(FACING).m_122424_(), pos, hit.m_82450_());
					
					// add the whole stack if sneaking, otherwise add one item
					ItemStack stack = itemstack.m_41777_();
					stack.m_41764_(player.m_6144_() ? stack.m_41613_() : 1);
					
					int countAdded = iceContainer.addToSlot(slot, stack);

					// If addToSlot takes nothing, control falls through to PASS and the held stack
					// keeps its full count.
					if (countAdded > 0)
					{
						if (!player.m_7500_())
						{
							itemstack.m_41774_(countAdded);
						}
						
						return InteractionResult.SUCCESS;
					}
				}
			}
			else 
			{
				// A click on the block outside the open interior plays the sound at the block's
				// corner coordinates and returns PASS. This is the only handler that plays a
				// sound.
				worldIn.m_7785_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), SoundEvents.f_11969_, SoundSource.BLOCKS, 1.0F, 1.0F, false);
			}
		}
		
		return InteractionResult.PASS;
	}


	/**
	 * Removes one scoop of ice cream from the container and places a waffle of the corresponding scoop in the player's inventory.
	 * 
	 */
	protected InteractionResult useRemoveScoopToWaffle(BlockState state, Level worldIn, BlockPos pos, Player player, InteractionHand handIn, BlockHitResult hit, ItemStack itemstack) 
	{
		BlockEntity tileentity = worldIn.m_7702_(pos);
		if (tileentity != null && tileentity instanceof TileEntityIceContainer)
		{
			if (isClickedInsideOfContainer(state.m_61143_(FACING).m_122424_(), pos, hit.m_82450_()))
			{				

				if (worldIn.m_5776_())
				{
					return InteractionResult.SUCCESS;
				}
				else
				{	
					TileEntityIceContainer iceContainer = (TileEntityIceContainer) tileentity;
					int slot = getSlotFromHitVec(iceContainer, state.m_61143_(FACING).m_122424_(), pos, hit.m_82450_());
					
					// only one scoop at a time, even when sneaking
					ItemStack stack = iceContainer.m_7407_(slot, 1);
					
					if (!stack.m_41619_())
					{
						player.m_150109_().m_150076_(IceUtil.getWaffleForIce(stack), true);
						if (!player.m_7500_())
						{
							itemstack.m_41774_(1);
						}
						
						return InteractionResult.SUCCESS;
					}
				}
			}
		}
		
		return InteractionResult.PASS;
	}
	
	
	/**
	 * Removes ice cream from the tile entity's inventory into the player's inventory.
	 * 
	 */
	protected InteractionResult useRemoveScoop(BlockState state, Level worldIn, BlockPos pos, Player player, InteractionHand handIn, BlockHitResult hit, ItemStack itemstack) 
	{		
		BlockEntity tileentity = worldIn.m_7702_(pos);
		
		if (tileentity != null && tileentity instanceof TileEntityIceContainer)
		{			
			if (isClickedInsideOfContainer(state.m_61143_(FACING).m_122424_(), pos, hit.m_82450_()))
			{				

				if (worldIn.m_5776_())
				{
					return InteractionResult.SUCCESS;
				}
				else
				{	
					TileEntityIceContainer iceContainer = (TileEntityIceContainer) tileentity;
					int slot = getSlotFromHitVec(iceContainer, state.m_61143_(FACING).m_122424_(), pos, hit.m_82450_());
					
					// extract up to 64 if sneaking, only one scoop otherwise
					ItemStack stack = iceContainer.m_7407_(slot, player.m_6144_() ? 64 : 1);
					
					if (!stack.m_41619_())
					{
						player.m_150109_().m_150076_(stack, true);
						return InteractionResult.SUCCESS;
					}
				}
			}
		}
		
		return InteractionResult.PASS;
	}
	
	
	/**
	 * Returns the tile entity slot index based on the position of the hit.
	 * 
	 */
	private int getSlotFromHitVec(TileEntityIceContainer tileEntity, Direction facing, BlockPos pos, Vec3 vec)
	{			
		Vec3 vecFromPos = HitUtil.getRelativeHitVec(facing, pos, vec);
		
		// Each slot covers an equal share 1/n of the relative x range, with n = m_6643_(). Callers
		// first pass isClickedInsideOfContainer, so x lies in 1/16..15/16. With n = 2, x = 0.7
		// gives 0.7 / 0.5 = 1.4, which truncates to slot 1; x = 15/16 gives 1.875, also slot 1.
		return (int) (vecFromPos.f_82479_ / ( 1.0 / (tileEntity.m_6643_()) ));
	}
	
	
	/**
	 * The hit vector must lie inside the container, within its inner walls and above its base.
	 * 
	 * @param facing is the BlockState direction (FACING) after calling getOpposite()
	 * 
	 */
	private boolean isClickedInsideOfContainer(Direction facing, BlockPos pos, Vec3 vec)
	{
		// get the hit vector relative to the block for the given direction
		Vec3 vecFromPos = HitUtil.getRelativeHitVec(facing, pos, vec);
		
		// ensure the vector is inside of the container: mimic the shape calculations
		return (
				vecFromPos.f_82479_ >= (1.0 / 16.0) && vecFromPos.f_82479_ <= (15.0 / 16.0) &&
				vecFromPos.f_82481_ >= (2.0 / 16.0) && vecFromPos.f_82481_ <= (14.0 / 16.0) &&
				vecFromPos.f_82480_ >= (9.0 / 16.0)
		);
	}
	
	
	/**
	 * Copies the item stack's name to the block entity.
	 * 
	 */
	@Override
	public void m_6402_(Level worldIn, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack)
	{
		// custom name
		if (stack.m_41788_())
		{
			// The name is only copied when the stack has a custom name.
			BlockEntity tileentity = worldIn.m_7702_(pos);
			
			// The instance check guards the cast, since another block entity type could sit at
			// this position.
			if (tileentity != null && tileentity instanceof TileEntityIceContainer)
			{
				((TileEntityIceContainer) tileentity).m_58638_(stack.m_41786_());
			}
		}
	}
	
	
	/**
	 * Drops the block entity inventory items when the block is broken.
	 * 
	 */
	@Override
	public void m_6810_(BlockState state, Level worldIn, BlockPos pos, BlockState newState, boolean isMoving) 
	{
		// Items drop only when the block becomes a different block. A change to the same block's
		// state, such as WATERLOGGED or FACING, keeps the inventory and skips super.
		if (state.m_60734_() != newState.m_60734_()) 
		{
			BlockEntity tileentity = worldIn.m_7702_(pos);
			
			if (tileentity != null && tileentity instanceof TileEntityIceContainer)
			{
				// Dropping happens before super so the block entity is still present to read its
				// contents.
				Containers.m_19002_(worldIn, pos, (TileEntityIceContainer) tileentity);
			}
			
			super.m_6810_(state, worldIn, pos, newState, isMoving);
		}
	}
	
	
	/**
	 * Retrieves the waterlogged block fluid state.
	 * 
	 */
	@Override
	public FluidState m_5888_(BlockState state) 
	{
		// A waterlogged state reports Fluids.f_76193_ from m_76068_(false); any other state defers
		// to super.
		return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
	}
	
	
	/**
	 * Updates the waterlogged block state.
	 * 
	 */
	@Override
	public BlockState m_7417_(BlockState stateIn, Direction facing, BlockState facingState, LevelAccessor worldIn, BlockPos currentPos, BlockPos facingPos) 
	{
		if (stateIn.m_61143_(WATERLOGGED)) 
		{
			// Only a waterlogged state passes its fluid and that fluid's m_6718_ value for this
			// level to m_186469_ at the block's own position. The returned state is always
			// super's, so no property is changed here.
			worldIn.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(worldIn));
		}

		return super.m_7417_(stateIn, facing, facingState, worldIn, currentPos, facingPos);
	}


	/**
	 * Adds blockstate properties.
	 * 
	 */
	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
	{
		// The constructor's default state and m_5573_ both set WATERLOGGED and FACING, so both
		// must be added to the builder.
		builder.m_61104_(WATERLOGGED, FACING);
	}
	
	
	public boolean isValidSpawn(BlockState state, BlockGetter level, BlockPos pos, SpawnPlacements.Type type, EntityType<?> entityType)
	{
		// Returns false for every state, position, placement type and entity type; nothing in the
		// arguments is consulted.
		return false;
	}
}
