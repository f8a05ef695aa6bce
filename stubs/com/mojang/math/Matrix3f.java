// Stand-in for the host's com.mojang.math.Matrix3f (Minecraft 1.18.2 / Forge); only what the mod calls.
package com.mojang.math;

/** 3x3 float matrix, row-major; used for normals. */
public class Matrix3f {
    final float[] m = new float[9];

    public Matrix3f() { }
    public Matrix3f(Matrix3f o) { System.arraycopy(o.m, 0, m, 0, 9); }
    public Matrix3f(Matrix4f o) {
        for (int a = 0; a < 3; a++) for (int b = 0; b < 3; b++) m[a * 3 + b] = o.m[a * 4 + b];
    }
    public Matrix3f(Quaternion q) {
        float i = q.m_80140_(), j = q.m_80150_(), k = q.m_80153_(), r = q.m_80156_();
        m[0] = 1 - 2 * (j * j + k * k); m[1] = 2 * (i * j - k * r);     m[2] = 2 * (i * k + j * r);
        m[3] = 2 * (i * j + k * r);     m[4] = 1 - 2 * (i * i + k * k); m[5] = 2 * (j * k - i * r);
        m[6] = 2 * (i * k - j * r);     m[7] = 2 * (j * k + i * r);     m[8] = 1 - 2 * (i * i + j * j);
    }

    public void m_8180_() { // setIdentity
        java.util.Arrays.fill(m, 0);
        m[0] = m[4] = m[8] = 1;
    }
    public Matrix3f m_8183_() { return new Matrix3f(this); } // copy

    public void m_8178_(Matrix3f o) { // mul: this = this * o
        float[] r = new float[9];
        for (int a = 0; a < 3; a++)
            for (int b = 0; b < 3; b++) {
                float s = 0;
                for (int c = 0; c < 3; c++) s += m[a * 3 + c] * o.m[c * 3 + b];
                r[a * 3 + b] = s;
            }
        System.arraycopy(r, 0, m, 0, 9);
    }
    public void m_8171_(Quaternion q) { m_8178_(new Matrix3f(q)); } // mul(Quaternion)

    public static Matrix3f m_8174_(float x, float y, float z) { // createScaleMatrix
        Matrix3f r = new Matrix3f();
        r.m[0] = x; r.m[4] = y; r.m[8] = z;
        return r;
    }

    /** Stand-in helper: the vector transformed, as {x, y, z}. */
    public float[] transform(float x, float y, float z) {
        return new float[] {
            m[0] * x + m[1] * y + m[2] * z,
            m[3] * x + m[4] * y + m[5] * z,
            m[6] * x + m[7] * y + m[8] * z };
    }

    @Override public boolean equals(Object o) { return o instanceof Matrix3f x && java.util.Arrays.equals(m, x.m); }
    @Override public int hashCode() { return java.util.Arrays.hashCode(m); }
    /**
     * Prints the nine values as one bracketed list in row order; Minecraft's Matrix3f prints a
     * labelled layout of three rows instead.
     */
    @Override public String toString() { return "Matrix3f" + java.util.Arrays.toString(m); }
}
