// Stand-in for the host's net.minecraft.nbt.CompoundTag (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.nbt;

public class CompoundTag {
}
