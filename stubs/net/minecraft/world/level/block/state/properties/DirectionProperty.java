// Stand-in for the host's net.minecraft.world.level.block.state.properties.DirectionProperty (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

import java.util.Arrays;
import java.util.Collection;

public class DirectionProperty extends EnumProperty<Direction> {
    protected DirectionProperty(String name, Collection<Direction> values) { super(name, Direction.class, values); }

    public static DirectionProperty m_156949_(String name, Direction... values) { return new DirectionProperty(name, Arrays.asList(values)); }
}
