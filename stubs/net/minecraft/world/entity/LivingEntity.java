// Stand-in for the host's net.minecraft.world.entity.LivingEntity (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;

/** Health, effects and equipment (hands); moves each tick by its motion vector (no gravity, no collisions). */
public abstract class LivingEntity extends Entity {
    private float health;
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        health = m_21233_();
    }

    public static AttributeSupplier.Builder m_21183_() {
        return new AttributeSupplier.Builder().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22279_);
    }

    /** Base value from what EntityAttributeCreationEvent recorded for this type, else the attribute's default. */
    public double m_21133_(Attribute a) {
        AttributeSupplier s = EntityAttributeCreationEvent.ATTRIBUTES.get(m_6095_());
        return s != null && s.m_22258_(a) ? s.m_22245_(a) : a.m_22082_();
    }

    @Override protected void m_8097_() { }
    @Override public Packet<?> m_5654_() { return null; }

    @Override public void m_8119_() {
        super.m_8119_();
        m_8107_();
    }

    /** aiStep: ticks down effects and moves by the motion vector. */
    public void m_8107_() {
        effects.values().removeIf(e -> !e.m_19552_(this, () -> { }));
        Vec3 m = m_20184_();
        // Applies the full motion each tick with no gravity or friction. Minecraft's travel step
        // applies both and then scales the motion down.
        if (!m_20159_()) m_6478_(MoverType.SELF, m);
    }

    // ---- health
    public float m_21223_() { return health; }
    public void m_21153_(float h) { health = Math.max(0, Math.min(h, m_21233_())); }
    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }
    public boolean m_21224_() { return health <= 0; }
    @Override public boolean m_6084_() { return !m_146910_() && health > 0; }

    /**
     * No hurt cooldown, armour or effect reduction here. Minecraft ignores repeat hits during
     * invulnerability ticks and lowers damage by armour.
     */
    @Override public boolean m_6469_(DamageSource source, float amount) {
        if (m_6673_(source) || m_21224_()) return false;
        m_21153_(health - amount);
        if (health <= 0) m_6667_(source);
        return true;
    }

    /** die */
    public void m_6667_(DamageSource source) { m_142687_(RemovalReason.KILLED); }
    protected int m_5639_(float distance, float multiplier) { return 0; }
    public boolean m_21254_() { return false; }

    // ---- effects
    public boolean m_7292_(MobEffectInstance e) { effects.put(e.m_19544_(), e); return true; }
    public MobEffectInstance m_21124_(MobEffect e) { return effects.get(e); }

    /** eat: applies the food's effects, each by its chance, and uses one up (not for a creative player). */
    public ItemStack m_5584_(Level level, ItemStack stack) {
        net.minecraft.world.food.FoodProperties food = stack.m_41720_().m_41473_();
        if (food != null && !level.f_46443_) for (Map.Entry<MobEffectInstance, Float> e : food.m_38749_())
            if (level.f_46441_.nextFloat() < e.getValue()) m_7292_(new MobEffectInstance(e.getKey().m_19544_(), e.getKey().m_19557_(), e.getKey().m_19564_()));
        if (!(this instanceof net.minecraft.world.entity.player.Player p && p.m_150110_().f_35937_)) stack.m_41774_(1);
        return stack;
    }

    // ---- equipment and hands
    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    public ItemStack m_21120_(InteractionHand hand) { return m_6844_(slotOf(hand)); }
    public void m_21008_(InteractionHand hand, ItemStack stack) { m_8061_(slotOf(hand), stack); }
    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }
    private static EquipmentSlot slotOf(InteractionHand hand) { return hand == InteractionHand.OFF_HAND ? EquipmentSlot.OFFHAND : EquipmentSlot.MAINHAND; }

    // ---- riding: a rider leaving is put where the vehicle says
    @Override public void m_8127_() {
        Entity v = m_20202_();
        super.m_8127_();
        if (v != null && m_20202_() == null) m_146884_(v.m_7688_(this));
    }

    @Override protected void m_7380_(CompoundTag tag) { tag.m_128350_("Health", health); }
    @Override protected void m_7378_(CompoundTag tag) { if (tag.m_128441_("Health")) health = tag.m_128457_("Health"); }
}
