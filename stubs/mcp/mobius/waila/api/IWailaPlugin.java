// Stand-in for the host's mcp.mobius.waila.api.IWailaPlugin (Minecraft 1.18.2 / Forge); only what the mod calls.
package mcp.mobius.waila.api;

public interface IWailaPlugin {
    void register(IRegistrar registrar);
}
