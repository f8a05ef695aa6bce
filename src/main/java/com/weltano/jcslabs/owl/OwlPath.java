/*
 * Holds one owl path as an ordered list of three-coordinate vertices plus a morning flag, and
 * converts it to and from a network buffer and a compound tag. The buffer form carries the flag, a
 * vertex count and three doubles per vertex. The tag form carries only the count and the
 * coordinates, under keys prefixed by a caller-chosen index. Both readers append to the current
 * list, so they expect a freshly built path.
 */
package com.weltano.jcslabs.owl;

import java.util.ArrayList;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;

public class OwlPath {
    /**
     * Each entry is read as x, y, z from positions 0 to 2. An entry shorter than three throws when
     * written, and values past the third are never stored.
     */
    private ArrayList<double[]> vertices = new ArrayList<>();
    private boolean morning;

    public OwlPath() {
        this.morning = false;
    }

    public OwlPath(double[]... vertices) {
        for (double[] vertex : vertices) {
            this.vertices.add(vertex);
        }
    }

    /**
     * Returns the live list, so a caller that adds or removes vertices changes this path directly.
     */
    public ArrayList<double[]> getVertices() {
        return vertices;
    }

    /**
     * Shows only the last vertex, each coordinate rounded to two places: (1.234, 5.0, -0.005)
     * gives "Path: (1.23, 5.0, 0.0)", and an empty path gives "Path: ()".
     */
    public String toString() {
        String s = "Path: (";
        if (vertices.size() > 0) {
            double[] vertex = vertices.get(vertices.size() - 1);
            s += Math.round(vertex[0] * 100d) / 100d + ", " + Math.round(vertex[1] * 100d) / 100d + ", " + Math.round(vertex[2] * 100d) / 100d;
        }
        s += ")";
        return s;
    }

    public void writeToBuffer(FriendlyByteBuf packetBuffer) {
        packetBuffer.writeBoolean(morning);

        packetBuffer.writeInt(this.vertices.size());
        for (int i = 0; i < vertices.size(); i++) {
            double[] vertex = vertices.get(i);
            packetBuffer.writeDouble(vertex[0]);
            packetBuffer.writeDouble(vertex[1]);
            packetBuffer.writeDouble(vertex[2]);
        }
    }

    public void readFromBuffer(FriendlyByteBuf packetBuffer) {
        morning = packetBuffer.readBoolean();

        int len = packetBuffer.readInt();
        for (int i = 0; i < len; i++) {
            double[] vertex = new double[3];
            vertex[0] = packetBuffer.readDouble();
            vertex[1] = packetBuffer.readDouble();
            vertex[2] = packetBuffer.readDouble();
            this.vertices.add(vertex);
        }
    }

    /**
     * With index 2, the first vertex's x goes under "path_2_vertex_0_x", so several paths can
     * share one tag as long as their indices differ.
     */
    public void write(CompoundTag nbt, int index) {
        nbt.m_128405_("path_" + index + "_size", vertices.size());
        for (int i = 0; i < vertices.size(); i++) {
            double[] vertex = vertices.get(i);
            nbt.m_128347_("path_" + index + "_vertex_" + i + "_x", vertex[0]);
            nbt.m_128347_("path_" + index + "_vertex_" + i + "_y", vertex[1]);
            nbt.m_128347_("path_" + index + "_vertex_" + i + "_z", vertex[2]);
        }
    }

    public void read(CompoundTag nbt, int index) {
        int len = nbt.m_128451_("path_" + index + "_size");
        for (int i = 0; i < len; i++) {
            double[] vertex = new double[3];
            vertex[0] = nbt.m_128459_("path_" + index + "_vertex_" + i + "_x");
            vertex[1] = nbt.m_128459_("path_" + index + "_vertex_" + i + "_y");
            vertex[2] = nbt.m_128459_("path_" + index + "_vertex_" + i + "_z");
            this.vertices.add(vertex);
        }
    }
}
