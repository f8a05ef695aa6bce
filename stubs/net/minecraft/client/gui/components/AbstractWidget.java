// Stand-in for the host's net.minecraft.client.gui.components.AbstractWidget (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

/** A rectangle with a message; a left click inside an active, visible widget calls m_5716_ (onClick). */
public abstract class AbstractWidget extends GuiComponent implements Widget, GuiEventListener {
    public int f_93620_, f_93621_; // x, y
    protected int f_93618_, f_93619_; // width, height
    public boolean f_93623_ = true; // active
    public boolean f_93624_ = true; // visible
    private Component message;

    public AbstractWidget(int x, int y, int width, int height, Component message) {
        f_93620_ = x; f_93621_ = y; f_93618_ = width; f_93619_ = height; this.message = message;
    }

    public void m_6305_(PoseStack ps, int mouseX, int mouseY, float partialTicks) { } // render

    public void m_5716_(double mouseX, double mouseY) { } // onClick

    @Override public boolean m_5953_(double mx, double my) { // isMouseOver
        return f_93623_ && f_93624_ && mx >= f_93620_ && my >= f_93621_ && mx < f_93620_ + f_93618_ && my < f_93621_ + f_93619_;
    }

    @Override public boolean m_6375_(double mx, double my, int button) { // mouseClicked
        if (button != 0 || !m_5953_(mx, my)) return false;
        m_5716_(mx, my);
        return true;
    }
}
