// Stand-in for the host's net.minecraft.client.gui.Font (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Matrix4f;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.util.FormattedCharSequence;

/** Fixed-width stand-in font (6 units per character, lines 9 high); records every string drawn. */
public class Font {
    private static final int CHAR_WIDTH = 6;
    private final List<String> drawn = new ArrayList<>();

    public int m_92895_(String s) { return s == null ? 0 : s.length() * CHAR_WIDTH; } // width
    public int m_92724_(FormattedCharSequence s) { return m_92895_(s.text()); } // width

    public int m_92883_(PoseStack ps, String s, float x, float y, int color) { // draw
        drawn.add(s);
        return (int) x + m_92895_(s);
    }
    public int m_92877_(PoseStack ps, FormattedCharSequence s, float x, float y, int color) { return m_92883_(ps, s.text(), x, y, color); } // draw

    public int m_92733_(FormattedCharSequence s, float x, float y, int color, boolean shadow, Matrix4f pose,
                        MultiBufferSource buffers, boolean seeThrough, int background, int light) { // drawInBatch
        return m_92883_(null, s.text(), x, y, color);
    }
    public void m_168645_(FormattedCharSequence s, float x, float y, int color, int outline, Matrix4f pose,
                          MultiBufferSource buffers, int light) { // drawInBatch8xOutline
        m_92883_(null, s.text(), x, y, color);
    }

    /** Greedy word wrap to lines no wider than maxWidth (a too-long word gets a line of its own). */
    public List<FormattedCharSequence> m_92923_(FormattedText text, int maxWidth) { // split
        List<FormattedCharSequence> lines = new ArrayList<>();
        for (String para : text.getString().split("\n", -1)) {
            StringBuilder line = new StringBuilder();
            for (String word : para.split(" ")) {
                if (line.length() > 0 && m_92895_(line + " " + word) > maxWidth) {
                    String l = line.toString();
                    lines.add(() -> l);
                    line.setLength(0);
                }
                if (line.length() > 0) line.append(' ');
                line.append(word);
            }
            String l = line.toString();
            lines.add(() -> l);
        }
        return lines;
    }

    /** Stand-in helper: every string drawn so far, in order. */
    public List<String> drawn() { return drawn; }
}
