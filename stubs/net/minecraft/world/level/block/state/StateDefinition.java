// Stand-in for the host's net.minecraft.world.level.block.state.StateDefinition (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.level.block.state;

public class StateDefinition<O, S> {
}
