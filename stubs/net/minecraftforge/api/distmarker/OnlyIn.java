// Stand-in for the host's net.minecraftforge.api.distmarker.OnlyIn (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraftforge.api.distmarker;

import java.lang.annotation.*;

// Only a marker here: the stand-in strips nothing, every class exists on both sides.
@Retention(RetentionPolicy.RUNTIME)
public @interface OnlyIn {
    Dist value();
}
