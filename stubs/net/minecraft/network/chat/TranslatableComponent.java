// Stand-in for the host's net.minecraft.network.chat.TranslatableComponent (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.network.chat;

// No language files in the stand-in: the text of a translatable component is its key (args appended in brackets).
public class TranslatableComponent extends BaseComponent {
    private final String key;
    private final Object[] args;

    public TranslatableComponent(String key, Object... args) { this.key = key; this.args = args; }

    @Override public String contents() {
        if (args.length == 0) return key;
        StringBuilder b = new StringBuilder(key).append('[');
        for (int i = 0; i < args.length; i++) b.append(i > 0 ? ", " : "").append(args[i] instanceof Component c ? c.getString() : String.valueOf(args[i]));
        return b.append(']').toString();
    }
    @Override public boolean equals(Object o) {
        return o instanceof TranslatableComponent t && t.key.equals(key) && java.util.Arrays.equals(t.args, args) && t.siblings.equals(siblings) && t.formatting.equals(formatting);
    }
    @Override public int hashCode() { return key.hashCode() * 31 + siblings.hashCode(); }
}
