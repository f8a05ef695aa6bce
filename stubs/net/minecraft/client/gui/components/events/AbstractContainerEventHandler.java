// Stand-in for the host's net.minecraft.client.gui.components.events.AbstractContainerEventHandler (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.client.gui.components.events;

import net.minecraft.client.gui.GuiComponent;

public abstract class AbstractContainerEventHandler extends GuiComponent implements ContainerEventHandler {
}
