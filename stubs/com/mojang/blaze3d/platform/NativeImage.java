// Stand-in for the host's com.mojang.blaze3d.platform.NativeImage (Minecraft 1.18.2 / Forge); only what the mod calls.
package com.mojang.blaze3d.platform;

/** Only the packed-colour helpers (ABGR: alpha high byte, then blue, green, red low byte). */
public class NativeImage {
    public static int m_85085_(int c) { return c & 255; }
    public static int m_85103_(int c) { return c >> 8 & 255; }
    public static int m_85119_(int c) { return c >> 16 & 255; }
    public static int m_84992_(int a, int b, int g, int r) { // combine
        return (a & 255) << 24 | (b & 255) << 16 | (g & 255) << 8 | r & 255;
    }
}
