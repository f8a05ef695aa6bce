// Stand-in for the host's net.minecraft.world.item.crafting.RecipeType (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.item.crafting;

public interface RecipeType<T> {
    /** SMELTING */
    RecipeType<Object> f_44111_ = new RecipeType<>() { public String toString() { return "smelting"; } };
}
