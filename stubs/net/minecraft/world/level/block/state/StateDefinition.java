// Stand-in for the host's net.minecraft.world.level.block.state.StateDefinition (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.level.block.state;

import com.google.common.collect.ImmutableList;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.world.level.block.state.properties.Property;

/** Every combination of property values of one owner, built once. */
public class StateDefinition<O, S extends StateHolder<O, S>> {
    private final O owner;
    private final Map<String, Property<?>> properties = new LinkedHashMap<>();
    private final ImmutableList<S> states;

    public interface Factory<O, S> { S create(O owner, Map<Property<?>, Comparable<?>> values); }

    protected StateDefinition(O owner, Factory<O, S> factory, List<Property<?>> props) {
        this.owner = owner;
        List<Property<?>> sorted = new ArrayList<>(props);
        sorted.sort((a, b) -> a.m_61708_().compareTo(b.m_61708_()));
        for (Property<?> p : sorted) properties.put(p.m_61708_(), p);
        List<Map<Property<?>, Comparable<?>>> combos = new ArrayList<>();
        combos.add(new LinkedHashMap<>());
        for (Property<?> p : sorted) {
            List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<Property<?>, Comparable<?>> m : combos)
                for (Comparable<?> v : p.m_6908_()) {
                    Map<Property<?>, Comparable<?>> m2 = new LinkedHashMap<>(m);
                    m2.put(p, v);
                    next.add(m2);
                }
            combos = next;
        }
        Map<Map<Property<?>, Comparable<?>>, S> table = new HashMap<>();
        List<S> list = new ArrayList<>();
        for (Map<Property<?>, Comparable<?>> m : combos) {
            S s = factory.create(owner, m);
            s.table = table;
            table.put(m, s);
            list.add(s);
        }
        this.states = ImmutableList.copyOf(list);
    }

    public ImmutableList<S> m_61056_() { return states; }
    public S m_61090_() { return states.get(0); }

    public static class Builder<O, S extends StateHolder<O, S>> {
        private final O owner;
        private final List<Property<?>> props = new ArrayList<>();

        public Builder(O owner) { this.owner = owner; }

        /**
         * Only duplicate property names are rejected here, but Minecraft's builder also throws for
         * a property with fewer than two values and for names outside its allowed name pattern.
         */
        public Builder<O, S> m_61104_(Property<?>... properties) {
            for (Property<?> p : properties) {
                for (Property<?> q : props)
                    if (q.m_61708_().equals(p.m_61708_())) throw new IllegalArgumentException("Duplicate property " + p + " on " + owner);
                props.add(p);
            }
            return this;
        }

        public StateDefinition<O, S> m_61101_(Factory<O, S> factory) { return new StateDefinition<>(owner, factory, props); }
    }
}
