// Stand-in for the host's net.minecraft.world.damagesource.DamageSource (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    public final String f_19326_;           // msgId
    @Nullable private Entity direct, causing;

    public DamageSource(String msgId) { this.f_19326_ = msgId; }

    // thrown(projectile, owner)
    public static DamageSource m_19361_(Entity projectile, @Nullable Entity owner) {
        DamageSource s = new DamageSource("thrown");
        s.direct = projectile;
        s.causing = owner;
        return s;
    }

    @Override public String toString() { return "DamageSource(" + f_19326_ + ")"; }
}
