// Stand-in for the host's net.minecraft.client.gui.components.Widget (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;

public interface Widget {
    void m_6305_(PoseStack ps, int mouseX, int mouseY, float partialTicks); // render
}
