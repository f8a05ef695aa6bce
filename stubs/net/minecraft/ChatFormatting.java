// Stand-in for the host's net.minecraft.ChatFormatting (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft;

public enum ChatFormatting {
    ;
}
