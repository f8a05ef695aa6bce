// Stand-in for the host's net.minecraft.world.item.FlintAndSteelItem (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.item;

/** Only its type matters to the mod (blocks check instanceof and light themselves). */
public class FlintAndSteelItem extends Item {
    public FlintAndSteelItem(Item.Properties properties) { super(properties); }
}
