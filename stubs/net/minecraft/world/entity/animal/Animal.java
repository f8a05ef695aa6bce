// Stand-in for the host's net.minecraft.world.entity.animal.Animal (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class Animal extends AgeableMob {
    protected Animal(EntityType<? extends Animal> type, Level level) { super(type, level); }

    public boolean m_7848_(Animal other) { return false; }
}
