// Stand-in for the host's net.minecraft.world.item.Item (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> implements ItemLike {
    /** BY_BLOCK: filled by every BlockItem's constructor; Block's asItem can read it. */
    public static final Map<Block, Item> f_41373_ = new HashMap<>();
    @Nullable protected final CreativeModeTab f_41377_;
    private final int maxStackSize;
    private final int maxDamage;
    @Nullable private final FoodProperties foodProperties;
    @Nullable private final Item craftingRemainingItem;
    @Nullable private Object renderProperties;

    public Item(Properties properties) {
        this.f_41377_ = properties.category;
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
        this.foodProperties = properties.foodProperties;
        this.craftingRemainingItem = properties.craftingRemainingItem;
        if (net.minecraftforge.fml.loading.FMLEnvironment.dist == net.minecraftforge.api.distmarker.Dist.CLIENT)
            initializeClient(p -> this.renderProperties = p);
    }

    public Item m_5456_() { return this; }
    public int m_41459_() { return maxStackSize; }
    public int m_41462_() { return maxDamage; }
    public boolean m_41472_() { return foodProperties != null; }
    @Nullable public FoodProperties m_41473_() { return foodProperties; }
    public boolean m_41470_() { return craftingRemainingItem != null; }

    /** use: food is eaten at once (the stand-in has no use duration); anything else passes. */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Vanilla starts a use duration here and fails when the player cannot eat; this stub
        // finishes eating at once, even at full hunger.
        if (m_41472_()) {
            player.m_21008_(hand, m_5922_(stack, level, player));
            return InteractionResultHolder.m_19092_(player.m_21120_(hand), level.f_46443_);
        }
        return InteractionResultHolder.m_19098_(stack);
    }

    /** useOn */
    public InteractionResult m_6225_(UseOnContext context) { return InteractionResult.PASS; }

    /** finishUsingItem: food is eaten by the entity (nutrition, effects, one used up unless creative). */
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        return m_41472_() ? entity.m_5584_(level, stack) : stack;
    }

    /** appendHoverText */
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {}

    public Component m_7626_(ItemStack stack) { return new net.minecraft.network.chat.TranslatableComponent(m_5524_()); }

    /** getDescriptionId: "item.<namespace>.<path>" from the registry name. */
    public String m_5524_() {
        Object id = getRegistryName();
        return id == null ? "item.unregistered" : "item." + id.toString().replace(':', '.');
    }

    // Forge IForgeItem hooks
    public boolean hasContainerItem(ItemStack stack) { return m_41470_(); }
    public ItemStack getContainerItem(ItemStack stack) { return m_41470_() ? new ItemStack(craftingRemainingItem) : ItemStack.f_41583_; }
    public boolean canPerformAction(ItemStack stack, ToolAction action) { return false; }
    /** Forge calls this once on the client while the item is constructed. */
    public void initializeClient(java.util.function.Consumer<net.minecraftforge.client.IItemRenderProperties> consumer) {}
    @Nullable public Object getRenderPropertiesInternal() { return renderProperties; }
    /** -1: use the vanilla fuel value */
    public int getBurnTime(ItemStack stack, @Nullable net.minecraft.world.item.crafting.RecipeType<?> recipeType) { return -1; }

    /**
     * Vanilla returns only the path, e.g. "bread"; this stub keeps the namespace, giving
     * "minecraft:bread".
     */
    @Override
    public String toString() { Object id = getRegistryName(); return id == null ? super.toString() : id.toString(); }

    public static class Properties {
        CreativeModeTab category;
        int maxStackSize = 64;
        int maxDamage;
        FoodProperties foodProperties;
        /**
         * This stub's Properties has no craftRemainder setter, so the field stays null and every
         * item reports no container item, unlike vanilla.
         */
        Item craftingRemainingItem;

        /** tab */
        public Properties m_41491_(CreativeModeTab tab) { this.category = tab; return this; }
        /** stacksTo */
        public Properties m_41487_(int size) {
            if (maxDamage > 0) throw new RuntimeException("Unable to have damage AND stack.");
            this.maxStackSize = size; return this;
        }
        /** food */
        public Properties m_41489_(FoodProperties food) { this.foodProperties = food; return this; }
        /** durability */
        public Properties m_41503_(int damage) { this.maxDamage = damage; this.maxStackSize = 1; return this; }
    }
}
