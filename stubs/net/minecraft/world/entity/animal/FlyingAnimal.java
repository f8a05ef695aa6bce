// Stand-in for the host's net.minecraft.world.entity.animal.FlyingAnimal (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.entity.animal;

public interface FlyingAnimal {
    boolean m_142592_();
}
