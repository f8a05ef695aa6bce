/*
 * Carries the whole list of owl paths from server to client. On a client proxy it replaces the
 * client's cached path list with the received one.
 */
package com.weltano.jcslabs.packet;

import com.weltano.jcslabs.JCSlabs;
import com.weltano.jcslabs.owl.OwlPath;
import com.weltano.jcslabs.proxy.ClientProxy;

import java.util.ArrayList;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class MessageSendPathes {
    private ArrayList<OwlPath> pathes;

    public MessageSendPathes() {
        pathes = new ArrayList<>();
    }

    public MessageSendPathes(ArrayList<OwlPath> pathes) {
        this.pathes = pathes;
    }

    public ArrayList<OwlPath> getPathes() {
        return pathes;
    }

    /**
     * Writes the path count and then each path's own buffer form. Decode reads them back in the
     * same order, so both must stay in step with OwlPath's buffer methods.
     */
    public static void encode(MessageSendPathes msg, FriendlyByteBuf packetBuffer) {
        ArrayList<OwlPath> pathes = msg.getPathes();

        packetBuffer.writeInt(pathes.size());
        for (int i = 0; i < pathes.size(); i++) {
            pathes.get(i).writeToBuffer(packetBuffer);
        }
    }

    public static MessageSendPathes decode(FriendlyByteBuf packetBuffer) {
        ArrayList<OwlPath> pathes = new ArrayList<>();

        int len = packetBuffer.readInt();
        for (int i = 0; i < len; i++) {
            // Each path gets a new OwlPath because readFromBuffer appends vertices to whatever the
            // path already holds.
            OwlPath path = new OwlPath();
            path.readFromBuffer(packetBuffer);
            pathes.add(path);
        }

        return new MessageSendPathes(pathes);
    }

    public static void handle(MessageSendPathes msg, Supplier<NetworkEvent.Context> contextSupplier) {
        contextSupplier.get().enqueueWork(() -> {
            // Outside a client proxy the message is still marked handled, but its paths are
            // dropped.
            if (JCSlabs.proxy instanceof ClientProxy) {
                ClientProxy cp = (ClientProxy) JCSlabs.proxy;
                cp.blockEvents.cachedOwlPathes = msg.pathes;
            }
        });
        contextSupplier.get().setPacketHandled(true);
    }
}
