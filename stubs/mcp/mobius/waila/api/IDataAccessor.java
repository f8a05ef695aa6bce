// Stand-in for the host's mcp.mobius.waila.api.IDataAccessor (Minecraft 1.18.2 / Forge); only what the mod calls.
package mcp.mobius.waila.api;

import net.minecraft.world.level.block.entity.BlockEntity;

// What is looked at; one abstract method, so a test can pass `() -> blockEntity`.
public interface IDataAccessor {
    BlockEntity getBlockEntity();
}
