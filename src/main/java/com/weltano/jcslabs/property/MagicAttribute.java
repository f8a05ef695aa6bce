/*
 * Two constants, each storing a lowercase string that m_7912_ returns, for example "ruin" for
 * RUIN.
 */
package com.weltano.jcslabs.property;

import net.minecraft.util.StringRepresentable;

public enum MagicAttribute implements StringRepresentable
{
    NONE("none"),
    RUIN("ruin");

    private final String name;

    private MagicAttribute(String n) {
        name = n;
    }

    @Override
    public String m_7912_() {
        return name;
    }
}
