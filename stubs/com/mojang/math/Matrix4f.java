// Stand-in for the host's com.mojang.math.Matrix4f (Minecraft 1.18.2 / Forge); only what the mod calls.
package com.mojang.math;

/** 4x4 float matrix, row-major (m[row * 4 + col]); points are column vectors. */
public class Matrix4f {
    final float[] m = new float[16];

    public Matrix4f() { }
    public Matrix4f(Matrix4f o) { System.arraycopy(o.m, 0, m, 0, 16); }
    public Matrix4f(Quaternion q) {
        Matrix3f r = new Matrix3f(q);
        for (int a = 0; a < 3; a++) for (int b = 0; b < 3; b++) m[a * 4 + b] = r.m[a * 3 + b];
        m[15] = 1;
    }

    public void m_27624_() { // setIdentity
        java.util.Arrays.fill(m, 0);
        m[0] = m[5] = m[10] = m[15] = 1;
    }
    public Matrix4f m_27658_() { return new Matrix4f(this); } // copy

    public void m_27644_(Matrix4f o) { // multiply: this = this * o
        float[] r = new float[16];
        for (int a = 0; a < 4; a++)
            for (int b = 0; b < 4; b++) {
                float s = 0;
                for (int c = 0; c < 4; c++) s += m[a * 4 + c] * o.m[c * 4 + b];
                r[a * 4 + b] = s;
            }
        System.arraycopy(r, 0, m, 0, 16);
    }
    public void m_27646_(Quaternion q) { m_27644_(new Matrix4f(q)); }

    public static Matrix4f m_27653_(float x, float y, float z) { // createTranslateMatrix
        Matrix4f r = new Matrix4f();
        r.m_27624_();
        r.m[3] = x; r.m[7] = y; r.m[11] = z;
        return r;
    }
    public static Matrix4f m_27632_(float x, float y, float z) { // createScaleMatrix
        Matrix4f r = new Matrix4f();
        r.m[0] = x; r.m[5] = y; r.m[10] = z; r.m[15] = 1;
        return r;
    }

    /** Stand-in helper: the point (x, y, z, 1) transformed, as {x, y, z}. */
    public float[] transform(float x, float y, float z) {
        return new float[] {
            m[0] * x + m[1] * y + m[2] * z + m[3],
            m[4] * x + m[5] * y + m[6] * z + m[7],
            m[8] * x + m[9] * y + m[10] * z + m[11] };
    }
    /** Stand-in helper: element at row, col. */
    public float get(int row, int col) { return m[row * 4 + col]; }

    @Override public boolean equals(Object o) { return o instanceof Matrix4f x && java.util.Arrays.equals(m, x.m); }
    @Override public int hashCode() { return java.util.Arrays.hashCode(m); }
    @Override public String toString() { return "Matrix4f" + java.util.Arrays.toString(m); }
}
