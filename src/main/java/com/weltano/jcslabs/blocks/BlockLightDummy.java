package com.weltano.jcslabs.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Unseen, shapeless light source that lit candles and cauldrons place above themselves. Its light
 * level comes from the properties (BlockInit::lightLevel). The block below removes it again.
 */
public class BlockLightDummy extends Block {

    public BlockLightDummy(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.INVISIBLE;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context) {
        return Shapes.m_83040_();
    }

    /**
     * Any placed block may take its spot; the block below then sees the dummy gone and unlights.
     */
    @Override
    public boolean m_6864_(BlockState state, BlockPlaceContext useContext) {
        return true;
    }
}
