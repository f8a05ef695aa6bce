// Stand-in for the host's net.minecraft.util.Mth (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.util;

public final class Mth {
    public static final float f_13995_ = 0.017453292F; // DEG_TO_RAD

    public static float m_14089_(float a) { return (float) Math.cos(a); }
    public static float m_14116_(float v) { return (float) Math.sqrt(v); }
    public static double m_14136_(double y, double x) { return Math.atan2(y, x); }
    public static int m_14045_(int v, int lo, int hi) { return v < lo ? lo : Math.min(v, hi); }
    public static int m_144944_(int v) { return v * v; }
    // wrapDegrees: into [-180, 180)
    public static float m_14177_(float d) { float r = d % 360.0F; if (r >= 180.0F) r -= 360.0F; if (r < -180.0F) r += 360.0F; return r; }
}
