// Stand-in for the host's net.minecraft.client.gui.GuiComponent (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

/** Drawing helpers; the stand-in counts textured blits. */
public abstract class GuiComponent {
    protected int blitCount;

    public void m_93228_(PoseStack ps, int x, int y, int u, int v, int w, int h) { blitCount++; } // blit

    public static void m_93172_(PoseStack ps, int x0, int y0, int x1, int y1, int color) { } // fill

    /** Stand-in helper. */
    public int blitCount() { return blitCount; }
}
