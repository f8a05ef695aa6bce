// Stand-in for the host's net.minecraft.world.entity.EntityDimensions (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.entity;

import net.minecraft.world.phys.AABB;

public class EntityDimensions {
    public final float f_20377_, f_20378_;
    public final boolean f_20379_;

    public EntityDimensions(float width, float height, boolean fixed) { f_20377_ = width; f_20378_ = height; f_20379_ = fixed; }

    public static EntityDimensions m_20395_(float width, float height) { return new EntityDimensions(width, height, false); }

    /** box standing on (x, y, z), centred horizontally */
    public AABB m_20393_(double x, double y, double z) {
        double w = f_20377_ / 2.0D;
        return new AABB(x - w, y, z - w, x + w, y + f_20378_, z + w);
    }
}
