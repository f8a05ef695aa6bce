package com.weltano.jcslabs.blocks;

import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * BlockDoubleVertical whose halves each carry a block entity. FACING and HALF come from
 * BlockDoubleVertical; subclasses create the entity in m_142194_ and use it on the half they need.
 */
public abstract class BlockDoubleVerticalTile extends BlockDoubleVertical implements EntityBlock {

    public BlockDoubleVerticalTile(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
