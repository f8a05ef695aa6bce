// Stand-in for the host's net.minecraft.world.level.block.state.properties.DirectionProperty (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public class DirectionProperty extends EnumProperty<Direction> {
}
