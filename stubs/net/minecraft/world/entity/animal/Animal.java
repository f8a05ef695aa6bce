// Stand-in for the host's net.minecraft.world.entity.animal.Animal (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.AgeableMob;

public class Animal extends AgeableMob {
}
