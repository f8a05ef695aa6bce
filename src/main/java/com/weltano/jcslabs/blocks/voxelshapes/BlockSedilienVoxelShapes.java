package com.weltano.jcslabs.blocks.voxelshapes;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * START is the bottom half (seat 6 high with the lower back), END the top half (upper back). The
 * back stands on the FACING side, 2 thick.
 */
public class BlockSedilienVoxelShapes {
    public static final VoxelShape START_NORTH = Shapes.m_83110_(Block.m_49796_(0, 0, 2, 16, 6, 16), Block.m_49796_(0, 0, 0, 16, 16, 2));
    public static final VoxelShape START_EAST = Shapes.m_83110_(Block.m_49796_(0, 0, 0, 14, 6, 16), Block.m_49796_(14, 0, 0, 16, 16, 16));
    public static final VoxelShape START_SOUTH = Shapes.m_83110_(Block.m_49796_(0, 0, 0, 16, 6, 14), Block.m_49796_(0, 0, 14, 16, 16, 16));
    public static final VoxelShape START_WEST = Shapes.m_83110_(Block.m_49796_(2, 0, 0, 16, 6, 16), Block.m_49796_(0, 0, 0, 2, 16, 16));
    public static final VoxelShape END_NORTH = Block.m_49796_(0, 0, 0, 16, 12, 2);
    public static final VoxelShape END_EAST = Block.m_49796_(14, 0, 0, 16, 12, 16);
    public static final VoxelShape END_SOUTH = Block.m_49796_(0, 0, 14, 16, 12, 16);
    public static final VoxelShape END_WEST = Block.m_49796_(0, 0, 0, 2, 12, 16);
}
