/*
 * Picks this block's shape from the HALF and FACING properties it inherits from
 * BlockDoubleVertical, taking each shape from BlockMonstranzVoxelShapes.
 */
package com.weltano.jcslabs.blocks;

import com.weltano.jcslabs.blocks.voxelshapes.BlockMonstranzVoxelShapes;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockMonstranz extends BlockDoubleVertical {

	public BlockMonstranz(BlockBehaviour.Properties properties) {
		super(properties);
	}

	@SuppressWarnings("deprecation")
	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context) {
		// A BOTTOM half takes the START_ shape for its facing, and any other half takes the END_
		// shape; for example TOP facing EAST gives END_EAST.
		boolean start = state.m_61143_(HALF) == Half.BOTTOM;
		
		switch (state.m_61143_(FACING)) {
		case NORTH: return start ? BlockMonstranzVoxelShapes.START_NORTH : BlockMonstranzVoxelShapes.END_NORTH;
		case EAST: return start ? BlockMonstranzVoxelShapes.START_EAST : BlockMonstranzVoxelShapes.END_EAST;
		case SOUTH: return start ? BlockMonstranzVoxelShapes.START_SOUTH : BlockMonstranzVoxelShapes.END_SOUTH;
		case WEST: return start ? BlockMonstranzVoxelShapes.START_WEST : BlockMonstranzVoxelShapes.END_WEST;
		// Any other FACING value falls back to the NORTH pair, still split by half.
		default: return start ? BlockMonstranzVoxelShapes.START_NORTH : BlockMonstranzVoxelShapes.END_NORTH;
		}
	
	}
	
}
