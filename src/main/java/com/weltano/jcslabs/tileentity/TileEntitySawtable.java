/*
 * Block entity for the sawtable that holds no state of its own and only binds itself to the type
 * registered as TileEntityInit.sawtable.
 */
package com.weltano.jcslabs.tileentity;

import com.weltano.jcslabs.init.TileEntityInit;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class TileEntitySawtable extends BlockEntity
{

    public TileEntitySawtable(BlockPos pos, BlockState state) {
        super((BlockEntityType) TileEntityInit.sawtable.get(), pos, state);
    }

    /**
     * Private, so only this class can build one with a different type.
     */
    private TileEntitySawtable(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super((BlockEntityType) type, pos, state);
    }

    /**
     * Empty body, so a call does nothing.
     */
    public void tick() {
    }


}
