// Stand-in for the host's net.minecraft.world.item.alchemy.Potions (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.item.alchemy;

/** A few vanilla potions as plain data (colours as the host shows them). */
public class Potions {
    public static final Potion f_43598_ = new Potion("empty", 0xF800F8, null, 0, 0);
    public static final Potion f_43599_ = new Potion("water", 0x385DC6, null, 0, 0);
    public static final Potion f_43600_ = new Potion("mundane", 0x385DC6, null, 0, 0);
    public static final Potion f_43602_ = new Potion("awkward", 0x385DC6, null, 0, 0);
    public static final Potion f_43612_ = new Potion("swiftness", 0x7CAFC6, "speed", 3600, 0);
}
