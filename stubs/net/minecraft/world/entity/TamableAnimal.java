// Stand-in for the host's net.minecraft.world.entity.TamableAnimal (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.entity;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** Tame flag and owner id as plain fields; the owner is saved under "Owner". */
public abstract class TamableAnimal extends Animal {
    @Nullable private UUID owner;
    private boolean tame;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) { super(type, level); }

    public boolean m_21824_() { return tame; }
    public void m_7105_(boolean tame) { this.tame = tame; }
    public void m_21828_(Player player) { m_7105_(true); m_21816_(player.m_142081_()); }
    public void m_21816_(@Nullable UUID id) { owner = id; }
    public boolean m_21830_(LivingEntity e) { return e != null && e.m_142081_().equals(owner); }

    @Override protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        if (owner != null) tag.m_128359_("Owner", owner.toString());
    }

    @Override protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128441_("Owner")) { owner = UUID.fromString(tag.m_128461_("Owner")); tame = true; }
    }
}
