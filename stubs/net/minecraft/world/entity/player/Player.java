// Stand-in for the host's net.minecraft.world.entity.player.Player (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.entity.player;

import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stat;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** A player: inventory (main hand = selected hotbar slot), abilities (creative = f_35937_), sneaking via m_20260_. */
public class Player extends LivingEntity {
    public static final EntityType<Player> TYPE = EntityType.Builder.<Player>m_20704_(null, MobCategory.MISC).m_20699_(0.6F, 1.8F).m_20712_("minecraft:player");
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final net.minecraft.world.food.FoodData foodData = new net.minecraft.world.food.FoodData();
    public AbstractContainerMenu f_36096_; // containerMenu: the open menu, null when none

    public Player(Level level) { super(TYPE, level); }

    /** tick; as the host's rideTick, a sneaking rider on the server gets off its vehicle */
    @Override public void m_8119_() {
        if (!f_19853_.f_46443_ && m_6144_() && m_20159_()) { m_8127_(); m_20260_(false); }
        super.m_8119_();
    }

    public Inventory m_150109_() { return inventory; }
    public net.minecraft.world.food.FoodData m_36324_() { return foodData; }
    /** eat: the food level and saturation grow by the food's values, then the effects and the stack as for any living entity */
    @Override public ItemStack m_5584_(Level level, ItemStack stack) { foodData.m_38712_(stack.m_41720_(), stack); return super.m_5584_(level, stack); }
    public Abilities m_150110_() { return abilities; }
    public boolean m_7500_() { return abilities.f_35937_; }
    @Override public boolean m_5833_() { return false; }
    public boolean m_150108_() { return false; }
    @Override public SoundSource m_5720_() { return SoundSource.PLAYERS; }

    /** awardStat: accepted and dropped */
    public void m_36246_(Stat<?> stat) { }

    @Override public ItemStack m_6844_(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.m_36056_();
            case OFFHAND -> inventory.offhand.get(0);
            default -> inventory.armor.get(slot.ordinal() - 2);
        };
    }

    @Override public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.m_6836_(inventory.f_35977_, stack);
            case OFFHAND -> inventory.offhand.set(0, stack);
            default -> inventory.armor.set(slot.ordinal() - 2, stack);
        }
    }

    /** addItem: into the inventory; false if not all of it fitted. */
    public boolean m_36356_(ItemStack stack) { return inventory.m_36054_(stack); }

    /** drop: throws the stack as an ItemEntity from the eyes and adds it to the level. */
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        if (stack.m_41619_()) return null;
        ItemEntity e = new ItemEntity(f_19853_, m_20185_(), m_20186_() + m_20192_() - 0.3D, m_20189_(), stack);
        f_19853_.m_7967_(e);
        return e;
    }
}
