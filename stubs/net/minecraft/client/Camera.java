// Stand-in for the host's net.minecraft.client.Camera (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.client;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class Camera {
    private Vec3 position = new Vec3(0, 0, 0);
    private float xRot, yRot;

    public Vec3 m_90583_() { return position; } // getPosition
    public float m_90589_() { return xRot; } // getXRot
    public float m_90590_() { return yRot; } // getYRot
    public Entity m_90592_() { return Minecraft.m_91087_().m_91288_(); } // getEntity: the game sets the camera up on the camera entity

    /** Stand-in helper: place the camera. */
    public void set(Vec3 position, float xRot, float yRot) { this.position = position; this.xRot = xRot; this.yRot = yRot; }
}
