// Stand-in for the host's net.minecraftforge.registries.ObjectHolder (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraftforge.registries;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface ObjectHolder {
}
