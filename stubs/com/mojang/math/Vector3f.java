// Stand-in for the host's com.mojang.math.Vector3f (Minecraft 1.18.2 / Forge); only what the mod calls.
package com.mojang.math;

public class Vector3f {
    public static final Vector3f f_122223_ = new Vector3f(1, 0, 0);  // XP
    public static final Vector3f f_122225_ = new Vector3f(0, 1, 0);  // YP
    public static final Vector3f f_122227_ = new Vector3f(0, 0, 1);  // ZP
    private float x, y, z;

    public Vector3f() { }
    public Vector3f(float x, float y, float z) { this.x = x; this.y = y; this.z = z; }

    public float m_122239_() { return x; }
    public float m_122260_() { return y; }
    public float m_122269_() { return z; }
    public void m_122272_(float dx, float dy, float dz) { x += dx; y += dy; z += dz; } // add
    public Vector3f m_122281_() { return new Vector3f(x, y, z); } // copy
    public Quaternion m_122270_(float radians) { return new Quaternion(this, radians, false); }
    public Quaternion m_122240_(float degrees) { return new Quaternion(this, degrees, true); }

    /**
     * Uses ==, so -0.0 equals 0.0 and NaN never matches; Minecraft's Vector3f compares each
     * component with Float.compare.
     */
    @Override public boolean equals(Object o) {
        return o instanceof Vector3f v && v.x == x && v.y == y && v.z == z;
    }
    @Override public int hashCode() { return java.util.Objects.hash(x, y, z); }
    @Override public String toString() { return "[" + x + ", " + y + ", " + z + "]"; }
}
