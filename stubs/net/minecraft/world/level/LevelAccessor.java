// Stand-in for the host's net.minecraft.world.level.LevelAccessor (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.level;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;

public interface LevelAccessor extends CommonLevelAccessor {
    boolean m_7731_(BlockPos pos, BlockState state, int flags);   // setBlock

    boolean m_7967_(Entity entity);                                // addFreshEntity

    void m_186460_(BlockPos pos, Block block, int delay);          // scheduleTick (block)

    void m_186469_(BlockPos pos, Fluid fluid, int delay);          // scheduleTick (fluid)

    void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch);

    void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz);
}
