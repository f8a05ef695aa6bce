// Stand-in for the host's net.minecraft.advancements.CriteriaTriggers (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.advancements;

public class CriteriaTriggers {
}
