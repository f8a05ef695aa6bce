// Stand-in for the host's net.minecraft.world.entity.TamableAnimal (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.entity;

import net.minecraft.world.entity.animal.Animal;

public class TamableAnimal extends Animal {
}
