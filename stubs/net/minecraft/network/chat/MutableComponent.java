// Stand-in for the host's net.minecraft.network.chat.MutableComponent (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.network.chat;

public interface MutableComponent extends Component {
}
