package com.weltano.jcslabs.blocks;

import com.weltano.jcslabs.tileentity.TileEntityWaypoint;
import com.weltano.jcslabs.world.WaypointWorldData;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Route point for students. While it stands, its position is listed in the level's
 * WaypointWorldData (server side only).
 */
public class BlockWaypoint extends Block implements EntityBlock {

	public BlockWaypoint(BlockBehaviour.Properties properties) {
		super(properties);
	}

	@Override
	public void m_6807_(BlockState state, Level worldIn, BlockPos pos, BlockState oldState, boolean isMoving) {
		// Only a real change of block adds it, so a state change of the same block adds nothing.
		if (worldIn instanceof ServerLevel && !oldState.m_60713_(this)) {
			WaypointWorldData data = WaypointWorldData.get((ServerLevel) worldIn);
			data.addWaypoint(new BlockPos(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()));
			data.m_77762_();
		}
		super.m_6807_(state, worldIn, pos, oldState, isMoving);
	}

	@Override
	public void m_6810_(BlockState state, Level worldIn, BlockPos pos, BlockState newState, boolean isMoving) {
		if (worldIn instanceof ServerLevel && !newState.m_60713_(this)) {
			WaypointWorldData data = WaypointWorldData.get((ServerLevel) worldIn);
			data.removeWaypoint(pos);
			data.m_77762_();
		}
		super.m_6810_(state, worldIn, pos, newState, isMoving);
	}

	@Nullable
	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new TileEntityWaypoint(pos, state);
	}
}
