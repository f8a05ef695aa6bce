// Stand-in for the host's net.minecraft.network.chat.TextComponent (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.network.chat;

public class TextComponent extends BaseComponent {
}
