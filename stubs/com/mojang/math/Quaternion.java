// Stand-in for the host's com.mojang.math.Quaternion (Minecraft 1.18.2 / Forge); only what the mod calls.
package com.mojang.math;

public class Quaternion {
    private float i, j, k, r;

    public Quaternion(float i, float j, float k, float r) { this.i = i; this.j = j; this.k = k; this.r = r; }

    public Quaternion(Vector3f axis, float angle, boolean degrees) {
        if (degrees) angle *= (float) (Math.PI / 180);
        float s = (float) Math.sin(angle / 2);
        i = axis.m_122239_() * s; j = axis.m_122260_() * s; k = axis.m_122269_() * s;
        r = (float) Math.cos(angle / 2);
    }

    /** Euler angles: rotation about X, then Y, then Z composed as qx * qy * qz. */
    public Quaternion(float x, float y, float z, boolean degrees) {
        this(0, 0, 0, 1);
        m_80148_(new Quaternion(Vector3f.f_122223_, x, degrees));
        m_80148_(new Quaternion(Vector3f.f_122225_, y, degrees));
        m_80148_(new Quaternion(Vector3f.f_122227_, z, degrees));
    }

    public Quaternion(Quaternion q) { this(q.i, q.j, q.k, q.r); }

    public float m_80140_() { return i; }
    public float m_80150_() { return j; }
    public float m_80153_() { return k; }
    public float m_80156_() { return r; }

    public void m_80148_(Quaternion q) { // mul: this = this * q
        float ni = r * q.i + i * q.r + j * q.k - k * q.j;
        float nj = r * q.j - i * q.k + j * q.r + k * q.i;
        float nk = r * q.k + i * q.j - j * q.i + k * q.r;
        float nr = r * q.r - i * q.i - j * q.j - k * q.k;
        i = ni; j = nj; k = nk; r = nr;
    }


    /**
     * Compares with ==, so 0.0 and -0.0 count as equal and NaN never equals itself; Minecraft's
     * Quaternion compares each part with Float.compare.
     */
    @Override public boolean equals(Object o) {
        return o instanceof Quaternion q && q.i == i && q.j == j && q.k == k && q.r == r;
    }
    @Override public int hashCode() { return java.util.Objects.hash(i, j, k, r); }
    @Override public String toString() { return "Quaternion[" + r + " + " + i + "i + " + j + "j + " + k + "k]"; }
}
