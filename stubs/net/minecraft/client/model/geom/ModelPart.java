// Stand-in for the host's net.minecraft.client.model.geom.ModelPart (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.client.model.geom;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Matrix3f;
import com.mojang.math.Matrix4f;
import com.mojang.math.Vector3f;

/**
 * A tree of boxes with a pose (pivot x/y/z in pixels, rotations in radians). Rendering emits 4 vertices
 * per box face (6 faces per box) into the consumer, positions in blocks (pixels / 16).
 */
public class ModelPart {
    public float f_104200_, f_104201_, f_104202_; // x, y, z
    public float f_104203_, f_104204_, f_104205_; // xRot, yRot, zRot
    public boolean f_104207_ = true; // visible
    // Private in the host; public as the mod's access transformer (META-INF/accesstransformer.cfg) leaves them.
    public final List<Cube> f_104212_; // cubes
    public final Map<String, ModelPart> f_104213_; // children

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
        this.f_104212_ = cubes;
        this.f_104213_ = children;
    }

    public ModelPart m_171324_(String name) { // getChild
        ModelPart p = f_104213_.get(name);
        if (p == null) throw new NoSuchElementException("Can't find part " + name);
        return p;
    }

    public void m_171322_(PartPose p) { // loadPose
        f_104200_ = p.f_171405_; f_104201_ = p.f_171406_; f_104202_ = p.f_171407_;
        f_104203_ = p.f_171408_; f_104204_ = p.f_171409_; f_104205_ = p.f_171410_;
    }

    public PartPose m_171308_() { return PartPose.m_171423_(f_104200_, f_104201_, f_104202_, f_104203_, f_104204_, f_104205_); } // storePose

    public void m_104315_(ModelPart other) { // copyFrom
        f_104203_ = other.f_104203_; f_104204_ = other.f_104204_; f_104205_ = other.f_104205_;
        f_104200_ = other.f_104200_; f_104201_ = other.f_104201_; f_104202_ = other.f_104202_;
    }

    public void m_104299_(PoseStack ps) { // translateAndRotate
        ps.m_85837_(f_104200_ / 16.0F, f_104201_ / 16.0F, f_104202_ / 16.0F);
        if (f_104205_ != 0) ps.m_85845_(Vector3f.f_122227_.m_122270_(f_104205_));
        if (f_104204_ != 0) ps.m_85845_(Vector3f.f_122225_.m_122270_(f_104204_));
        if (f_104203_ != 0) ps.m_85845_(Vector3f.f_122223_.m_122270_(f_104203_));
    }

    public void m_104301_(PoseStack ps, VertexConsumer vc, int light, int overlay) { // render
        m_104306_(ps, vc, light, overlay, 1, 1, 1, 1);
    }

    public void m_104306_(PoseStack ps, VertexConsumer vc, int light, int overlay, float r, float g, float b, float a) {
        if (!f_104207_ || (f_104212_.isEmpty() && f_104213_.isEmpty())) return;
        ps.m_85836_();
        m_104299_(ps);
        for (Cube c : f_104212_) c.m_171332_(ps.m_85850_(), vc, light, overlay, r, g, b, a);
        for (ModelPart child : f_104213_.values()) child.m_104306_(ps, vc, light, overlay, r, g, b, a);
        ps.m_85849_();
    }

    /** A box; min/max are the box as declared, the polygons include the deformation. */
    public static class Cube {
        public Polygon[] f_104341_; // polygons: private final in the host, public and not final through the access transformer
        public final float f_104335_, f_104336_, f_104337_, f_104338_, f_104339_, f_104340_; // minX, minY, minZ, maxX, maxY, maxZ

        public Cube(int texU, int texV, float x, float y, float z, float w, float h, float d,
                    float growX, float growY, float growZ, boolean mirror, float texW, float texH) {
            f_104335_ = x; f_104336_ = y; f_104337_ = z; f_104338_ = x + w; f_104339_ = y + h; f_104340_ = z + d;
            float x0 = x - growX, y0 = y - growY, z0 = z - growZ, x1 = f_104338_ + growX, y1 = f_104339_ + growY, z1 = f_104340_ + growZ;
            if (mirror) { float t = x1; x1 = x0; x0 = t; }
            // corners: l = low, h = high on x / y / z
            Vertex lll = new Vertex(x0, y0, z0, 0, 0), hll = new Vertex(x1, y0, z0, 0, 0), hhl = new Vertex(x1, y1, z0, 0, 0),
                   lhl = new Vertex(x0, y1, z0, 0, 0), llh = new Vertex(x0, y0, z1, 0, 0), hlh = new Vertex(x1, y0, z1, 0, 0),
                   hhh = new Vertex(x1, y1, z1, 0, 0), lhh = new Vertex(x0, y1, z1, 0, 0);
            float u0 = texU, u1 = texU + d, u2 = texU + d + w, u3 = texU + d + w + w, u4 = texU + d + w + d, u5 = texU + d + w + d + w;
            float v0 = texV, v1 = texV + d, v2 = texV + d + h;
            f_104341_ = new Polygon[] {
                new Polygon(new Vertex[] {hlh, llh, lll, hll}, u1, v0, u2, v1, texW, texH, mirror, 0, -1, 0), // down
                new Polygon(new Vertex[] {hhl, lhl, lhh, hhh}, u2, v1, u3, v0, texW, texH, mirror, 0, 1, 0),  // up
                new Polygon(new Vertex[] {lll, llh, lhh, lhl}, u0, v1, u1, v2, texW, texH, mirror, -1, 0, 0), // west
                new Polygon(new Vertex[] {hll, lll, lhl, hhl}, u1, v1, u2, v2, texW, texH, mirror, 0, 0, -1), // north
                new Polygon(new Vertex[] {hlh, hll, hhl, hhh}, u2, v1, u4, v2, texW, texH, mirror, 1, 0, 0),  // east
                new Polygon(new Vertex[] {llh, hlh, hhh, lhh}, u4, v1, u5, v2, texW, texH, mirror, 0, 0, 1),  // south
            };
        }

        public void m_171332_(PoseStack.Pose pose, VertexConsumer vc, int light, int overlay, float r, float g, float b, float a) { // compile
            Matrix4f m = pose.m_85861_();
            Matrix3f n = pose.m_85864_();
            for (Polygon p : f_104341_) {
                float[] nn = n.transform(p.f_104263_.m_122239_(), p.f_104263_.m_122260_(), p.f_104263_.m_122269_());
                for (Vertex v : p.f_104262_) {
                    float[] q = m.transform(v.f_104371_.m_122239_() / 16.0F, v.f_104371_.m_122260_() / 16.0F, v.f_104371_.m_122269_() / 16.0F);
                    vc.m_5954_(q[0], q[1], q[2], r, g, b, a, v.f_104372_, v.f_104373_, overlay, light, nn[0], nn[1], nn[2]);
                }
            }
        }
    }

    public static class Polygon {
        public final Vertex[] f_104262_; // vertices
        public final Vector3f f_104263_; // normal

        private Polygon(Vertex[] vs, float u0, float v0, float u1, float v1, float texW, float texH, boolean mirror,
                       float nx, float ny, float nz) { // the stand-in's own (the host's public one takes a Direction)
            f_104262_ = new Vertex[] {
                vs[0].remap(u1 / texW, v0 / texH), vs[1].remap(u0 / texW, v0 / texH),
                vs[2].remap(u0 / texW, v1 / texH), vs[3].remap(u1 / texW, v1 / texH) };
            if (mirror) java.util.Collections.reverse(java.util.Arrays.asList(f_104262_));
            f_104263_ = new Vector3f(mirror ? -nx : nx, ny, nz);
        }
    }

    public static class Vertex {
        public final Vector3f f_104371_; // pos
        public final float f_104372_, f_104373_; // u, v

        public Vertex(float x, float y, float z, float u, float v) { this(new Vector3f(x, y, z), u, v); }
        public Vertex(Vector3f pos, float u, float v) { this.f_104371_ = pos; this.f_104372_ = u; this.f_104373_ = v; }
        private Vertex remap(float u, float v) { return new Vertex(f_104371_, u, v); }
    }
}
