// Stand-in for the host's net.minecraft.world.entity.PathfinderMob (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class PathfinderMob extends Mob {
    protected PathfinderMob(EntityType<? extends PathfinderMob> type, Level level) { super(type, level); }
}
