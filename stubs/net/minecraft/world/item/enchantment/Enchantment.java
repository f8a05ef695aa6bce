// Stand-in for the host's net.minecraft.world.item.enchantment.Enchantment (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.item.enchantment;

public class Enchantment {
    private final String id;

    public Enchantment(String id) { this.id = id; }

    /** "minecraft:<name>", the key EnchantmentHelper stores levels under. */
    public String getId() { return id; }

    @Override
    public String toString() { return id; }
}
