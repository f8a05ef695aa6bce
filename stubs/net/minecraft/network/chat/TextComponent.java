// Stand-in for the host's net.minecraft.network.chat.TextComponent (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.network.chat;

public class TextComponent extends BaseComponent {
    public static final Component f_131282_ = new TextComponent("");
    private final String text;

    public TextComponent(String text) { this.text = text; }

    @Override public String contents() { return text; }
    /**
     * Formatting is compared as the list of withStyle calls, not the host's merged Style.
     */
    @Override public boolean equals(Object o) { return o instanceof TextComponent t && t.text.equals(text) && t.siblings.equals(siblings) && t.formatting.equals(formatting); }
    @Override public int hashCode() { return text.hashCode() * 31 + siblings.hashCode(); }
}
