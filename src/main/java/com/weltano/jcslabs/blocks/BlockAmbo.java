/*
 * Holds a single item in a two-high block that carries a TileEntityAmbo, with HALF and FACING
 * supplied by BlockDoubleVerticalTile. Both use and attack act only on the TOP half, and only when
 * the player's m_6350_ matches the block's FACING. Using the block with one of the five accepted
 * items while m_7983_ is true moves the held stack into slot 0. Attacking it with an empty main
 * hand while the slot holds something drops that stack and removes it from slot 0. When the block
 * is replaced by a different block, m_6810_ drops whatever the entity still holds.
 */
package com.weltano.jcslabs.blocks;

import com.weltano.jcslabs.blocks.voxelshapes.BlockAmboVoxelShapes;
import com.weltano.jcslabs.tileentity.TileEntityAmbo;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockAmbo extends BlockDoubleVerticalTile {
	
	public BlockAmbo(BlockBehaviour.Properties properties) {
		super(properties);
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public void m_6810_(BlockState state, Level worldIn, BlockPos pos, BlockState newState, boolean isMoving) {
		// Contents are dropped only when the block itself changes, not when just the state
		// changes, so updating HALF or FACING keeps the stored item.
		if (state.m_60734_() != newState.m_60734_()) {
			BlockEntity tileentity = worldIn.m_7702_(pos);
	         if (tileentity instanceof TileEntityAmbo) {
	        	 Containers.m_19002_(worldIn, pos, (TileEntityAmbo)tileentity);
	         }
		}
		super.m_6810_(state, worldIn, pos, newState, isMoving);
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand,
			BlockHitResult context) {
		BlockEntity tile = world.m_7702_(pos);
		if (state.m_61143_(HALF) == Half.TOP && state.m_61143_(FACING) == player.m_6350_() 
				&& isApplicatableItem(player.m_21120_(hand).m_41720_()) && tile instanceof TileEntityAmbo && ((TileEntityAmbo)tile).m_7983_()) {
			// On the client, the action reports SUCCESS without touching the inventory. The server
			// performs the actual move.
			if (world.m_5776_()) {
				return InteractionResult.SUCCESS;
			} else {
				// The whole held stack is copied into slot 0. The player's stack is then reduced
				// by the same count, unless f_35937_ is set on m_150110_.
				ItemStack copy = player.m_21120_(hand).m_41777_();
				((TileEntityAmbo)tile).m_6836_(0, copy);
				if (!(player.m_150110_().f_35937_)) {
					player.m_21120_(hand).m_41774_(copy.m_41613_());
				}
				return InteractionResult.SUCCESS;
			}
		}
		return InteractionResult.PASS;
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public void m_6256_(BlockState state, Level world,
			BlockPos pos, Player player) {
		BlockEntity tile = world.m_7702_(pos);
		if (state.m_61143_(HALF) == Half.TOP && state.m_61143_(FACING) == player.m_6350_() 
				&& player.m_21205_().m_41619_() && tile instanceof TileEntityAmbo 
				&& !((TileEntityAmbo)tile).m_7983_() && !world.m_5776_()) {
			ItemStack stack = ((TileEntityAmbo)tile).m_8020_(0);
			// The stack is dropped at the block's integer corner coordinates, then the same count
			// is removed from slot 0.
			Containers.m_18992_(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), stack);
			((TileEntityAmbo)tile).m_7407_(0, stack.m_41613_());
		}
	}
	
	private boolean isApplicatableItem(Item item) {
		return item.equals(Items.f_42615_) || item.equals(Items.f_42614_) || 
				item.equals(Items.f_42750_) || item.equals(Items.f_42690_) || item.equals(Items.f_42517_);
	}
	
	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context) {
		boolean start = state.m_61143_(HALF) == Half.BOTTOM;
		switch(state.m_61143_(FACING)) {
		case NORTH:
			return start ? BlockAmboVoxelShapes.START_NORTH : BlockAmboVoxelShapes.END_NORTH;
		case EAST:
			return start ? BlockAmboVoxelShapes.START_EAST : BlockAmboVoxelShapes.END_EAST;
		case SOUTH:
			return start ? BlockAmboVoxelShapes.START_SOUTH : BlockAmboVoxelShapes.END_SOUTH;
		case WEST:
			return start ? BlockAmboVoxelShapes.START_WEST : BlockAmboVoxelShapes.END_WEST;
		// Any FACING outside the four horizontal values falls back to the NORTH shapes.
		default:
			return start ? BlockAmboVoxelShapes.START_NORTH : BlockAmboVoxelShapes.END_NORTH;
		}
	}
	
	@Nullable
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new TileEntityAmbo(pos, state);
	}
}
