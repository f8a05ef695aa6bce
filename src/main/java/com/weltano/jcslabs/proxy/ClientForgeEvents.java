/*
 * On each key input on the client, checks POOP_KEY_MAPPING and the local player. When the player's
 * linked entity is an EntitySeat whose looked-up block entity is a TileEntityToilet, it triggers
 * that toilet's client-side poop action.
 */
package com.weltano.jcslabs.proxy;

import com.weltano.jcslabs.entities.EntitySeat;
import com.weltano.jcslabs.init.KeyInit;
import com.weltano.jcslabs.tileentity.TileEntityToilet;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "jcslabs", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class ClientForgeEvents {
    @SubscribeEvent
    public static void keyEvent(InputEvent.KeyInputEvent event) {
        Player player = Minecraft.m_91087_().f_91074_;
        if (KeyInit.POOP_KEY_MAPPING.m_90857_() && player.m_20159_()) {
            if (player.m_20202_() instanceof EntitySeat) {
                if (player.f_19853_.m_7702_(player.m_20202_().m_142538_()) instanceof TileEntityToilet) {
                    // The lookup is repeated for the cast, so any change to how the block entity
                    // is found must be made in both places.
                    TileEntityToilet toilet = (TileEntityToilet) player.f_19853_.m_7702_(player.m_20202_().m_142538_());
                    toilet.poopClientSide();
                }
            }
        }
    }
}
