// Stand-in for the host's net.minecraft.util.FormattedCharSequence (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.util;

// Stand-in: a piece of laid-out text; text() gives its characters.
public interface FormattedCharSequence {
    FormattedCharSequence f_13691_ = () -> "";

    String text();
}
