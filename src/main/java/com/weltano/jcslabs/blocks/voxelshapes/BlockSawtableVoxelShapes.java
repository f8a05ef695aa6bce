package com.weltano.jcslabs.blocks.voxelshapes;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Both halves share the table top (y 12 to 16). Each half has two legs on its outer edge: the END
 * half lies one step toward FACING, so its legs are on the FACING side and the START legs on the
 * opposite side.
 */
public class BlockSawtableVoxelShapes {
    private static final VoxelShape TOP = Block.m_49796_(0, 12, 0, 16, 16, 16);
    private static final VoxelShape LEGS_NORTH = Shapes.m_83110_(Block.m_49796_(1, 0, 1, 3, 12, 3), Block.m_49796_(13, 0, 1, 15, 12, 3));
    private static final VoxelShape LEGS_SOUTH = Shapes.m_83110_(Block.m_49796_(1, 0, 13, 3, 12, 15), Block.m_49796_(13, 0, 13, 15, 12, 15));
    private static final VoxelShape LEGS_WEST = Shapes.m_83110_(Block.m_49796_(1, 0, 1, 3, 12, 3), Block.m_49796_(1, 0, 13, 3, 12, 15));
    private static final VoxelShape LEGS_EAST = Shapes.m_83110_(Block.m_49796_(13, 0, 1, 15, 12, 3), Block.m_49796_(13, 0, 13, 15, 12, 15));

    public static final VoxelShape START_NORTH = Shapes.m_83110_(TOP, LEGS_SOUTH);
    public static final VoxelShape START_EAST = Shapes.m_83110_(TOP, LEGS_WEST);
    public static final VoxelShape START_SOUTH = Shapes.m_83110_(TOP, LEGS_NORTH);
    public static final VoxelShape START_WEST = Shapes.m_83110_(TOP, LEGS_EAST);
    public static final VoxelShape END_NORTH = Shapes.m_83110_(TOP, LEGS_NORTH);
    public static final VoxelShape END_EAST = Shapes.m_83110_(TOP, LEGS_EAST);
    public static final VoxelShape END_SOUTH = Shapes.m_83110_(TOP, LEGS_SOUTH);
    public static final VoxelShape END_WEST = Shapes.m_83110_(TOP, LEGS_WEST);
}
