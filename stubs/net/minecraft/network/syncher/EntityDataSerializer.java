// Stand-in for the host's net.minecraft.network.syncher.EntityDataSerializer (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.network.syncher;

import net.minecraft.network.FriendlyByteBuf;

public interface EntityDataSerializer<T> {
    void m_6856_(FriendlyByteBuf buf, T value);
    T m_6709_(FriendlyByteBuf buf);
    default EntityDataAccessor<T> m_135021_(int id) { return new EntityDataAccessor<>(id, this); }

    /**
     * Stub-only factory; serializers made here lack the copy method the host interface requires.
     */
    static <T> EntityDataSerializer<T> of(java.util.function.BiConsumer<FriendlyByteBuf, T> w, java.util.function.Function<FriendlyByteBuf, T> r) {
        return new EntityDataSerializer<>() {
            @Override public void m_6856_(FriendlyByteBuf buf, T value) { w.accept(buf, value); }
            @Override public T m_6709_(FriendlyByteBuf buf) { return r.apply(buf); }
        };
    }
}
