// Stand-in for the host's net.minecraft.client.gui.screens.Screen (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.Widget;
import net.minecraft.client.gui.components.events.AbstractContainerEventHandler;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

/** A screen: Minecraft.m_91152_ (setScreen) calls m_6575_ (init) with the GUI size; widgets get clicks and are drawn. */
public abstract class Screen extends AbstractContainerEventHandler implements Widget {
    protected final Component f_96539_; // title
    protected Minecraft f_96541_; // minecraft
    protected Font f_96547_; // font
    public int f_96543_, f_96544_; // width, height

    protected Screen(Component title) { this.f_96539_ = title; }

    private final List<GuiEventListener> children = new ArrayList<>();
    private final List<Widget> renderables = new ArrayList<>();

    public final void m_6575_(Minecraft mc, int width, int height) { // init
        children.clear();
        renderables.clear();
        f_96541_ = mc;
        f_96547_ = mc.f_91062_;
        f_96543_ = width;
        f_96544_ = height;
        m_7856_();
    }

    protected void m_7856_() { } // init

    protected <T extends GuiEventListener & Widget> T m_142416_(T widget) { // addRenderableWidget
        renderables.add(widget);
        children.add(widget);
        return widget;
    }

    @Override public List<? extends GuiEventListener> m_6702_() { return children; } // children

    public void m_6305_(PoseStack ps, int mouseX, int mouseY, float partialTicks) { // render
        for (Widget w : renderables) w.m_6305_(ps, mouseX, mouseY, partialTicks);
    }

    public void m_7333_(PoseStack ps) { m_96558_(ps, 0); } // renderBackground
    public void m_96558_(PoseStack ps, int vOffset) { } // renderBackground

    public boolean m_7043_() { return true; } // isPauseScreen
    public void m_7379_() { f_96541_.m_91152_(null); } // onClose
    public void m_7861_() { } // removed
}
