// Stand-in for the host's net.minecraft.world.entity.AgeableMob (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.entity;

import javax.annotation.Nullable;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public abstract class AgeableMob extends PathfinderMob {
    protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) { super(type, level); }

    @Nullable public abstract AgeableMob m_142606_(ServerLevel level, AgeableMob other);

    public static class AgeableMobGroupData implements SpawnGroupData {
        /**
         * Ignores shouldSpawnBaby, unlike Minecraft, which keeps it as the group's baby-spawn
         * flag.
         */
        public AgeableMobGroupData(boolean shouldSpawnBaby) { }
    }
}
