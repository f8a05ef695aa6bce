// Stand-in for the host's net.minecraft.core.Holder (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.core;

public interface Holder<T> {
    T m_203334_();

    static <T> Holder<T> m_205709_(T value) { return () -> value; }
}
