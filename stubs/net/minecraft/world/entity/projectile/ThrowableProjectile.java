// Stand-in for the host's net.minecraft.world.entity.projectile.ThrowableProjectile (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Flies by its motion with gravity and drag. Each tick the path is walked in steps of at most 0.1 block: the first
 * entity (other than the owner) whose box holds a step point, or the first non-air block, is hit (m_6532_).
 */
public abstract class ThrowableProjectile extends Projectile {
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) { super(type, level); }

    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, double x, double y, double z, Level level) {
        this(type, level);
        m_6034_(x, y, z);
    }

    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, LivingEntity shooter, Level level) {
        this(type, shooter.m_20185_(), shooter.m_20186_() + shooter.m_20192_() - 0.1D, shooter.m_20189_(), level);
        m_5602_(shooter);
    }

    @Override protected void m_8097_() { }

    protected float m_7139_() { return 0.03F; }

    @Override public void m_8119_() {
        super.m_8119_();
        Vec3 from = m_20182_(), motion = m_20184_();
        HitResult hit = findHit(from, motion);
        if (hit != null) m_6532_(hit);
        if (m_146910_()) return;
        m_146884_(from.m_82549_(motion));
        m_20334_(motion.f_82479_ * 0.99D, motion.f_82480_ * 0.99D - m_7139_(), motion.f_82481_ * 0.99D);
    }

    private HitResult findHit(Vec3 from, Vec3 motion) {
        int steps = Math.max(1, (int) Math.ceil(motion.m_82553_() / 0.1D));
        for (int i = 1; i <= steps; i++) {
            Vec3 p = from.m_82549_(motion.m_82490_((double) i / steps));
            for (Entity e : f_19853_.m_6249_(this, m_142469_().m_82383_(p.m_82546_(from)), this::m_5603_))
                if (e.m_142469_().m_82390_(p)) return new EntityHitResult(e, p);
            BlockPos bp = new BlockPos((int) Math.floor(p.f_82479_), (int) Math.floor(p.f_82480_), (int) Math.floor(p.f_82481_));
            if (!f_19853_.m_8055_(bp).m_60795_()) return new BlockHitResult(p, face(motion), bp, false);
        }
        return null;
    }

    /** the side of a block that is met when moving along the motion's main axis */
    private static Direction face(Vec3 m) {
        double ax = Math.abs(m.f_82479_), ay = Math.abs(m.f_82480_), az = Math.abs(m.f_82481_);
        if (ay >= ax && ay >= az) return m.f_82480_ > 0 ? Direction.DOWN : Direction.UP;
        if (ax >= az) return m.f_82479_ > 0 ? Direction.WEST : Direction.EAST;
        return m.f_82481_ > 0 ? Direction.NORTH : Direction.SOUTH;
    }
}
