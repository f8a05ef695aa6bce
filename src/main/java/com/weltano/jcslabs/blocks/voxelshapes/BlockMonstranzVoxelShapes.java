package com.weltano.jcslabs.blocks.voxelshapes;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * START is the bottom half (foot and stem, the same for every facing), END the top half (stem end
 * and the flat sun, which lies across the facing axis).
 */
public class BlockMonstranzVoxelShapes {
    private static final VoxelShape START = Shapes.m_83110_(Block.m_49796_(4, 0, 4, 12, 2, 12), Block.m_49796_(7, 2, 7, 9, 16, 9));
    private static final VoxelShape STEM_TOP = Block.m_49796_(7, 0, 7, 9, 4, 9);

    public static final VoxelShape START_NORTH = START;
    public static final VoxelShape START_EAST = START;
    public static final VoxelShape START_SOUTH = START;
    public static final VoxelShape START_WEST = START;
    public static final VoxelShape END_NORTH = Shapes.m_83110_(STEM_TOP, Block.m_49796_(2, 4, 7, 14, 16, 9));
    public static final VoxelShape END_EAST = Shapes.m_83110_(STEM_TOP, Block.m_49796_(7, 4, 2, 9, 16, 14));
    public static final VoxelShape END_SOUTH = END_NORTH;
    public static final VoxelShape END_WEST = END_EAST;
}
