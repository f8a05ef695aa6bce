// Stand-in for the host's net.minecraft.util.StringRepresentable (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.util;

public interface StringRepresentable {
    String m_7912_();
}
