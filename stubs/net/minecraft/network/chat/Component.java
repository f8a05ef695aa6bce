// Stand-in for the host's net.minecraft.network.chat.Component (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.network.chat;

import java.util.List;
import net.minecraft.ChatFormatting;

public interface Component extends FormattedText {
    String contents();
    List<Component> m_7360_();
    List<ChatFormatting> formatting();

    // text of this component followed by its siblings
    @Override default String getString() {
        StringBuilder b = new StringBuilder(contents());
        for (Component c : m_7360_()) b.append(c.getString());
        return b.toString();
    }
}
