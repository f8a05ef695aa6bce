/*
 * Empty request from a client asking for all owl paths. The server clears any "editing" mark on
 * the sender's ItemOwlTrainer tag and answers the same player with a MessageSendPathes holding the
 * full list from OwlWorldData.
 */
package com.weltano.jcslabs.packet;

import com.weltano.jcslabs.items.ItemOwlTrainer;
import com.weltano.jcslabs.owl.OwlPath;
import com.weltano.jcslabs.world.OwlWorldData;

import java.util.ArrayList;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

public class MessageGetPathes {

    /**
     * The message has no fields, so nothing is written and decode just builds a new instance.
     */
    public static void encode(MessageGetPathes msg, FriendlyByteBuf packetBuffer) {}

    public static MessageGetPathes decode(FriendlyByteBuf packetBuffer) {
        return new MessageGetPathes();
    }

    public static void handle(MessageGetPathes msg, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        contextSupplier.get().enqueueWork(() -> {
            ServerPlayer player = context.getSender();

            // Clearing happens before the reply is built, so a fresh list always arrives with the
            // editing mark already gone.
            if (player.m_21205_().m_41720_() instanceof ItemOwlTrainer) {
                CompoundTag nbt = player.m_21205_().m_41784_();
                if (nbt.m_128441_("editing")) {
                    nbt.m_128473_("editing");
                }
            }

            OwlWorldData owd = OwlWorldData.get(context.getSender().m_20194_().m_129783_());
            ArrayList<OwlPath> pathes = owd.getPathes();
            MessageSendPathes messageSendPathes = new MessageSendPathes(pathes);
            // The reply is sent even when the ItemOwlTrainer check above fails.
            MessageHandler.INSTANCE.sendTo(messageSendPathes, player.f_8906_.m_6198_(), NetworkDirection.PLAY_TO_CLIENT);
        });
        contextSupplier.get().setPacketHandled(true);
    }
}
