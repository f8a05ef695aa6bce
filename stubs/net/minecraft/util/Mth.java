// Stand-in for the host's net.minecraft.util.Mth (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.util;

public class Mth {
}
