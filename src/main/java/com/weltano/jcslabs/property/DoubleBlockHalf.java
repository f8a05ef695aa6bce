/*
 * Two-valued block property, START and END, serialized as "start" and "end", with getOpposite
 * swapping the two.
 */
package com.weltano.jcslabs.property;

import net.minecraft.util.StringRepresentable;

public enum DoubleBlockHalf implements StringRepresentable {
    START,
    END;

    public String toString()
    {
        return m_7912_();
    }

    public String m_7912_()
    {
        return this == START ? "start" : "end";
    }

    public DoubleBlockHalf getOpposite() {
        if (this == START)
            return END;
        return START;
    }
}
