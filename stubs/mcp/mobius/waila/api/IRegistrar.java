// Stand-in for the host's mcp.mobius.waila.api.IRegistrar (Minecraft 1.18.2 / Forge); only what the mod calls.
package mcp.mobius.waila.api;

public interface IRegistrar {
    /** The provider's append method of that position runs for looked-at blocks that are instances of the class. */
    void registerComponentProvider(IComponentProvider provider, TooltipPosition position, Class<?> block);
}
