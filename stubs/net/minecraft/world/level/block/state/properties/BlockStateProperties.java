// Stand-in for the host's net.minecraft.world.level.block.state.properties.BlockStateProperties (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.level.block.state.properties;

public class BlockStateProperties {
}
