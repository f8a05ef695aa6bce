/*
 * Builds a chain of cubic Bezier segments through a list of 3D points and evaluates positions,
 * unit directions and approximate lengths along them. The constructor wraps each input point in a
 * BezierVertex with two control points. Segment i runs from vertices[i] to vertices[i+1], shaped
 * by the first vertex's p1 and the second vertex's p2. getPoint and getVelocity interpolate
 * repeatedly with getPercentVertex, while bezier_length samples the Bernstein form in
 * bezier_point.
 */
package com.weltano.jcslabs.util;

import java.util.ArrayList;

public class BezierPath {

    public ArrayList<BezierVertex> vertices = new ArrayList<>();

    /**
     * Each input array must hold at least three entries (x, y, z); an empty list leaves vertices
     * empty.
     */
    public BezierPath(ArrayList<double[]> vertices){
        for (int i = 0; i < vertices.size(); i++) {
            // For the first point, p1 is a copy of the next point's coordinates and p2 is those
            // coordinates negated, e.g. next (2, 0, 4) gives p1 (2, 0, 4) and p2 (-2, 0, -4).
            if(i == 0 && vertices.size() > 1){
                this.vertices.add(
                        new BezierVertex(
                                vertices.get(i),
                                mult(vertices.get(i + 1), 1),
                                mult(invert(vertices.get(i + 1)), 1)
                        )
                );
            } else if (i == vertices.size() - 1 && vertices.size() > 1) {
                // The last point mirrors the first case using the previous point: p1 is its
                // negated coordinates and p2 is a copy of them.
                this.vertices.add(
                        new BezierVertex(
                                vertices.get(i),
                                mult(invert(vertices.get(i - 1)), 1),
                                mult(vertices.get(i - 1), 1)
                        )
                );
            } else if(vertices.size() > 1){
                // Interior points get control points on a line through the point, parallel to the
                // line from its previous to its next neighbour.
                double[] startVertics = vertices.get(i - 1);
                double[] vert = vertices.get(i);
                double[] endVertics = vertices.get(i + 1);

                // Calculate the direction vector between startVertics and endVertics
                double dx = endVertics[0] - startVertics[0];
                double dy = endVertics[1] - startVertics[1];
                double dz = endVertics[2] - startVertics[2];

                // Calculate the length of the direction vector
                double len = VertexUtil.dist(endVertics, startVertics);

                // Both control points sit exactly this many units from the vertex, because the
                // direction is divided by len first; if the two neighbours coincide, len is 0 and
                // the control coordinates become NaN or infinite.
                double factorR = 5;

                // Add control points for the middle vertex along the direction vector
                this.vertices.add(
                        new BezierVertex(
                                vert,
                                new double[]{vert[0] + (dx / len) * factorR, vert[1] + (dy / len) * factorR, vert[2] + (dz / len) * factorR},
                                new double[]{vert[0] - (dx / len) * factorR, vert[1] - (dy / len) * factorR, vert[2] - (dz / len) * factorR}
                        )
                );
            } else {
                // Reached only for a one-element list, whose single vertex gets both control
                // points at the origin.
                this.vertices.add(
                        new BezierVertex(
                                vertices.get(i),
                                new double[]{0, 0, 0},
                                new double[]{0, 0, 0}
                        )
                );
            }
        }
    }

    /**
     * Uses de Casteljau's construction on pos, v1.p1, v2.p2 and v2.pos, so time 0 returns v1.pos
     * and time 1 returns v2.pos.
     */
    public static double[] getPoint(BezierVertex v1, BezierVertex v2, double time) {

        double[] b10 = getPercentVertex(v1.pos, v1.p1, time);
        double[] b11 = getPercentVertex(v1.p1, v2.p2, time);
        double[] b12 = getPercentVertex(v2.p2, v2.pos, time);
        double[] b20 = getPercentVertex(b10, b11, time);
        double[] b21 = getPercentVertex(b11, b12, time);

        return getPercentVertex(b20, b21, time);
    }
    /**
     * Returns the unit tangent of the same curve at the given time, taken from the last pair of
     * interpolated points.
     */
    public static double[] getVelocity(BezierVertex v1, BezierVertex v2, double time){
        double[] b10 = getPercentVertex(v1.pos, v1.p1, time);
        double[] b11 = getPercentVertex(v1.p1, v2.p2, time);
        double[] b12 = getPercentVertex(v2.p2, v2.pos, time);
        double[] b20 = getPercentVertex(b10, b11, time);
        double[] b21 = getPercentVertex(b11, b12, time);

        double deltaX = b21[0] - b20[0];
        double deltaY = b21[1] - b20[1];
        double deltaZ = b21[2] - b20[2];

        // If b20 and b21 coincide, dist is 0 and every component of the result is NaN or infinite.
        double dist = VertexUtil.dist(b21, b20);

        return new double[]{deltaX/dist, deltaY/dist, deltaZ/dist};
    }

    /**
     * Approximates the arc length of the segment from start to c as the sum of straight chords
     * between evenly spaced samples; chords never exceed the arc, so the result is at most the
     * true length.
     */
    public static double bezier_length(BezierVertex start, BezierVertex c) {
        double[] p;
        double[] previous_dot = {0, 0, 0};
        double x_diff, y_diff, z_diff;
        double length = 0;
        // Ten steps give eleven samples at t = 0, 0.1, ..., 1.0, so the sum has ten chords.
        int steps = 10;  // use whatever number of steps is appropriate
        for (int i = 0; i <= steps; i++) {
            double t = (double)i / steps;
            p = new double[]{
                    bezier_point( t, start.pos[0], start.p1[0], c.p2[0], c.pos[0]),
                    bezier_point( t, start.pos[1], start.p1[1], c.p2[1], c.pos[1]),
                    bezier_point( t, start.pos[2], start.p1[2], c.p2[2], c.pos[2])
            };
            // The first sample has no predecessor, so no chord is added for it.
            if (i > 0) {
                x_diff = p[0] - previous_dot[0];
                y_diff = p[1] - previous_dot[1];
                z_diff = p[2] - previous_dot[2];
                length += Math.sqrt(x_diff * x_diff + y_diff * y_diff + z_diff * z_diff);
            }
            previous_dot = p;
        }
        return length;
    }

    /**
     * Cubic Bernstein form for one coordinate; at t = 0.5 the weights are 1/8, 3/8, 3/8, 1/8.
     */
    private static double bezier_point(double t, double start, double control_1, double control_2, double end) {
         return start*(1-t)*(1-t)*(1-t) + 3*control_1*(1-t)*(1-t)*t + 3*control_2*(1-t)*t*t + end*t*t*t;
    }

    /**
     * Linear interpolation, e.g. from (0, 0, 0) to (4, 8, 0) at t = 0.25 gives (1, 2, 0); t
     * outside 0..1 extrapolates.
     */
    private static double[] getPercentVertex(double[] start, double[] end, double t){
        double deltaX = end[0] - start[0];
        double deltaY = end[1] - start[1];
        double deltaZ = end[2] - start[2];

        return new double[]{start[0] + deltaX * t, start[1] + deltaY * t, start[2] + deltaZ * t};
    }

    protected double[] mult(double[] vertex, double m){
        return new double[]{
                vertex[0] * m,
                vertex[1] * m,
                vertex[2] * m
        };
    }

    protected double[] invert(double[] vertex){
        return new double[]{
                -vertex[0],
                -vertex[1],
                -vertex[2]
        };
    }

    /**
     * p1 is the control point used when this vertex starts a segment and p2 the one used when it
     * ends one; the constructor and setters store the given array references.
     */
    public static class BezierVertex {
        public double[] pos;
        public double[] p1;
        public double[] p2;

        public BezierVertex(double[] pos, double[] p1, double[] p2){
            this.pos = pos;
            this.p1 = p1;
            this.p2 = p2;
        }

        public double[] getPos() {
            return pos;
        }

        public void setPos(double[] pos) {
            this.pos = pos;
        }

        public double[] getP1() {
            return p1;
        }

        public void setP1(double[] p1) {
            this.p1 = p1;
        }

        public double[] getP2() {
            return p2;
        }

        public void setP2(double[] p2) {
            this.p2 = p2;
        }
    }
}
