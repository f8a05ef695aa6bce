// Stand-in for the host's net.minecraft.network.chat.BaseComponent (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.network.chat;

public class BaseComponent implements MutableComponent {
}
