// Stand-in for the host's mcp.mobius.waila.api.IComponentProvider (Minecraft 1.18.2 / Forge); only what the mod calls.
package mcp.mobius.waila.api;

import java.util.List;
import net.minecraft.network.chat.Component;

public interface IComponentProvider {

    default void appendBody(List<Component> tooltip, IDataAccessor accessor, IPluginConfig config) { }
}
