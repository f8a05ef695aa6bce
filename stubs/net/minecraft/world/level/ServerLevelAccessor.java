// Stand-in for the host's net.minecraft.world.level.ServerLevelAccessor (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.level;

public interface ServerLevelAccessor extends LevelAccessor {
}
