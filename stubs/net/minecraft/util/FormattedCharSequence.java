// Stand-in for the host's net.minecraft.util.FormattedCharSequence (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.util;

public interface FormattedCharSequence {
}
