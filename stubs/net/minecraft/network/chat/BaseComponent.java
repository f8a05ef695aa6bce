// Stand-in for the host's net.minecraft.network.chat.BaseComponent (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.ChatFormatting;

// Holds its siblings and the formatting applied with withStyle (m_130940_).
public abstract class BaseComponent implements MutableComponent {
    protected final List<Component> siblings = new ArrayList<>();
    protected final List<ChatFormatting> formatting = new ArrayList<>();

    @Override public List<Component> m_7360_() { return siblings; }
    @Override public List<ChatFormatting> formatting() { return formatting; }
    @Override public MutableComponent m_130940_(ChatFormatting f) { formatting.add(f); return this; }
    @Override public String toString() { return getString(); }
}
