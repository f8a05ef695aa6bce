/*
 * Euclidean distance helpers for coordinates in double[] arrays, with overloads that take an
 * Entity's position or a BezierVertex position.
 */
package com.weltano.jcslabs.util;

import net.minecraft.world.entity.Entity;

public class VertexUtil {

    public static double dist(double[] start, Entity end) {
        return Math.sqrt(Math.pow(start[0] - end.m_20185_(), 2) +
                Math.pow(start[1] - end.m_20186_(), 2) +
                Math.pow(start[2] - end.m_20189_(), 2));
    }

    /**
     * Uses only components 0 and 2, so vertical separation is ignored.
     */
    public static double dist(BezierPath.BezierVertex start, Entity end) {
        return Math.sqrt(Math.pow(start.pos[0] - end.m_20185_(), 2) +
                Math.pow(start.pos[2] - end.m_20189_(), 2));
    }

    /**
     * Horizontal distance: for (0, 0, 0) and (3, 9, 4) it gives 5, while dist gives sqrt(106).
     */
    public static double distXZ(double[] start, double[] end) {
        return Math.sqrt(Math.pow(end[0] - start[0], 2) +
                Math.pow(end[2] - start[2], 2));
    }

    public static double dist(double[] start, double[] end) {
        return Math.sqrt(Math.pow(end[0] - start[0], 2) +
                Math.pow(end[1] - start[1], 2) +
                Math.pow(end[2] - start[2], 2));
    }
}
