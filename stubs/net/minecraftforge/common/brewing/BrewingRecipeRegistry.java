// Stand-in for the host's net.minecraftforge.common.brewing.BrewingRecipeRegistry (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraftforge.common.brewing;

public class BrewingRecipeRegistry {
}
