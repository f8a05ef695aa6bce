/*
 * Keeps, for each waypoint block, a list of nearby waypoint positions taken from
 * WaypointWorldData, which is queried again only when the list is empty or more than 200 ticks
 * old. Queries happen only on a ServerLevel; elsewhere the list stays as it was.
 */
package com.weltano.jcslabs.tileentity;

import com.weltano.jcslabs.init.TileEntityInit;
import com.weltano.jcslabs.world.WaypointWorldData;

import java.util.ArrayList;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class TileEntityWaypoint extends BlockEntity {
    private ArrayList<BlockPos> cache = new ArrayList<BlockPos>();
    /**
     * Starts at 0, so the first refresh depends on the empty cache.
     */
    private long lastCacheTime = 0;


    public TileEntityWaypoint(BlockPos pos, BlockState state) {
        this(TileEntityInit.waypoint.get(), pos, state);
    }

    public TileEntityWaypoint(BlockEntityType<?> tileEntityTypeIn, BlockPos pos, BlockState state) {
        super(tileEntityTypeIn, pos, state);
    }

    public ArrayList<BlockPos> getNeighbours() {
        // With the last refresh at 1000, a call at 1201 refreshes and a call at 1200 does not. An
        // empty result triggers a query on every call.
        if (cache.isEmpty() || m_58904_().m_46467_() - lastCacheTime > 200) {
            updateCache();
        }
        // Returns the cached list itself, not a copy.
        return cache;
    }

    public void updateCache() {
        // On any other level, neither the cache nor its time changes.
        if (m_58904_() instanceof ServerLevel) {
            cache = WaypointWorldData.get((ServerLevel) m_58904_()).getWaypointsNear(m_58899_());
            lastCacheTime = m_58904_().m_46467_();
        }
    }
}
