// Stand-in for the host's net.minecraft.client.gui.components.events.GuiEventListener (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.client.gui.components.events;

public interface GuiEventListener {
    default boolean m_6375_(double mouseX, double mouseY, int button) { return false; } // mouseClicked
    default boolean m_6050_(double mouseX, double mouseY, double delta) { return false; } // mouseScrolled
    default boolean m_5953_(double mouseX, double mouseY) { return false; } // isMouseOver
}
