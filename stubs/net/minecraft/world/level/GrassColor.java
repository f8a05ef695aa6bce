// Stand-in for the host's net.minecraft.world.level.GrassColor (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.level;

public class GrassColor {
    // own simple blend (no colour map): dry/cold -> yellowish, warm/wet -> deep green
    public static int m_46415_(double temperature, double downfall) {
        double t = Math.max(0, Math.min(1, temperature)), w = Math.max(0, Math.min(1, downfall)) * t;
        int r = (int) (0xBF - 0x50 * w), g = (int) (0xB7 + 0x0A * t - 0x10 * w), b = (int) (0x55 - 0x10 * w);
        return r << 16 | g << 8 | b;
    }
}
