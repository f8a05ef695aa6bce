// Stand-in for the host's net.minecraft.world.item.DyeItem (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.item;

public class DyeItem extends Item {
    private final DyeColor dyeColor;

    public DyeItem(DyeColor color, Item.Properties properties) { super(properties); this.dyeColor = color; }

    /** getDyeColor */
    public DyeColor m_41089_() { return dyeColor; }
}
