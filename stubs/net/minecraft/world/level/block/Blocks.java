// Stand-in for the host's net.minecraft.world.level.block.Blocks (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.material.MaterialColor;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.state.properties.WoodType;

/** Vanilla blocks the mod names, as real instances registered as "minecraft:<name>" on class init. */
public class Blocks {
    public static final Block f_50016_ = reg("air", new AirBlock(Properties.m_60939_(Material.f_76296_).m_60910_().m_60993_().m_60996_()));
    public static final Block f_50069_ = reg("stone", new Block(Properties.m_60944_(Material.f_76278_, MaterialColor.f_76409_).m_60999_().m_60913_(1.5F, 6.0F)));
    public static final Block f_50222_ = reg("stone_bricks", new Block(Properties.m_60939_(Material.f_76278_).m_60999_().m_60913_(1.5F, 6.0F)));
    public static final Block f_50440_ = reg("grass_block", new GrassBlock(Properties.m_60939_(Material.f_76315_).m_60977_().m_60978_(0.6F).m_60918_(SoundType.f_56740_)));
    public static final Block f_50493_ = reg("dirt", new Block(Properties.m_60944_(Material.f_76314_, MaterialColor.f_76408_).m_60978_(0.5F).m_60918_(SoundType.f_56739_)));
    public static final Block f_50034_ = reg("grass", new TallGrassBlock(Properties.m_60939_(Material.f_76302_).m_60910_().m_60966_().m_60918_(SoundType.f_56740_)));
    /**
     * A plain block here, not the game's glass block class.
     */
    public static final Block f_50058_ = reg("glass", new Block(Properties.m_60939_(Material.f_76275_).m_60978_(0.3F).m_60918_(SoundType.f_56744_).m_60955_()));
    public static final Block f_50125_ = reg("snow", new SnowLayerBlock(Properties.m_60939_(Material.f_76304_).m_60977_().m_60978_(0.1F).m_60918_(SoundType.f_56747_)));
    public static final Block f_50567_ = reg("snow_block", new Block(Properties.m_60939_(Material.f_164531_).m_60978_(0.2F).m_60918_(SoundType.f_56747_)));
    public static final Block f_49990_ = reg("water", new LiquidBlock(Fluids.f_76193_, Properties.m_60939_(Material.f_76305_).m_60910_().m_60978_(100.0F).m_60993_()));

    public static final Block f_50095_ = reg("oak_sign", new StandingSignBlock(Properties.m_60939_(Material.f_76320_).m_60910_().m_60978_(1.0F).m_60918_(SoundType.f_56736_), WoodType.f_61830_));
    public static final Block f_50618_ = reg("barrel", new BarrelBlock(Properties.m_60939_(Material.f_76320_).m_60978_(2.5F).m_60918_(SoundType.f_56736_)));
    public static final Block f_50330_ = reg("redstone_block", new PoweredBlock(Properties.m_60944_(Material.f_76279_, MaterialColor.f_76384_).m_60999_().m_60913_(5.0F, 6.0F).m_60918_(SoundType.f_56743_)));
    /**
     * A plain block here, so unlike the game's fire it never spreads, burns out or hurts entities.
     */
    public static final Block f_50083_ = reg("fire", new Block(Properties.m_60939_(Material.f_76302_).m_60910_().m_60966_()));

    static {
        // Tag members are added by hand once here; in the game tag contents come from data packs
        // when they load.
        BlockTags.f_13076_.members.add(f_50083_);
        BlockTags.f_144279_.members.add(f_50125_);
        BlockTags.f_144279_.members.add(f_50567_);
    }

    private static Block reg(String name, Block block) {
        block.setRegistryName("minecraft:" + name);
        ForgeRegistries.BLOCKS.register(block);
        return block;
    }
}
