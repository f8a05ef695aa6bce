// Stand-in for the host's net.minecraft.world.item.alchemy.PotionUtils (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.item.alchemy;

public class PotionUtils {
}
