/*
 * Keeps a per-level list of BlockPos waypoints as saved data, stored as flat integer keys in a
 * CompoundTag. get(ServerLevel) asks the level's data storage for the DATA_NAME entry, using load
 * to rebuild it from a saved tag and create to make a fresh empty one. Callers then add, remove or
 * filter the waypoints.
 */
package com.weltano.jcslabs.world;

import java.util.ArrayList;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class WaypointWorldData  extends SavedData implements Supplier<WaypointWorldData>{
    private static final String DATA_NAME = "jcslabs_Waypoints";
    private ArrayList<BlockPos> waypoints;

    public WaypointWorldData() {
        super();
        this.waypoints = new ArrayList<>();
    }

    public WaypointWorldData(String name) {
        super();
        this.waypoints = new ArrayList<>();
    }

    /**
     * Appends to the existing list, so it relies on load handing it a new, empty instance.
     */
    public void read(CompoundTag nbt) {
        int len = nbt.m_128451_("size");
        for (int i = 0; i < len; i++) {
            this.waypoints.add(new BlockPos(nbt.m_128451_("x"+i), nbt.m_128451_("y"+i), nbt.m_128451_("z"+i)));
        }
    }

    /**
     * Two waypoints write size 2 plus keys x0, y0, z0, x1, y1, z1, which are the names read uses
     * to rebuild each BlockPos.
     */
    @Override
    public CompoundTag m_7176_(CompoundTag compound) {
        compound.m_128405_("size", waypoints.size());
        for (int i = 0; i < waypoints.size(); i++) {
            BlockPos pos = waypoints.get(i);
            compound.m_128405_("x"+i, pos.m_123341_());
            compound.m_128405_("y"+i, pos.m_123342_());
            compound.m_128405_("z"+i, pos.m_123343_());
        }
        return compound;
        

    }

    public void addWaypoint(BlockPos pos) {
        this.waypoints.add(pos);
    }

    /**
     * Stops at the first equal position, so if addWaypoint stored the same spot twice, one copy
     * stays.
     */
    public void removeWaypoint(BlockPos pos) {
        for (int i = 0; i < waypoints.size(); i++) {
            if(waypoints.get(i).equals(pos)){
                waypoints.remove(i);
                break;
            }
        }
    }

    /**
     * The live list is returned, so edits made through it change what is saved.
     */
    public ArrayList<BlockPos> getWaypoints() {
        return waypoints;
    }
    /**
     * Builds a new list of the waypoints that pass pos.m_123314_ with 50, leaving the stored list
     * untouched.
     */
    public ArrayList<BlockPos> getWaypointsNear(BlockPos pos) {
        ArrayList<BlockPos> near = new ArrayList<>();
        for (BlockPos p : this.waypoints) {
            if (pos.m_123314_(p, 50)) {
                near.add(p);
            }
        }
        return near;
    }

    @Override
    public String toString() {
        return "WaypointWorldData";
    }

    public static WaypointWorldData create() {
        return new WaypointWorldData();
    }

    public static WaypointWorldData load(CompoundTag tag) {
        WaypointWorldData data = create();
        data.read(tag);
        return data;
    }

    public static WaypointWorldData get(ServerLevel world) {
        DimensionDataStorage storage = world.m_8895_();
        WaypointWorldData saver = storage.m_164861_(WaypointWorldData::load, WaypointWorldData::create, DATA_NAME);
        return saver;
    }

    @Override
    public WaypointWorldData get() {
        return this;
    }

}
