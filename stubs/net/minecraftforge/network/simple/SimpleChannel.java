// Stand-in for the host's net.minecraftforge.network.simple.SimpleChannel (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

/**
 * In-process channel: sending encodes the message into a FriendlyByteBuf, decodes a copy and runs the handler at
 * once. One client runs in the process; it plays as {@link #localServerPlayer} (set by the test/loader that sets
 * up the world). sendToServer runs the server handler with that player as sender; a message sent to a Connection
 * reaches the client only if it is that player's connection (f_8906_.m_6198_()), otherwise it is dropped.
 */
public class SimpleChannel {
    /** The server-side player of the in-process client (Minecraft's client player); null: no client connected. */
    public static ServerPlayer localServerPlayer;

    private record Codec<M>(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                            BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

    private final ResourceLocation name;
    private final Map<Class<?>, Codec<?>> codecs = new HashMap<>();
    /** Decoded messages in delivery order, with their direction (for tests to read back). */
    public final List<Map.Entry<NetworkDirection, Object>> delivered = new ArrayList<>();

    public SimpleChannel(ResourceLocation name) { this.name = name; }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        for (Codec<?> c : codecs.values())
            if (c.index() == index) throw new IllegalArgumentException("Channel " + name + ": index " + index + " already used by " + c.type());
        if (codecs.putIfAbsent(type, new Codec<>(index, type, encoder, decoder, handler)) != null)
            throw new IllegalArgumentException("Channel " + name + ": " + type + " registered twice");
    }

    public Set<Class<?>> messageTypes() { return codecs.keySet(); } // stand-in only: what is registered

    public <M> void sendToServer(M message) {
        if (localServerPlayer != null) deliver(message, NetworkDirection.PLAY_TO_SERVER, localServerPlayer);
    }

    public <M> void sendTo(M message, Connection connection, NetworkDirection direction) {
        ServerPlayer local = localServerPlayer;
        if (local == null || connection == null || local.f_8906_ == null || local.f_8906_.m_6198_() != connection) return;
        deliver(message, direction, direction.toServer() ? local : null);
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, NetworkDirection direction, ServerPlayer sender) {
        Codec<M> codec = (Codec<M>) codecs.get(message.getClass());
        if (codec == null) throw new IllegalArgumentException("Channel " + name + ": message " + message.getClass() + " not registered");
        FriendlyByteBuf buf = new FriendlyByteBuf();
        codec.encoder().accept(message, buf);
        M copy = codec.decoder().apply(buf);
        delivered.add(Map.entry(direction, copy));
        NetworkEvent.Context context = new NetworkEvent.Context(direction, sender);
        codec.handler().accept(copy, () -> context);
    }
}
