/*
 * A grass-covered slab that tracks a SNOWY flag from the block above, reverts to dirt_slab when
 * canBeGrass fails on a random tick, and otherwise spreads onto nearby dirt blocks and dirt_slab
 * blocks. The BonemealableBlock methods run in sequence: m_7370_ decides whether bonemeal applies,
 * m_5491_ always agrees, and m_7719_ scatters vegetation. m_7926_ must register SNOWY, since every
 * other method reads or sets it.
 */
package com.weltano.jcslabs.blocks;

import com.weltano.jcslabs.init.BlockInit;

import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.data.worldgen.placement.VegetationPlacements;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SnowLayerBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.configurations.RandomPatchConfiguration;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.lighting.LayerLightEngine;
import net.minecraftforge.common.ToolAction;

@SuppressWarnings("deprecation")
public class BlockGrassSlab extends SlabBlock implements BonemealableBlock
{
    /**
     * Registered in m_7926_, so every state of this block carries it.
     */
    public static final BooleanProperty SNOWY = BlockStateProperties.f_61451_;

    public BlockGrassSlab(BlockBehaviour.Properties properties)
    {
        super(properties);
        // Defaults SNOWY to false on top of the slab defaults set by super.
        m_49959_(m_49966_().m_61124_(SNOWY, Boolean.valueOf(false)));
    }

    public BlockState getToolModifiedState(BlockState state, UseOnContext context, ToolAction toolAction, boolean simulate)
    {
        // Tool actions are handled by the shared static helper in ModifiableSlabBlock.
        return ModifiableSlabBlock.getToolModifiedBlockState(state, context, toolAction, simulate);
    }

    /**
     * A BOTTOM slab always yields false, whatever is above; TOP or DOUBLE also needs the block
     * above to pass m_60795_.
     */
    public boolean m_7370_(BlockGetter getter, BlockPos pos, BlockState state, boolean unused)
    {
        return getter.m_8055_(pos.m_7494_()).m_60795_() && (state.m_61143_(SlabBlock.f_56353_) == SlabType.TOP || state.m_61143_(SlabBlock.f_56353_) == SlabType.DOUBLE);
    }

    public boolean m_5491_(Level level, Random random, BlockPos pos, BlockState state)
    {
        // Always true, so every accepted bonemeal call reaches m_7719_.
        return true;
    }

    @Override
    public void m_7719_(ServerLevel level, Random random, BlockPos pos, BlockState state)
    {
        BlockPos blockpos = pos.m_7494_();
        BlockState blockstate = Blocks.f_50034_.m_49966_();

        attempts:
        for(int i = 0; i < 128; ++i)
        {
            BlockPos blockpos1 = blockpos;
            // random walk over the top of this slab; later attempts wander further
            for(int j = 0; j < i/16; ++j)
            {
                // Each step moves -1..1 in x and z; y is (a-1)*b/2 with a, b in 0..2, which
                // truncates to -1 only for a=0, b=2 and to +1 only for a=2, b=2.
                blockpos1 = blockpos1.m_142082_(random.nextInt(3) - 1, (random.nextInt(3) - 1) * random.nextInt(3) / 2, random.nextInt(3) - 1);
                // The attempt is dropped if the walk leaves ground made of this slab or the spot
                // fails the m_60838_ check.
                if (!level.m_8055_(blockpos1.m_7495_()).m_60713_(this) || level.m_8055_(blockpos1).m_60838_(level, blockpos1))
                { continue attempts; }
            }
            BlockState iblockstate1 = level.m_8055_(blockpos1);
            // A spot already holding blockstate's block gets a 1-in-10 chance to run that block's
            // own bonemeal; the cast requires it to be BonemealableBlock.
            if (iblockstate1.m_60713_(blockstate.m_60734_()) && random.nextInt(10) == 0)
            { ((BonemealableBlock)blockstate.m_60734_()).m_7719_(level, random, blockpos1, iblockstate1); }
            if (iblockstate1.m_60795_())
            {
                Holder<PlacedFeature> holder;
                // One attempt in 8 uses the first feature listed by the biome at the spot,
                // skipping the attempt if there is none; the cast assumes a
                // RandomPatchConfiguration.
                if (random.nextInt(8) == 0)
                {
                    List<ConfiguredFeature<?, ?>> list = level.m_204166_(blockpos1).m_203334_().m_47536_().m_47815_();
                    if (list.isEmpty()) { continue; }
                    holder = ((RandomPatchConfiguration)list.get(0).f_65378_()).f_191304_();
                }
                else
                { holder = VegetationPlacements.f_195459_; }
                // Places the chosen feature at the spot with the same random source.
                holder.m_203334_().m_191782_(level, level.m_7726_().m_8481_(), random, blockpos1);
            }
        }
    }

    private static boolean canBeGrass(BlockState state, LevelReader getter, BlockPos pos)
    {
        BlockPos blockpos = pos.m_7494_();
        BlockState blockstate = getter.m_8055_(blockpos);
        // A snow layer whose f_56581_ value is 1 keeps grass regardless of light.
        if (blockstate.m_60713_(Blocks.f_50125_) && blockstate.m_61143_(SnowLayerBlock.f_56581_) == 1)
        { return true; }
        // A fluid above reporting 8 rules grass out; otherwise the light value from
        // LayerLightEngine must stay below getter.m_7469_().
        if (blockstate.m_60819_().m_76186_() == 8) return false;
        else
        {
            int i = LayerLightEngine.m_75667_(getter, state, pos, blockstate, blockpos, Direction.UP, blockstate.m_60739_(getter, blockpos));
            return i < getter.m_7469_();
        }
    }

    private static boolean canPropagate(BlockState state, LevelReader getter, BlockPos pos)
    {
        BlockPos blockpos = pos.m_7494_();
        // Adds to canBeGrass the rule that the fluid above must not carry FluidTags.f_13131_.
        return canBeGrass(state, getter, pos) && !getter.m_6425_(blockpos).m_205070_(FluidTags.f_13131_);
    }

    public void m_7455_(BlockState state, ServerLevel level, BlockPos pos, Random random)
    {
        if (!canBeGrass(state, level, pos))
        {
            // Without neighbours loaded, the slab stays as it is this tick.
            if (!level.isAreaLoaded(pos, 1)) return;
            // Copies both slab properties, so a TOP slab turns into a TOP dirt_slab.
            level.m_46597_(pos, BlockInit.dirt_slab.get().m_49966_().m_61124_(SlabBlock.f_56353_, state.m_61143_(SlabBlock.f_56353_)).m_61124_(SlabBlock.f_56354_, state.m_61143_(SlabBlock.f_56354_)));
        }
        else if (level.isAreaLoaded(pos, 3))
        {
            // Spreading needs a value of at least 9 above and a loaded radius of 3.
            if (level.m_46803_(pos.m_7494_()) >= 9)
            {
                BlockState blockstate = this.m_49966_();

                for(int i = 0; i < 4; ++i)
                {
                    // Targets lie within -1..1 in x and z and -3..+1 in y, so spreading can reach
                    // further down than up.
                    BlockPos blockpos = pos.m_142082_(random.nextInt(3) - 1, random.nextInt(5) - 3, random.nextInt(3) - 1);
                    BlockState otherState = level.m_8055_(blockpos);
                    // A full dirt block becomes a grass block. A dirt_slab keeps its own slab type.
                    if (otherState.m_60713_(Blocks.f_50493_))
                    {
                        // canPropagate is checked with this block's default state at the target
                        // position, not with the target's own state.
                        if (canPropagate(blockstate, level, blockpos))
                        { level.m_46597_(blockpos, Blocks.f_50440_.m_49966_().m_61124_(SNOWY, level.m_8055_(blockpos.m_7494_()).m_60713_(Blocks.f_50125_))); }
                    }
                    else if (otherState.m_60713_(BlockInit.dirt_slab.get()))
                    {
                        if (canPropagate(blockstate, level, blockpos))
                        { level.m_46597_(blockpos, blockstate.m_61124_(SlabBlock.f_56353_, otherState.m_61143_(SlabBlock.f_56353_)).m_61124_(SlabBlock.f_56354_, otherState.m_61143_(SlabBlock.f_56354_)).m_61124_(SNOWY, level.m_8055_(blockpos.m_7494_()).m_60713_(Blocks.f_50125_))); }
                    }
                }

            }
        }
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction dir, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos)
    {
        state = super.m_7417_(state, dir, neighborState, level, pos, neighborPos);
        // Only an update from above changes SNOWY; other directions run super a second time on the
        // already updated state.
        return (dir==Direction.UP)?state.m_61124_(SNOWY, isSnowySetting(neighborState)):super.m_7417_(state, dir, neighborState, level, pos, neighborPos);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context)
    {
        BlockState stateForPlacement = super.m_5573_(context);
        BlockState blockstate = context.m_43725_().m_8055_(context.m_8083_().m_7494_());
        // The placement state from super gets SNOWY from the block above the placement position.
        return stateForPlacement.m_61124_(SNOWY, isSnowySetting(blockstate));
    }

    private static boolean isSnowySetting(BlockState state)
    { return state.m_204336_(BlockTags.f_144279_); }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
    {
        super.m_7926_(builder);
        // Without SNOWY here, the constructor's m_61124_(SNOWY, ...) would throw
        // IllegalArgumentException.
        builder.m_61104_(new Property[]{SNOWY});
    }
}
