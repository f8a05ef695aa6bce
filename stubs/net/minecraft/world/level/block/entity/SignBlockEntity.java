// Stand-in for the host's net.minecraft.world.level.block.entity.SignBlockEntity (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.level.block.entity;

import java.util.function.Function;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.state.BlockState;

/** Four text lines (saved as plain text "Text1".."Text4"), colour and glowing flag. */
public class SignBlockEntity extends BlockEntity {
    private final Component[] messages = { TextComponent.f_131282_, TextComponent.f_131282_, TextComponent.f_131282_, TextComponent.f_131282_ };
    private DyeColor color = DyeColor.BLACK;
    private boolean glowing;
    private FormattedCharSequence[] renderMessages;

    public SignBlockEntity(BlockPos pos, BlockState state) { super(BlockEntityType.f_58924_, pos, state); }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        for (int i = 0; i < 4; i++) tag.m_128359_("Text" + (i + 1), messages[i].getString());
        tag.m_128359_("Color", color.m_41065_());
        tag.m_128379_("GlowingText", glowing);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        for (int i = 0; i < 4; i++) if (tag.m_128441_("Text" + (i + 1))) messages[i] = new TextComponent(tag.m_128461_("Text" + (i + 1)));
        if (tag.m_128441_("Color")) for (DyeColor d : DyeColor.values()) if (d.m_41065_().equals(tag.m_128461_("Color"))) color = d;
        glowing = tag.m_128471_("GlowingText");
        renderMessages = null;
    }

    /**
     * The filtered flag is ignored; the host rebuilds the cache when the flag differs from the
     * last call and renders the filtered lines when asked.
     */
    public FormattedCharSequence[] m_155717_(boolean filtered, Function<Component, FormattedCharSequence> render) {
        if (renderMessages == null) {
            renderMessages = new FormattedCharSequence[4];
            for (int i = 0; i < 4; i++) renderMessages[i] = render.apply(messages[i]);
        }
        return renderMessages;
    }

    public DyeColor m_59753_() { return color; }
    public boolean m_59739_(DyeColor c) {
        if (c == color) return false;
        // Only m_6596_ runs, and it is empty in this stub; the host also sends a block update so
        // clients see the new colour, and the glow setter below does the same.
        color = c; m_6596_(); return true;
    }
    public boolean m_155727_() { return glowing; }
    public boolean m_155722_(boolean g) {
        if (g == glowing) return false;
        glowing = g; m_6596_(); return true;
    }
    /** No click commands in the stand-in: nothing to run, handled. */
    public boolean m_155709_(ServerPlayer player) { return true; }

    /**
     * No update packet is built, because m_183216_ is inherited and returns null; the host's sign
     * returns a data packet so edits reach clients.
     */
    @Override public CompoundTag m_5995_() { return m_187480_(); }
}
