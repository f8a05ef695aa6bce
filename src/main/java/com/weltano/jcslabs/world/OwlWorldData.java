/*
 * Keeps a per-level list of OwlPath objects as saved data, rebuilt from and written to a
 * CompoundTag. get(ServerLevel) asks the level's data storage for the entry named by DATA_NAME,
 * passing load to rebuild it from a stored tag and create to make an empty one. Owl code then adds
 * paths, looks them up by index, or filters them by distance to an owl.
 */
package com.weltano.jcslabs.world;

import com.weltano.jcslabs.entities.EntityOwl;
import com.weltano.jcslabs.owl.OwlPath;
import com.weltano.jcslabs.util.VertexUtil;

import java.util.ArrayList;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class OwlWorldData extends SavedData  implements Supplier<OwlWorldData>{

    private static final String DATA_NAME = "jcslabs_OwlPathes";
    private ArrayList<OwlPath> pathes;

    public OwlWorldData() {
        super();
        this.pathes = new ArrayList<>();
    }

    public OwlWorldData(String name) {
        super();
        this.pathes = new ArrayList<>();
    }


    /**
     * Appends rather than replaces, so it relies on the empty list that load gets from create;
     * each path reads its own entry by its index i.
     */
    public void read(CompoundTag nbt) {
        int len = nbt.m_128451_("size");
        for (int i = 0; i < len; i++) {
            OwlPath path = new OwlPath();
            path.read(nbt, i);
            pathes.add(path);
        }
    }

    

    /**
     * Writes the path count under "size", then has each path write itself with its index, matching
     * the order read walks through.
     */
    @Override
    public CompoundTag m_7176_(CompoundTag compound) {

        compound.m_128405_("size", pathes.size());
        for (int i = 0; i < pathes.size(); i++) {
            pathes.get(i).write(compound, i);
        }

        return compound;

    }

    public void addPath(OwlPath path) {
        this.pathes.add(path);
    }

    /**
     * The live list is returned, so edits made through it change what is saved.
     */
    public ArrayList<OwlPath> getPathes() {
        return pathes;
    }

    @Override
    public String toString() {
        return "OwlWorldData";
    }

    /**
     * Only each path's first vertex is measured, so a path starting 12 away is left out even if
     * its later vertices pass near the owl.
     */
    public ArrayList<OwlPath> getOwlPathesNear(EntityOwl owl) {
        ArrayList<OwlPath> nearPathes = new ArrayList<>();
        for (int i = 0; i < pathes.size(); i++) {
            OwlPath path = pathes.get(i);
            if (VertexUtil.dist(path.getVertices().get(0), owl) < 10) {
                nearPathes.add(path);
            }
        }
        return nearPathes;
    }

    public int indexOfPath(OwlPath path) {
        return pathes.indexOf(path);
    }

    public static OwlWorldData create() {
        return new OwlWorldData();
    }
    public static OwlWorldData load(CompoundTag tag) {
        OwlWorldData data = create();
        data.read(tag);
        return data;
    }

    public static OwlWorldData get(ServerLevel world) {
        DimensionDataStorage storage = world.m_8895_();
        OwlWorldData saver = storage.m_164861_(OwlWorldData::load, OwlWorldData::create, DATA_NAME);
        return saver;
    }

    @Override
    public OwlWorldData get() {
        return this;
    }
}
