// Stand-in for the host's net.minecraft.core.Direction (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.core;

public enum Direction implements net.minecraft.util.StringRepresentable {
    ;
}
