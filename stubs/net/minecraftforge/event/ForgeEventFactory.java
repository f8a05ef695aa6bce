// Stand-in for the host's net.minecraftforge.event.ForgeEventFactory (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraftforge.event;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** The mod subscribes to none of these events, so they are answered directly: nothing cancels. */
public class ForgeEventFactory {
    /** true when brewing was cancelled */
    public static boolean onPotionAttemptBrew(NonNullList<ItemStack> stacks) { return false; }
    public static void onPotionBrewed(NonNullList<ItemStack> brewingItemStacks) {}
    /** true when taming was cancelled */
    public static boolean onAnimalTame(Animal animal, Player tamer) { return false; }
}
