// Stand-in for the host's mcp.mobius.waila.api.WailaPlugin (Minecraft 1.18.2 / Forge); only what the mod calls.
package mcp.mobius.waila.api;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface WailaPlugin {
}
