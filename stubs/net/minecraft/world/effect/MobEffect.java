// Stand-in for the host's net.minecraft.world.effect.MobEffect (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.effect;

public class MobEffect {
    private final String name;

    protected MobEffect(String name) { this.name = name; }

    @Override public String toString() { return name; }
}
