// Stand-in for the host's net.minecraft.client.sounds.SoundManager (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.client.sounds;

/** No audio: sounds asked for are dropped. */
public class SoundManager {
}
