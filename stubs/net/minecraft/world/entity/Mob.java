// Stand-in for the host's net.minecraft.world.entity.Mob (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.pathfinder.BlockPathTypes;

/** Mob: navigation (straight line) and move control made in the constructor, target, interaction via m_6071_. */
public abstract class Mob extends LivingEntity {
    protected MoveControl f_21342_;
    protected PathNavigation f_21344_;
    private LivingEntity target;
    private boolean canPickUpLoot;
    private final Map<BlockPathTypes, Float> pathfindingMalus = new HashMap<>();

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        f_21342_ = new MoveControl(this);
        f_21344_ = m_6037_(level);
        m_8099_();
    }

    public static AttributeSupplier.Builder m_21552_() {
        return LivingEntity.m_21183_().m_22266_(Attributes.f_22277_);
    }

    protected void m_8099_() { }
    protected PathNavigation m_6037_(Level level) { return new PathNavigation(this, level); }
    public PathNavigation m_21573_() { return f_21344_; }

    @Override public void m_8107_() {
        if (!f_19853_.f_46443_) {
            // Only navigation and move control run here. Minecraft's server step also ticks goal
            // selectors, sensing, and the look and jump controls.
            f_21344_.m_7638_();
            f_21342_.m_8126_();
        }
        super.m_8107_();
    }

    @Nullable public LivingEntity m_5448_() { return target; }
    public void m_21553_(boolean b) { canPickUpLoot = b; }
    public void m_21441_(BlockPathTypes t, float malus) { pathfindingMalus.put(t, malus); }

    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason,
                                  @Nullable SpawnGroupData data, @Nullable CompoundTag tag) {
        // Returns the data untouched. Minecraft's version also adds a random follow-range bonus
        // and may make the mob left-handed.
        return data;
    }

    /** interact: right-click by a player goes to m_6071_. */
    @Override public InteractionResult m_6096_(Player player, InteractionHand hand) {
        return m_6084_() ? m_6071_(player, hand) : InteractionResult.PASS;
    }

    protected InteractionResult m_6071_(Player player, InteractionHand hand) { return InteractionResult.PASS; }
}
