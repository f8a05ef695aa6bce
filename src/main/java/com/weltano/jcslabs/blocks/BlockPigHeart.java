/*
 * Gives BlockOrganBase its four shapes: one box for NORTH and three derived from it, each returned
 * by the matching getter.
 */
package com.weltano.jcslabs.blocks;

import com.weltano.jcslabs.util.VoxelHelper;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockPigHeart extends BlockOrganBase {
	
	/**
	 * This field must stay above the three derived shapes, because static fields initialise in
	 * textual order and a forward reference to it would not compile.
	 */
	private static final VoxelShape SHAPE_NORTH = m_49796_(6.5D, 0D, 5.5D, 12D, 2.25D, 12.5D);
	/**
	 * EAST, SOUTH and WEST pass SHAPE_NORTH to VoxelHelper.rotateY with 270, 180 and 90
	 * respectively.
	 */
	private static final VoxelShape SHAPE_EAST = VoxelHelper.rotateY(SHAPE_NORTH, 270.0D);
	private static final VoxelShape SHAPE_SOUTH = VoxelHelper.rotateY(SHAPE_NORTH, 180.0D);
	private static final VoxelShape SHAPE_WEST = VoxelHelper.rotateY(SHAPE_NORTH, 90.0D);
	
	public BlockPigHeart(BlockBehaviour.Properties properties) {
		super(properties);
	}
	
	@Override
	protected VoxelShape getShapeNorth() {
		return SHAPE_NORTH;
	}
	
	@Override
	protected VoxelShape getShapeEast() {
		return SHAPE_EAST;
	}
	
	@Override
	protected VoxelShape getShapeSouth() {
		return SHAPE_SOUTH;
	}
	
	@Override
	protected VoxelShape getShapeWest() {
		return SHAPE_WEST;
	}

}
