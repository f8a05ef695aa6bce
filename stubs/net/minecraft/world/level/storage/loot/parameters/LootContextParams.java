// Stand-in for the host's net.minecraft.world.level.storage.loot.parameters.LootContextParams (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParams {
}
