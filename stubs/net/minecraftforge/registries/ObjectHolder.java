// Stand-in for the host's net.minecraftforge.registries.ObjectHolder (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraftforge.registries;

import java.lang.annotation.*;

// On a static field: the loader fills it with the registry entry named "ns:path" after the registry events.
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.TYPE})
public @interface ObjectHolder {
    String value();
}
