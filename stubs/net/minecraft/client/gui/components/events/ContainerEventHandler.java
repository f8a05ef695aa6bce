// Stand-in for the host's net.minecraft.client.gui.components.events.ContainerEventHandler (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.client.gui.components.events;

import java.util.List;

/** Passes mouse events to its children, first taker wins. */
public interface ContainerEventHandler extends GuiEventListener {
    List<? extends GuiEventListener> m_6702_(); // children

    @Override default boolean m_6375_(double mouseX, double mouseY, int button) {
        for (GuiEventListener l : m_6702_()) if (l.m_6375_(mouseX, mouseY, button)) return true;
        return false;
    }
    @Override default boolean m_6050_(double mouseX, double mouseY, double delta) {
        for (GuiEventListener l : m_6702_()) if (l.m_6050_(mouseX, mouseY, delta)) return true;
        return false;
    }
}
