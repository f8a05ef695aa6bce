// Stand-in for the host's net.minecraft.world.phys.shapes.Shapes (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import net.minecraft.world.phys.AABB;

public final class Shapes {
    private static final VoxelShape EMPTY = new VoxelShape(List.of());
    private static final VoxelShape BLOCK = new VoxelShape(List.of(new AABB(0, 0, 0, 1, 1, 1)));

    public interface DoubleLineConsumer { void m_83161_(double x1, double y1, double z1, double x2, double y2, double z2); }

    public static VoxelShape m_83040_() { return EMPTY; }
    public static VoxelShape m_83144_() { return BLOCK; }
    public static VoxelShape m_83048_(double x1, double y1, double z1, double x2, double y2, double z2) {
        if (x1 > x2 || y1 > y2 || z1 > z2) throw new IllegalArgumentException("The min values need to be smaller or equals to the max values");
        return m_83064_(new AABB(x1, y1, z1, x2, y2, z2));
    }
    /**
     * The game returns the empty shape for any side thinner than 1.0E-7; here only a side of zero
     * or less does, so a sliver of 1.0E-8 still becomes a box.
     */
    public static VoxelShape m_83064_(AABB b) {
        return b.m_82362_() <= 0 || b.m_82376_() <= 0 || b.m_82385_() <= 0 ? EMPTY : new VoxelShape(List.of(b));
    }
    public static VoxelShape m_83110_(VoxelShape a, VoxelShape b) { return m_83113_(a, b, BooleanOp.f_82695_); }
    public static VoxelShape m_83124_(VoxelShape a, VoxelShape... more) {
        for (VoxelShape s : more) a = m_83110_(a, s);
        return a;
    }

    // OR keeps both box lists; any other operation is evaluated cell by cell on the grid of all box edges.
    public static VoxelShape m_83113_(VoxelShape a, VoxelShape b, BooleanOp op) {
        if (op.m_82701_(false, false)) throw new IllegalArgumentException("op(false, false) must be false");
        // The game folds an OR into one voxel grid, so overlapping or repeated boxes collapse;
        // here both box lists are simply joined, so m_83299_ can return overlapping or duplicate
        // boxes.
        if (op == BooleanOp.f_82695_) {
            List<AABB> l = new ArrayList<>(a.boxes);
            l.addAll(b.boxes);
            return new VoxelShape(l);
        }
        double[] xs = edges(a, b, 0), ys = edges(a, b, 1), zs = edges(a, b, 2);
        List<AABB> out = new ArrayList<>();
        for (int k = 0; k + 1 < zs.length; k++)
            for (int j = 0; j + 1 < ys.length; j++) {
                int start = -1;
                for (int i = 0; i <= xs.length - 1; i++) {
                    boolean in = false;
                    if (i + 1 < xs.length) {
                        double cx = (xs[i] + xs[i + 1]) / 2, cy = (ys[j] + ys[j + 1]) / 2, cz = (zs[k] + zs[k + 1]) / 2;
                        in = op.m_82701_(inside(a, cx, cy, cz), inside(b, cx, cy, cz));
                    }
                    if (in && start < 0) start = i;
                    if (!in && start >= 0) { out.add(new AABB(xs[start], ys[j], zs[k], xs[i], ys[j + 1], zs[k + 1])); start = -1; }
                }
            }
        return new VoxelShape(merge(out));
    }
    public static boolean m_83157_(VoxelShape a, VoxelShape b, BooleanOp op) { return !m_83113_(a, b, op).m_83281_(); }

    private static double[] edges(VoxelShape a, VoxelShape b, int axis) {
        TreeSet<Double> s = new TreeSet<>();
        for (VoxelShape v : new VoxelShape[]{a, b})
            for (AABB x : v.boxes) {
                s.add(axis == 0 ? x.f_82288_ : axis == 1 ? x.f_82289_ : x.f_82290_);
                s.add(axis == 0 ? x.f_82291_ : axis == 1 ? x.f_82292_ : x.f_82293_);
            }
        return s.stream().mapToDouble(Double::doubleValue).toArray();
    }
    private static boolean inside(VoxelShape v, double x, double y, double z) {
        for (AABB b : v.boxes) if (b.m_82393_(x, y, z)) return true;
        return false;
    }
    // joins boxes that share two extents and touch along the third
    private static List<AABB> merge(List<AABB> l) {
        boolean changed = true;
        while (changed) {
            changed = false;
            outer:
            for (int i = 0; i < l.size(); i++)
                for (int j = i + 1; j < l.size(); j++) {
                    AABB p = l.get(i), q = l.get(j);
                    boolean sx = p.f_82288_ == q.f_82288_ && p.f_82291_ == q.f_82291_, sy = p.f_82289_ == q.f_82289_ && p.f_82292_ == q.f_82292_,
                            sz = p.f_82290_ == q.f_82290_ && p.f_82293_ == q.f_82293_;
                    boolean tx = p.f_82291_ == q.f_82288_ || q.f_82291_ == p.f_82288_, ty = p.f_82292_ == q.f_82289_ || q.f_82292_ == p.f_82289_,
                            tz = p.f_82293_ == q.f_82290_ || q.f_82293_ == p.f_82290_;
                    if (sx && sy && tz || sx && sz && ty || sy && sz && tx) {
                        l.set(i, p.m_82367_(q)); l.remove(j); changed = true; break outer;
                    }
                }
        }
        return l;
    }
}
