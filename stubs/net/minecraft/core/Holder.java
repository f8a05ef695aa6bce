// Stand-in for the host's net.minecraft.core.Holder (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.core;

public class Holder<T> {
}
