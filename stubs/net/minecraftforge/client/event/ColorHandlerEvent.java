// Stand-in for the host's net.minecraftforge.client.event.ColorHandlerEvent (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraftforge.client.event;

import net.minecraft.client.Minecraft;
import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.color.item.ItemColors;
import net.minecraftforge.eventbus.api.Event;

/** Posted on the mod bus; the no-argument constructors use the client's colour registries. */
public class ColorHandlerEvent extends Event {
    public static class Block extends ColorHandlerEvent {
        private final BlockColors blockColors;

        public Block(BlockColors blockColors) { this.blockColors = blockColors; }
        public Block() { this(Minecraft.m_91087_().getBlockColors()); }

        public BlockColors getBlockColors() { return blockColors; }
    }

    public static class Item extends ColorHandlerEvent {
        private final ItemColors itemColors;
        private final BlockColors blockColors;

        public Item(ItemColors itemColors, BlockColors blockColors) { this.itemColors = itemColors; this.blockColors = blockColors; }
        public Item() { this(Minecraft.m_91087_().getItemColors(), Minecraft.m_91087_().getBlockColors()); }

        public ItemColors getItemColors() { return itemColors; }
        public BlockColors getBlockColors() { return blockColors; }
    }
}
