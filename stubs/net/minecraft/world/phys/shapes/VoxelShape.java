// Stand-in for the host's net.minecraft.world.phys.shapes.VoxelShape (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

// A shape is a plain list of boxes (block-local coordinates, 0..1 for a full block); boxes may overlap.
public class VoxelShape {
    final List<AABB> boxes;

    public VoxelShape(List<AABB> boxes) { this.boxes = Collections.unmodifiableList(new ArrayList<>(boxes)); }

    public boolean m_83281_() { return boxes.isEmpty(); }
    public List<AABB> m_83299_() { return boxes; }
    public void m_83286_(Shapes.DoubleLineConsumer c) {
        for (AABB b : boxes) c.m_83161_(b.f_82288_, b.f_82289_, b.f_82290_, b.f_82291_, b.f_82292_, b.f_82293_);
    }
    public double m_83288_(Direction.Axis a) {
        double v = Double.POSITIVE_INFINITY;
        for (AABB b : boxes) v = Math.min(v, b.m_82340_(a));
        return v;
    }
    public double m_83297_(Direction.Axis a) {
        double v = Double.NEGATIVE_INFINITY;
        for (AABB b : boxes) v = Math.max(v, b.m_82374_(a));
        return v;
    }
    public AABB m_83215_() {
        if (boxes.isEmpty()) throw new UnsupportedOperationException("No bounds for empty shape.");
        AABB r = boxes.get(0);
        for (AABB b : boxes) r = r.m_82367_(b);
        return r;
    }
    public VoxelShape m_83216_(double x, double y, double z) {
        List<AABB> l = new ArrayList<>();
        for (AABB b : boxes) l.add(b.m_82386_(x, y, z));
        return new VoxelShape(l);
    }
    public VoxelShape m_83296_() { return Shapes.m_83113_(this, Shapes.m_83040_(), BooleanOp.f_82693_); }

    // clip: the nearest hit of the segment from a to b with this shape placed at pos, or null
    public BlockHitResult m_83220_(Vec3 a, Vec3 b, BlockPos pos) {
        BlockHitResult best = null;
        double bestD = Double.MAX_VALUE;
        for (AABB box : boxes) {
            AABB w = box.m_82338_(pos);
            var hit = w.m_82371_(a, b);
            if (hit.isEmpty()) continue;
            Vec3 h = hit.get();
            double d = h.m_82557_(a);
            if (d < bestD) { bestD = d; best = new BlockHitResult(h, faceOf(w, h, a, b), pos, w.m_82390_(a)); }
        }
        return best;
    }
    private static Direction faceOf(AABB w, Vec3 h, Vec3 a, Vec3 b) {
        double e = 1e-7;
        if (Math.abs(h.f_82479_ - w.f_82288_) < e && b.f_82479_ > a.f_82479_) return Direction.WEST;
        if (Math.abs(h.f_82479_ - w.f_82291_) < e && b.f_82479_ < a.f_82479_) return Direction.EAST;
        if (Math.abs(h.f_82480_ - w.f_82289_) < e && b.f_82480_ > a.f_82480_) return Direction.DOWN;
        if (Math.abs(h.f_82480_ - w.f_82292_) < e && b.f_82480_ < a.f_82480_) return Direction.UP;
        if (Math.abs(h.f_82481_ - w.f_82290_) < e && b.f_82481_ > a.f_82481_) return Direction.NORTH;
        return Direction.SOUTH;
    }

    @Override public String toString() { return "VoxelShape" + boxes; }
}
