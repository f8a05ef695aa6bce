// Stand-in for the host's net.minecraft.world.entity.projectile.Projectile (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.entity.projectile;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/** Owner, shooting and the hit hooks (m_6532_ dispatches to m_5790_ / m_8060_). */
public abstract class Projectile extends Entity {
    @Nullable private UUID ownerUUID;
    @Nullable private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }

    public void m_5602_(@Nullable Entity owner) {
        this.owner = owner;
        this.ownerUUID = owner == null ? null : owner.m_142081_();
    }

    /**
     * Gives only the held entity, null after m_7378_ until m_5602_; the game looks the owner up by
     * the saved UUID on the server.
     */
    @Nullable public Entity m_37282_() { return owner; }

    /** shoot: along (x, y, z) at the given speed, spread by inaccuracy. */
    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3 d = new Vec3(x, y, z).m_82541_();
        d = d.m_82520_(f_19796_.nextGaussian() * 0.0075D * inaccuracy, f_19796_.nextGaussian() * 0.0075D * inaccuracy,
                f_19796_.nextGaussian() * 0.0075D * inaccuracy).m_82490_(velocity);
        m_20256_(d);
        m_146922_((float) (Math.atan2(d.f_82479_, d.f_82481_) * 180.0D / Math.PI));
        m_146926_((float) (Math.atan2(d.f_82480_, d.m_165924_()) * 180.0D / Math.PI));
    }

    /** shootFromRotation: in the direction the shooter looks (angles in degrees), plus the shooter's motion. */
    public void m_37251_(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {
        double r = Math.PI / 180.0D;
        double x = -Math.sin(yRot * r) * Math.cos(xRot * r);
        double y = -Math.sin((xRot + roll) * r);
        double z = Math.cos(yRot * r) * Math.cos(xRot * r);
        m_6686_(x, y, z, velocity, inaccuracy);
        Vec3 m = shooter.m_20184_();
        m_20256_(m_20184_().m_82520_(m.f_82479_, shooter.m_20096_() ? 0.0D : m.f_82480_, m.f_82481_));
    }

    /**
     * The game lets the owner be hit after the projectile has left it; this stub always skips the
     * owner and any projectile.
     */
    protected boolean m_5603_(Entity target) {
        return !target.m_5833_() && target.m_6084_() && target != owner && !(target instanceof Projectile);
    }

    protected void m_6532_(HitResult result) {
        if (result.m_6662_() == HitResult.Type.ENTITY) m_5790_((EntityHitResult) result);
        else if (result.m_6662_() == HitResult.Type.BLOCK) m_8060_((BlockHitResult) result);
    }

    protected void m_5790_(EntityHitResult result) { }
    protected void m_8060_(BlockHitResult result) { }

    @Override public Packet<?> m_5654_() { return null; }

    @Override protected void m_7380_(CompoundTag tag) { if (ownerUUID != null) tag.m_128359_("Owner", ownerUUID.toString()); }
    @Override protected void m_7378_(CompoundTag tag) { if (tag.m_128441_("Owner")) ownerUUID = UUID.fromString(tag.m_128461_("Owner")); }
}
