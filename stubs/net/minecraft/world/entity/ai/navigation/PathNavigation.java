// Stand-in for the host's net.minecraft.world.entity.ai.navigation.PathNavigation (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** No path finding: moveTo heads the mob in a straight line to the target, one step per tick. */
public class PathNavigation {
    protected final Mob f_26494_;
    protected final Level f_26495_;
    private Vec3 target;
    private double speed;
    private boolean canFloat;

    public PathNavigation(Mob mob, Level level) { this.f_26494_ = mob; this.f_26495_ = level; }

    public boolean m_26519_(double x, double y, double z, double speedModifier) {
        target = new Vec3(x, y, z);
        speed = speedModifier;
        return true;
    }

    public void m_26573_() {
        if (target != null) f_26494_.m_20334_(0, 0, 0);
        target = null;
    }

    public void m_7638_() {
        if (target == null) return;
        Vec3 d = target.m_82546_(f_26494_.m_20182_());
        double len = d.m_82553_();
        double step = speed * f_26494_.m_21133_(Attributes.f_22279_);
        if (len <= Math.max(step, 1.0E-3)) {
            f_26494_.m_6034_(target.f_82479_, target.f_82480_, target.f_82481_);
            m_26573_();
            return;
        }
        f_26494_.m_20256_(d.m_82490_(step / len));
        f_26494_.m_146922_((float) (Math.atan2(d.f_82481_, d.f_82479_) * 180.0D / Math.PI) - 90.0F);
    }

    public void m_7008_(boolean b) { canFloat = b; }
}
