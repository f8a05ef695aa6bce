// Stand-in for the host's net.minecraft.world.level.storage.loot.parameters.LootContextParams (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;

public class LootContextParams {
    public static final LootContextParam<Vec3> f_81460_ = p("origin");
    public static final LootContextParam<BlockEntity> f_81462_ = p("block_entity");
    public static final LootContextParam<ItemStack> f_81463_ = p("tool");

    private static <T> LootContextParam<T> p(String name) { return new LootContextParam<>(new ResourceLocation("minecraft", name)); }
}
