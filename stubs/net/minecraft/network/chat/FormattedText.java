// Stand-in for the host's net.minecraft.network.chat.FormattedText (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.network.chat;

public interface FormattedText {
    // stand-in: the plain text (the host's getString)
    String getString();

    static FormattedText m_130775_(String s) { return () -> s; }
}
