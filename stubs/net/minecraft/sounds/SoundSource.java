// Stand-in for the host's net.minecraft.sounds.SoundSource (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.sounds;

public enum SoundSource {
    MASTER, MUSIC, RECORDS, WEATHER, BLOCKS, HOSTILE, NEUTRAL, PLAYERS, AMBIENT, VOICE
}
