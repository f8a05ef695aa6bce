/*
 * Defines the shared "magicstate" property, which allows both NONE and RUIN.
 */
package com.weltano.jcslabs.property;

public class PropertyHolder {

    public static final MagicAttributeProperty MAGIC_ATTRIBUTE = MagicAttributeProperty.create("magicstate", MagicAttribute.NONE, MagicAttribute.RUIN);

}
