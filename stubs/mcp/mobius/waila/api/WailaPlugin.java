// Stand-in for the host's mcp.mobius.waila.api.WailaPlugin (Minecraft 1.18.2 / Forge); only what the mod calls.
package mcp.mobius.waila.api;

import java.lang.annotation.*;

// The loader instantiates classes carrying this (they implement IWailaPlugin) and calls register.
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface WailaPlugin {
    String id() default "";
}
