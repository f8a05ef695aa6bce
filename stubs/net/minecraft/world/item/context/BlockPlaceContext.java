// Stand-in for the host's net.minecraft.world.item.context.BlockPlaceContext (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.item.context;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

/** Placement target: the clicked block itself when it can be replaced (e.g. a half slab), else its neighbour on the clicked face. */
public class BlockPlaceContext extends UseOnContext {
    private final BlockPos relativePos;
    protected boolean f_43628_ = true;

    public BlockPlaceContext(Player player, InteractionHand hand, ItemStack stack, BlockHitResult hit) {
        this(player.f_19853_, player, hand, stack, hit);
    }

    public BlockPlaceContext(UseOnContext context) {
        this(context.m_43725_(), context.m_43723_(), context.m_43724_(), context.m_43722_(), context.m_43718_());
    }

    public BlockPlaceContext(Level level, @Nullable Player player, InteractionHand hand, ItemStack stack, BlockHitResult hit) {
        super(level, player, hand, stack, hit);
        this.relativePos = hit.m_82425_().m_142300_(hit.m_82434_());
        this.f_43628_ = level.m_8055_(hit.m_82425_()).m_60629_(this);
    }

    @Override
    public BlockPos m_8083_() { return f_43628_ ? super.m_8083_() : relativePos; }
    /** canPlace */
    public boolean m_7059_() { return f_43628_ || m_43725_().m_8055_(m_8083_()).m_60629_(this); }
    /** replacingClickedOnBlock */
    public boolean m_7058_() { return f_43628_; }

    /** getNearestLookingDirection: the axis direction closest to where the player looks (NORTH without a player). */
    public Direction m_7820_() { return m_6232_()[0]; }

    /** getNearestLookingDirections: all six, nearest first. */
    public Direction[] m_6232_() {
        Player p = m_43723_();
        Direction[] all = Direction.values().clone();
        if (p == null) { java.util.Arrays.sort(all, java.util.Comparator.comparingInt(d -> d == Direction.NORTH ? 0 : 1)); return all; }
        double yaw = Math.toRadians(p.m_146908_()), pitch = Math.toRadians(p.m_146909_());
        double x = -Math.sin(yaw) * Math.cos(pitch), y = -Math.sin(pitch), z = Math.cos(yaw) * Math.cos(pitch);
        java.util.Arrays.sort(all, java.util.Comparator.comparingDouble(d -> -dot(d, x, y, z)));
        return all;
    }

    private static double dot(Direction d, double x, double y, double z) {
        switch (d) {
            case DOWN: return -y;
            case UP: return y;
            case NORTH: return -z;
            case SOUTH: return z;
            case WEST: return -x;
            default: return x;
        }
    }
}
