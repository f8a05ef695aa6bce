// Stand-in for the host's com.mojang.blaze3d.vertex.PoseStack (Minecraft 1.18.2 / Forge); only what the mod calls.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import com.mojang.math.Matrix3f;
import com.mojang.math.Matrix4f;
import com.mojang.math.Quaternion;

/** A real stack of pose (Matrix4f) and normal (Matrix3f) matrices. */
public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() {
        Matrix4f p = new Matrix4f(); p.m_27624_();
        Matrix3f n = new Matrix3f(); n.m_8180_();
        poses.add(new Pose(p, n));
    }

    public void m_85837_(double x, double y, double z) { // translate
        poses.getLast().pose.m_27644_(Matrix4f.m_27653_((float) x, (float) y, (float) z));
    }

    public void m_85841_(float x, float y, float z) { // scale
        Pose p = poses.getLast();
        p.pose.m_27644_(Matrix4f.m_27632_(x, y, z));
        if (x == y && y == z) {
            if (x < 0) p.normal.m_8178_(Matrix3f.m_8174_(-1, -1, -1));
        } else {
            p.normal.m_8178_(Matrix3f.m_8174_(1 / x, 1 / y, 1 / z));
        }
    }

    public void m_85845_(Quaternion q) { // mulPose
        Pose p = poses.getLast();
        p.pose.m_27646_(q);
        p.normal.m_8171_(q);
    }

    public void m_85836_() { // pushPose
        Pose p = poses.getLast();
        poses.addLast(new Pose(p.pose.m_27658_(), p.normal.m_8183_()));
    }

    public void m_85849_() { // popPose
        if (poses.size() <= 1) throw new IllegalStateException("popPose with nothing pushed");
        poses.removeLast();
    }

    public Pose m_85850_() { return poses.getLast(); } // last

    public boolean m_85851_() { return poses.size() == 1; } // clear: true when every push was popped

    /** Stand-in helper: number of poses on the stack (1 when balanced). */
    public int depth() { return poses.size(); }

    public static final class Pose {
        final Matrix4f pose;
        final Matrix3f normal;

        Pose(Matrix4f pose, Matrix3f normal) { this.pose = pose; this.normal = normal; }

        public Matrix4f m_85861_() { return pose; }
        public Matrix3f m_85864_() { return normal; }
    }
}
