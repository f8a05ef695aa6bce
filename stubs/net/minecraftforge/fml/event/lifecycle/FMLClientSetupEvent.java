// Stand-in for the host's net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {
}
