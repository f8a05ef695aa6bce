// Stand-in for the host's net.minecraft.world.phys.shapes.CollisionContext (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.entity.Entity;

public interface CollisionContext {
    // the entity the shape is asked for, or null for the empty context (stand-in accessor)
    Entity entity();

    static CollisionContext m_82749_() { return () -> null; }
}
