package com.weltano.jcslabs.blocks.voxelshapes;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Bowl (7 high) in front, tank (full height, 4 deep) at the back, which is the FACING side.
 */
public class BlockToiletVoxelShapes {
    public static final VoxelShape NORTH = Shapes.m_83110_(Block.m_49796_(3, 0, 4, 13, 7, 15), Block.m_49796_(2, 0, 0, 14, 16, 4));
    public static final VoxelShape EAST = Shapes.m_83110_(Block.m_49796_(1, 0, 3, 12, 7, 13), Block.m_49796_(12, 0, 2, 16, 16, 14));
    public static final VoxelShape SOUTH = Shapes.m_83110_(Block.m_49796_(3, 0, 1, 13, 7, 12), Block.m_49796_(2, 0, 12, 14, 16, 16));
    public static final VoxelShape WEST = Shapes.m_83110_(Block.m_49796_(4, 0, 3, 15, 7, 13), Block.m_49796_(0, 0, 2, 4, 16, 14));
}
