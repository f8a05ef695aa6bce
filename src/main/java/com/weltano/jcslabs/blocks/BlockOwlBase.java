package com.weltano.jcslabs.blocks;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Perch for the owl (EntityOwl checks for this block under it): foot plate, post and a crossbar
 * at the top that runs across the placer's view. The bar ends at y 16, so an owl on it stands in
 * the block above.
 */
public class BlockOwlBase extends BlockOrganBase {

	private static final VoxelShape FOOT_AND_POST = Shapes.m_83110_(m_49796_(4D, 0D, 4D, 12D, 1D, 12D), m_49796_(7D, 1D, 7D, 9D, 14D, 9D));
	private static final VoxelShape SHAPE_NORTH = Shapes.m_83110_(FOOT_AND_POST, m_49796_(1D, 14D, 7D, 15D, 16D, 9D));
	private static final VoxelShape SHAPE_EAST = Shapes.m_83110_(FOOT_AND_POST, m_49796_(7D, 14D, 1D, 9D, 16D, 15D));

	public BlockOwlBase(BlockBehaviour.Properties properties) {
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
		return SHAPE_NORTH;
	}

	@Override
	protected VoxelShape getShapeWest() {
		return SHAPE_EAST;
	}
}
