/*
 * Carries a path index from client to server. On the server it removes that path from the shared
 * OwlWorldData list when the index is in range and the sender passes the ItemOwlTrainer check.
 */
package com.weltano.jcslabs.packet;

import com.weltano.jcslabs.items.ItemOwlTrainer;
import com.weltano.jcslabs.world.OwlWorldData;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class MessageDeletePath {
    protected int index;

    public MessageDeletePath() {}

    public MessageDeletePath(int index) {
        this.index = index;
    }

    public static void encode(MessageDeletePath msg, FriendlyByteBuf packetBuffer) {
        packetBuffer.writeInt(msg.index);
    }

    public static MessageDeletePath decode(FriendlyByteBuf packetBuffer) {
        MessageDeletePath deletePath = new MessageDeletePath();
        deletePath.index = packetBuffer.readInt();
        return deletePath;
    }

    public static void handle(MessageDeletePath msg, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        contextSupplier.get().enqueueWork(() -> {
            OwlWorldData owd = OwlWorldData.get(context.getSender().m_20194_().m_129783_());
            // A negative or out-of-range index, or a failed item check, makes the message do
            // nothing.
            if (msg.index >= 0 && owd.getPathes().size() > msg.index && context.getSender().m_21205_().m_41720_() instanceof ItemOwlTrainer) {
                owd.getPathes().remove(msg.index);
                owd.m_77762_();

                // Removal shifts every later path down one place, so a stored editing index could
                // now point at a different path; dropping the tag avoids that.
                if (context.getSender().m_21205_().m_41784_().m_128441_("editing")) {
                    context.getSender().m_21205_().m_41784_().m_128473_("editing");
                }
            }
        });
        contextSupplier.get().setPacketHandled(true);
    }
}
