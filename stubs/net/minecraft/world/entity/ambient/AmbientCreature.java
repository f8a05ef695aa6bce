// Stand-in for the host's net.minecraft.world.entity.ambient.AmbientCreature (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.entity.ambient;

import net.minecraft.world.entity.Mob;

public class AmbientCreature extends Mob {
}
