// Stand-in for the host's net.minecraft.network.syncher.EntityDataAccessor (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.network.syncher;

public class EntityDataAccessor<T> {
}
