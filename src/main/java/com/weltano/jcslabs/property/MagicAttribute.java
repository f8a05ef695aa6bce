package com.weltano.jcslabs.property;

import net.minecraft.util.IStringSerializable;

public enum MagicAttribute implements IStringSerializable
{
    NONE("none"),
    RUIN("ruin");

    private final String name;

    private MagicAttribute(String n) {
        name = n;
    }

    @Override
    public String func_176610_l() {
        return name;
    }
}
