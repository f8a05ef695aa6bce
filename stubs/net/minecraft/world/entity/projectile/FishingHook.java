// Stand-in for the host's net.minecraft.world.entity.projectile.FishingHook (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** A fishing bobber; it stays where it is put (no physics). */
public class FishingHook extends Projectile {
    public static final EntityType<FishingHook> TYPE = EntityType.Builder.<FishingHook>m_20704_(FishingHook::new, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20712_("minecraft:fishing_bobber");

    public FishingHook(EntityType<? extends FishingHook> type, Level level) { super(type, level); }

    public FishingHook(Player player, Level level, int luck, int lureSpeed) {
        this(TYPE, level);
        m_5602_(player);
        m_6034_(player.m_20185_(), player.m_20186_() + player.m_20192_(), player.m_20189_());
    }

    @Override protected void m_8097_() { }

    @Nullable public Player m_37168_() { return m_37282_() instanceof Player p ? p : null; }
}
