// Stand-in for the host's net.minecraft.world.level.block.state.BlockBehaviour (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class BlockBehaviour extends ForgeRegistryEntry<Block> {
}
