/*
 * Cup holder block entity that takes all storage, saving and syncing from TileEntityIceCupBase and
 * only moves cup 0 to offset (8, 11.25, 3); cup 1 keeps its zero offset.
 */
package com.weltano.jcslabs.tileentity;

import com.weltano.jcslabs.init.TileEntityInit;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class TileEntityIceContainerTop extends TileEntityIceCupBase {

    public TileEntityIceContainerTop(BlockPos pos, BlockState state) {
        super(TileEntityInit.ice_container_top.get(), pos, state);

        //set offsets
        iceCups.get(0).setOffset(8d, 11.25d, 3d);
    }
}
