// Stand-in for the host's net.minecraftforge.common.ToolActions (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraftforge.common;

public class ToolActions {
    public static final ToolAction HOE_TILL = ToolAction.get("till");
    public static final ToolAction SHOVEL_FLATTEN = ToolAction.get("flatten");
}
