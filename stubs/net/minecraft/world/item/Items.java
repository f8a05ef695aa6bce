// Stand-in for the host's net.minecraft.world.item.Items (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

/** Vanilla items the mod names, as real instances registered as "minecraft:<name>" on class init. */
public class Items {
    public static final Item f_41852_ = reg("air", new Item(new Item.Properties()));
    public static final Item f_42329_ = reg("dirt", new BlockItem(Blocks.f_50493_, new Item.Properties()));
    public static final Item f_41910_ = reg("kelp", new Item(new Item.Properties()));
    public static final Item f_42399_ = reg("bowl", new Item(new Item.Properties()));
    /**
     * No item here gets food properties, so bread, meats, fish, potatoes, dried kelp and this soup
     * are not edible, unlike vanilla.
     */
    public static final Item f_42734_ = reg("beetroot_soup", new Item(new Item.Properties().m_41487_(1)));
    /**
     * Seeds, potato, kelp and nether wart are plain Items in this stub, so using them places no
     * crop; vanilla makes them block items.
     */
    public static final Item f_42404_ = reg("wheat_seeds", new Item(new Item.Properties()));
    public static final Item f_42577_ = reg("pumpkin_seeds", new Item(new Item.Properties()));
    public static final Item f_42578_ = reg("melon_seeds", new Item(new Item.Properties()));
    public static final Item f_42733_ = reg("beetroot_seeds", new Item(new Item.Properties()));
    public static final Item f_42405_ = reg("wheat", new Item(new Item.Properties()));
    public static final Item f_42406_ = reg("bread", new Item(new Item.Properties()));
    public static final Item f_42409_ = reg("flint_and_steel", new FlintAndSteelItem(new Item.Properties().m_41503_(64)));
    public static final Item f_42413_ = reg("coal", new Item(new Item.Properties()));
    public static final Item f_42414_ = reg("charcoal", new Item(new Item.Properties()));
    public static final Item f_42485_ = reg("porkchop", new Item(new Item.Properties()));
    public static final Item f_42486_ = reg("cooked_porkchop", new Item(new Item.Properties()));
    /**
     * The book items are plain Items with vanilla's stack sizes, but none of vanilla's book
     * behaviour on use.
     */
    public static final Item f_42517_ = reg("book", new Item(new Item.Properties()));
    public static final Item f_42614_ = reg("writable_book", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42615_ = reg("written_book", new Item(new Item.Properties().m_41487_(16)));
    public static final Item f_42690_ = reg("enchanted_book", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42750_ = reg("knowledge_book", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42526_ = reg("cod", new Item(new Item.Properties()));
    public static final Item f_42527_ = reg("salmon", new Item(new Item.Properties()));
    public static final Item f_42530_ = reg("cooked_cod", new Item(new Item.Properties()));
    public static final Item f_42531_ = reg("cooked_salmon", new Item(new Item.Properties()));
    public static final Item f_42532_ = reg("ink_sac", new Item(new Item.Properties()));
    public static final Item f_151056_ = reg("glow_ink_sac", new Item(new Item.Properties()));
    public static final Item f_42501_ = reg("sugar", new Item(new Item.Properties()));
    public static final Item f_42576_ = reg("dried_kelp", new Item(new Item.Properties()));
    public static final Item f_42579_ = reg("beef", new Item(new Item.Properties()));
    public static final Item f_42580_ = reg("cooked_beef", new Item(new Item.Properties()));
    public static final Item f_42581_ = reg("chicken", new Item(new Item.Properties()));
    public static final Item f_42582_ = reg("cooked_chicken", new Item(new Item.Properties()));
    public static final Item f_42588_ = reg("nether_wart", new Item(new Item.Properties()));
    public static final Item f_42589_ = reg("potion", new PotionItem(new Item.Properties().m_41487_(1)));
    public static final Item f_42590_ = reg("glass_bottle", new Item(new Item.Properties()));
    public static final Item f_42593_ = reg("blaze_powder", new Item(new Item.Properties()));
    public static final Item f_42620_ = reg("potato", new Item(new Item.Properties()));
    public static final Item f_42674_ = reg("baked_potato", new Item(new Item.Properties()));
    public static final Item f_42658_ = reg("mutton", new Item(new Item.Properties()));
    public static final Item f_42659_ = reg("cooked_mutton", new Item(new Item.Properties()));
    public static final Item f_42697_ = reg("rabbit", new Item(new Item.Properties()));
    public static final Item f_42698_ = reg("cooked_rabbit", new Item(new Item.Properties()));
    public static final Item f_42387_ = reg("iron_hoe", new HoeItem(new Item.Properties().m_41503_(250)));
    public static final Item f_42384_ = reg("iron_shovel", new ShovelItem(new Item.Properties().m_41503_(250)));
    public static final Item f_42499_ = reg("bone_meal", new BoneMealItem(new Item.Properties()));

    private static Item reg(String name, Item item) {
        item.setRegistryName("minecraft:" + name);
        ForgeRegistries.ITEMS.register(item);
        return item;
    }
}
