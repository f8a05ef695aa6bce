// Stand-in for the host's net.minecraftforge.fml.loading.FMLEnvironment (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    /** Set by the loader (or a test) before the @Mod class loads. */
    public static Dist dist = Dist.CLIENT;
}
