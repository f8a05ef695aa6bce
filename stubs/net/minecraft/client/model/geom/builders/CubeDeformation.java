// Stand-in for the host's net.minecraft.client.model.geom.builders.CubeDeformation (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.client.model.geom.builders;

public class CubeDeformation {
    public static final CubeDeformation f_171458_ = new CubeDeformation(0); // NONE
    final float growX, growY, growZ;

    public CubeDeformation(float x, float y, float z) { growX = x; growY = y; growZ = z; }
    public CubeDeformation(float grow) { this(grow, grow, grow); }

    public CubeDeformation m_171469_(float f) { return new CubeDeformation(growX + f, growY + f, growZ + f); } // extend
}
