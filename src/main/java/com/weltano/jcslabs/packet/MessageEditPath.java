/*
 * Carries a path index to the server, which records it under the "editing" key of the sender's tag
 * when the index names an existing path in OwlWorldData and the ItemOwlTrainer check passes.
 */
package com.weltano.jcslabs.packet;

import com.weltano.jcslabs.items.ItemOwlTrainer;
import com.weltano.jcslabs.world.OwlWorldData;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class MessageEditPath {
    protected int index;

    public MessageEditPath() {}

    public MessageEditPath(int index) {
        this.index = index;
    }

    public static void encode(MessageEditPath msg, FriendlyByteBuf packetBuffer) {
        packetBuffer.writeInt(msg.index);
    }

    public static MessageEditPath decode(FriendlyByteBuf packetBuffer) {
        MessageEditPath deletePath = new MessageEditPath();
        deletePath.index = packetBuffer.readInt();
        return deletePath;
    }

    public static void handle(MessageEditPath msg, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // The check and the write run later through enqueueWork, not on the thread that calls
        // handle.
        contextSupplier.get().enqueueWork(() -> {
            OwlWorldData owd = OwlWorldData.get(context.getSender().m_20194_().m_129783_());
            // With three stored paths, indices 0 to 2 are accepted, while 3 or -1 are ignored
            // without any reply.
            if (msg.index >= 0 && owd.getPathes().size() > msg.index && context.getSender().m_21205_().m_41720_() instanceof ItemOwlTrainer) {
                context.getSender().m_21205_().m_41784_().m_128405_("editing", msg.index);
            }
        });
        contextSupplier.get().setPacketHandled(true);
    }
}
