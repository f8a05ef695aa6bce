// Stand-in for the host's net.minecraft.world.entity.ai.navigation.FlyingPathNavigation (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class FlyingPathNavigation extends PathNavigation {
    private boolean canOpenDoors, canPassDoors;

    public FlyingPathNavigation(Mob mob, Level level) { super(mob, level); }

    public void m_26440_(boolean b) { canOpenDoors = b; }
    public void m_26443_(boolean b) { canPassDoors = b; }
}
