// Stand-in for the host's net.minecraft.client.gui.components.Button (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button extends AbstractButton {
    protected final OnPress f_93717_; // onPress

    public Button(int x, int y, int width, int height, Component message, OnPress onPress) {
        super(x, y, width, height, message);
        this.f_93717_ = onPress;
    }

    @Override public void m_5691_() { f_93717_.m_93750_(this); }

    public interface OnPress {
        void m_93750_(Button button); // onPress
    }
}
