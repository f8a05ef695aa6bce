// Stand-in for the host's net.minecraft.client.renderer.LevelRenderer (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Matrix3f;
import com.mojang.math.Matrix4f;

import net.minecraft.world.phys.AABB;

public class LevelRenderer {
    /** The 12 edges of the box as 24 line vertices. */
    public static void m_109646_(PoseStack ps, VertexConsumer vc, AABB box, float r, float g, float b, float a) { // renderLineBox
        Matrix4f m = ps.m_85850_().m_85861_();
        Matrix3f n = ps.m_85850_().m_85864_();
        float[] xs = {(float) box.f_82288_, (float) box.f_82291_}, ys = {(float) box.f_82289_, (float) box.f_82292_},
                zs = {(float) box.f_82290_, (float) box.f_82293_};
        // Gives the same 24 vertices as the game's line box, but ordered by axis (all x edges,
        // then y, then z), where the game mixes the axes.
        for (int axis = 0; axis < 3; axis++)
            for (int i = 0; i < 2; i++)
                for (int j = 0; j < 2; j++)
                    for (int end = 0; end < 2; end++) {
                        float x = xs[axis == 0 ? end : i], y = ys[axis == 1 ? end : (axis == 0 ? i : j)], z = zs[axis == 2 ? end : j];
                        vc.m_85982_(m, x, y, z).m_85950_(r, g, b, a)
                          .m_85977_(n, axis == 0 ? 1 : 0, axis == 1 ? 1 : 0, axis == 2 ? 1 : 0).m_5752_();
                    }
    }
}
