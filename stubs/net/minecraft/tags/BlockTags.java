// Stand-in for the host's net.minecraft.tags.BlockTags (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
    public static final TagKey<Block> f_13076_ = new TagKey<>(new ResourceLocation("fire"));
    public static final TagKey<Block> f_144279_ = new TagKey<>(new ResourceLocation("snow"));
    public static final TagKey<Block> f_144274_ = new TagKey<>(new ResourceLocation("dirt"));
}
