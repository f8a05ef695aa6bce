/*
 * Gives BlockOrganBase four fixed shapes, one for each horizontal direction. All four are static
 * and built once when the class loads. The north shape comes from six coordinates. East, south and
 * west are SHAPE_NORTH passed to VoxelHelper.rotateY with 270, 180 and 90.
 */
package com.weltano.jcslabs.blocks;

import com.weltano.jcslabs.util.VoxelHelper;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockPigLiver extends BlockOrganBase {

    private static final VoxelShape SHAPE_NORTH = Block.m_49796_(2.5d, 0d, 6.5d, 9.5d, 2.25d, 12d);
    private static final VoxelShape SHAPE_EAST = VoxelHelper.rotateY(SHAPE_NORTH, 270d);
    private static final VoxelShape SHAPE_SOUTH = VoxelHelper.rotateY(SHAPE_NORTH, 180d);
    private static final VoxelShape SHAPE_WEST = VoxelHelper.rotateY(SHAPE_NORTH, 90d);

    public BlockPigLiver(BlockBehaviour.Properties properties) {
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
