// Stand-in for the host's net.minecraft.network.chat.MutableComponent (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public interface MutableComponent extends Component {
    MutableComponent m_130940_(ChatFormatting f);
}
