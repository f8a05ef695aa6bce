// Stand-in for the host's net.minecraft.network.chat.MutableComponent (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public interface MutableComponent extends Component {
    MutableComponent m_7220_(Component sibling);
    MutableComponent m_130940_(ChatFormatting f);

    default MutableComponent m_130946_(String s) { return m_7220_(new TextComponent(s)); }
    default MutableComponent m_130944_(ChatFormatting... fs) { for (ChatFormatting f : fs) m_130940_(f); return this; }
}
