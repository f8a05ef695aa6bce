// Stand-in for the host's net.minecraft.client.gui.screens.Screen (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.client.gui.screens;

public class Screen {
}
