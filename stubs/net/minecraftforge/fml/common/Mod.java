// Stand-in for the host's net.minecraftforge.fml.common.Mod (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraftforge.fml.common;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface Mod {
}
