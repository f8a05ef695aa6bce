// Stand-in for the host's net.minecraftforge.eventbus.api.EventPriority (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraftforge.eventbus.api;

public enum EventPriority { HIGHEST, HIGH, NORMAL, LOW, LOWEST }
