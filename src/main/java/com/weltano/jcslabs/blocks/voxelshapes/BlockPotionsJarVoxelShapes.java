package com.weltano.jcslabs.blocks.voxelshapes;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * The jar is round, so every facing has the same body (8 wide, 10 high, around the liquid the renderer
 * draws from y 1 to 8) and neck.
 */
public class BlockPotionsJarVoxelShapes {
    private static final VoxelShape JAR = Shapes.m_83110_(Block.m_49796_(4, 0, 4, 12, 10, 12), Block.m_49796_(5, 10, 5, 11, 13, 11));

    public static final VoxelShape NORTH = JAR;
    public static final VoxelShape EAST = JAR;
    public static final VoxelShape SOUTH = JAR;
    public static final VoxelShape WEST = JAR;
}
