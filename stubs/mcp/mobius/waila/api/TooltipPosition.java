// Stand-in for the host's mcp.mobius.waila.api.TooltipPosition (Minecraft 1.18.2 / Forge); only what the mod calls.
package mcp.mobius.waila.api;

public enum TooltipPosition { HEAD, BODY, TAIL }
