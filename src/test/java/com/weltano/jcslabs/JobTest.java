package com.weltano.jcslabs;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.StandInLoader;
import net.minecraftforge.network.simple.SimpleChannel;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

/**
 * Base of the job tests: the mod started once through the loader (client dist, as Forge starts it
 * in a game with its integrated server), and for each test a fresh server level with a player in
 * it, plus the client's level and player.
 */
public abstract class JobTest {
    protected static StandInLoader loader;
    protected ServerLevel level;
    protected ServerPlayer player;
    protected ClientLevel clientLevel;
    protected LocalPlayer clientPlayer;

    @BeforeAll
    static void startMod() throws Exception {
        loader = StandInLoader.load(Dist.CLIENT);
    }

    @BeforeEach
    void newWorld() {
        level = new ServerLevel();
        player = new ServerPlayer(level);
        level.m_7967_(player);
        SimpleChannel.localServerPlayer = player;
        clientLevel = new ClientLevel();
        clientPlayer = new LocalPlayer(clientLevel);
        clientLevel.m_7967_(clientPlayer);
        Minecraft.m_91087_().f_91073_ = clientLevel;
        Minecraft.m_91087_().f_91074_ = clientPlayer;
        Minecraft.m_91087_().f_91080_ = null;
    }

    /** A hit on the given face of the block at pos, at the centre of that face. */
    protected static BlockHitResult hit(BlockPos pos, Direction face) {
        Vec3 centre = new Vec3(pos.m_123341_() + 0.5 + face.m_122429_() * 0.5, pos.m_123342_() + 0.5 + face.m_122430_() * 0.5,
                pos.m_123343_() + 0.5 + face.m_122431_() * 0.5);
        return new BlockHitResult(centre, face, pos, false);
    }

    /** Places block as the game does when the player clicks face of the block at against with its item. */
    protected BlockState place(Block block, BlockPos against, Direction face) {
        ItemStack stack = new ItemStack(block.m_5456_());
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        ((BlockItem) stack.m_41720_()).m_40576_(new BlockPlaceContext(player, InteractionHand.MAIN_HAND, stack, hit(against, face)));
        return level.m_8055_(against.m_142300_(face));
    }

    /** Places block at pos as the player does, clicking the top of a stone block put under pos. */
    protected BlockState placeOnStone(Block block, BlockPos pos) {
        level.m_46597_(pos.m_7495_(), Blocks.f_50069_.m_49966_());
        return place(block, pos.m_7495_(), Direction.UP);
    }

    /** Right-clicks face of the block at pos with held in the main hand, on the given level and player. */
    protected InteractionResult use(Level on, net.minecraft.world.entity.player.Player who, BlockPos pos, ItemStack held, Direction face) {
        who.m_21008_(InteractionHand.MAIN_HAND, held);
        return on.m_8055_(pos).m_60664_(on, who, InteractionHand.MAIN_HAND, hit(pos, face));
    }

    protected InteractionResult use(BlockPos pos, ItemStack held, Direction face) {
        return use(level, player, pos, held, face);
    }
}
