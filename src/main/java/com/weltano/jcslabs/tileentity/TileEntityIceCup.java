/*
 * Cup block entity built on TileEntityIceCupBase that places cup 0 at offset (8, 2.25, 8) and cup
 * 1 at (2, 2.25, 3); all storage and syncing come from the base.
 */
package com.weltano.jcslabs.tileentity;

import com.weltano.jcslabs.init.TileEntityInit;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class TileEntityIceCup extends TileEntityIceCupBase {

    public TileEntityIceCup(BlockPos pos, BlockState state) {
        super(TileEntityInit.ice_cup.get(), pos, state);

        //set offsets
        iceCups.get(0).setOffset(8d, 2.25d, 8d);
        iceCups.get(1).setOffset(2d, 2.25d, 3d);
    }
}
