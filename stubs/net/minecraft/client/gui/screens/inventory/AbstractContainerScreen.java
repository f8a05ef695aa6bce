// Stand-in for the host's net.minecraft.client.gui.screens.inventory.AbstractContainerScreen (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.client.gui.screens.inventory;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

/** A screen over a menu; init centres the image (176 x 166 unless changed). */
public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen implements MenuAccess<T> {
    protected final T f_97732_; // menu
    protected final Inventory playerInventory;
    protected int f_97726_ = 176, f_97727_ = 166; // imageWidth, imageHeight
    protected int f_97735_, f_97736_; // leftPos, topPos

    public AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
        super(title);
        this.f_97732_ = menu;
        this.playerInventory = playerInventory;
    }

    @Override protected void m_7856_() { // init
        f_97735_ = (f_96543_ - f_97726_) / 2;
        f_97736_ = (f_96544_ - f_97727_) / 2;
    }

    @Override public void m_6305_(PoseStack ps, int mouseX, int mouseY, float partialTicks) { // render
        m_7286_(ps, partialTicks, mouseX, mouseY);
        super.m_6305_(ps, mouseX, mouseY, partialTicks);
    }

    protected abstract void m_7286_(PoseStack ps, float partialTicks, int mouseX, int mouseY); // renderBg

    protected void m_7025_(PoseStack ps, int mouseX, int mouseY) { } // renderTooltip
}
