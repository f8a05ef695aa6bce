/*
 * Gives the broom block one fixed outline per horizontal facing, each the union of a bristle box
 * and a thinner handle box, and hands it to BlockOrganBase through the four shape getters.
 */
package com.weltano.jcslabs.blocks;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Broom leaning against the side the placer faced: bristles at the bottom, handle up to the top.
 */
public class BlockBroom extends BlockOrganBase {

	/**
	 * Bristles span x 5 to 11, y 0 to 5, z 1 to 5. The 2-by-2 handle rises from y 5 to 16 at z 1
	 * to 3, so it sits closer to the north edge than the middle of the bristles.
	 */
	private static final VoxelShape SHAPE_NORTH = Shapes.m_83110_(m_49796_(5D, 0D, 1D, 11D, 5D, 5D), m_49796_(7D, 5D, 1D, 9D, 16D, 3D));
	/**
	 * This is the north shape mirrored through z 8: z 1 to 5 becomes 11 to 15, and the handle's z
	 * 1 to 3 becomes 13 to 15.
	 */
	private static final VoxelShape SHAPE_SOUTH = Shapes.m_83110_(m_49796_(5D, 0D, 11D, 11D, 5D, 15D), m_49796_(7D, 5D, 13D, 9D, 16D, 15D));
	/**
	 * This is the north shape turned a quarter, so its z ranges become x ranges on the east side,
	 * for example bristles at x 11 to 15.
	 */
	private static final VoxelShape SHAPE_EAST = Shapes.m_83110_(m_49796_(11D, 0D, 5D, 15D, 5D, 11D), m_49796_(13D, 5D, 7D, 15D, 16D, 9D));
	private static final VoxelShape SHAPE_WEST = Shapes.m_83110_(m_49796_(1D, 0D, 5D, 5D, 5D, 11D), m_49796_(1D, 5D, 7D, 3D, 16D, 9D));

	public BlockBroom(BlockBehaviour.Properties properties) {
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
