// Stand-in for the host's net.minecraft.world.level.ServerLevelAccessor (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.level;

import net.minecraft.server.level.ServerLevel;

public interface ServerLevelAccessor extends LevelAccessor {
    ServerLevel m_6018_();
}
