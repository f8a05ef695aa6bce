// Stand-in for the host's net.minecraft.client.gui.components.AbstractButton (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractButton extends AbstractWidget {
    public AbstractButton(int x, int y, int width, int height, Component message) { super(x, y, width, height, message); }

    public abstract void m_5691_(); // onPress

    @Override public void m_5716_(double mouseX, double mouseY) { m_5691_(); }
}
