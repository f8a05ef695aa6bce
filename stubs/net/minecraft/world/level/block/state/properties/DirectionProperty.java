// Stand-in for the host's net.minecraft.world.level.block.state.properties.DirectionProperty (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.function.Predicate;

public class DirectionProperty extends EnumProperty<Direction> {
    protected DirectionProperty(String name, Collection<Direction> values) { super(name, Direction.class, values); }

    public static DirectionProperty m_156949_(String name, Direction... values) { return new DirectionProperty(name, Arrays.asList(values)); }
    public static DirectionProperty m_61546_(String name, Predicate<Direction> filter) {
        List<Direction> list = new ArrayList<>();
        for (Direction d : Direction.values()) if (filter.test(d)) list.add(d);
        return new DirectionProperty(name, list);
    }
    public static DirectionProperty m_61543_(String name, Collection<Direction> values) { return new DirectionProperty(name, values); }
}
