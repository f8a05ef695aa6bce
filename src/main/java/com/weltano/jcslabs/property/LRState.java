/*
 * Two-valued block property whose serialized name and toString are both the lowercase name given
 * to each constant, "left" or "right".
 */
package com.weltano.jcslabs.property;

import net.minecraft.util.StringRepresentable;

public enum LRState implements StringRepresentable {
    LEFT("left"),
    RIGHT("right");

    private final String name;

    LRState(String name) {
        this.name = name;
    }

    public String toString()
    {
        return this.name;
    }

    @Override
    public String m_7912_() {
        return this.name;
    }
}
