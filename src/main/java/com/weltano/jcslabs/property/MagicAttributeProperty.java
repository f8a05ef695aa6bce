/*
 * Enum property over MagicAttribute values, where every factory overload ends in the collection
 * form, which only calls the constructor.
 */
package com.weltano.jcslabs.property;

import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.Collection;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.minecraft.world.level.block.state.properties.EnumProperty;

public class MagicAttributeProperty extends EnumProperty<MagicAttribute>  {

    public MagicAttributeProperty(String name, Collection<MagicAttribute> values) {
        super(name, MagicAttribute.class, values);
    }
    public static MagicAttributeProperty create(String name, Predicate<MagicAttribute> filter)
    {
        // Keeps the constants that pass the filter in declaration order, so a -> a != NONE yields
        // only RUIN.
        return create(name, Arrays.stream(MagicAttribute.values()).filter(filter).collect(Collectors.toList()));
    }
    public static MagicAttributeProperty create(String name, MagicAttribute... values)
    {
        // Copies the varargs into a mutable list before delegating.
        return create(name, Lists.newArrayList(values));
    }
    public static MagicAttributeProperty create(String name, Collection<MagicAttribute> values)
    {
        return new MagicAttributeProperty(name, values);
    }
}
