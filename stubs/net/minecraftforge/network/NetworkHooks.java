// Stand-in for the host's net.minecraftforge.network.NetworkHooks (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraftforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkHooks {
    private static int containerCounter;

    /**
     * Creates the menu through the provider and sets it open on the player; if the player is the in-process
     * client's (SimpleChannel.localServerPlayer) on the client dist, the same menu object also backs the client
     * screen, which MenuScreens makes and Minecraft opens.
     */
    public static void openGui(ServerPlayer player, MenuProvider provider) {
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.m_7208_(containerCounter, player.m_150109_(), player);
        if (menu == null) return;
        player.f_36096_ = menu;
        if (player == SimpleChannel.localServerPlayer && FMLEnvironment.dist == Dist.CLIENT && menu.m_6772_() != null) {
            Screen screen = MenuScreens.create(menu.m_6772_(), menu, player.m_150109_(), provider.m_5446_());
            if (screen != null) Minecraft.m_91087_().m_91152_(screen);
        }
    }

    public static void openGui(ServerPlayer player, MenuProvider provider, BlockPos pos) {
        openGui(player, provider);
    }

    /** The stand-in has no network client to spawn on: entities are shared in-process, so there is no packet. */
    public static Packet<?> getEntitySpawningPacket(Entity entity) {
        return null;
    }
}
