// Stand-in for the host's net.minecraft.world.level.ItemLike (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.level;

public interface ItemLike {
    /** asItem; Items answer themselves, blocks the BlockItem made for them (else AIR). Added by "items". */
    default net.minecraft.world.item.Item m_5456_() {
        return this instanceof net.minecraft.world.item.Item i ? i
                : net.minecraft.world.item.Item.f_41373_.getOrDefault(this, net.minecraft.world.item.Items.f_41852_);
    }
}
