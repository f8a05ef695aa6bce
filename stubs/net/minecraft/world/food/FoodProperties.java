// Stand-in for the host's net.minecraft.world.food.FoodProperties (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.food;

public class FoodProperties {
}
