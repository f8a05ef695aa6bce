// Stand-in for the host's net.minecraftforge.event.entity.EntityAttributeCreationEvent (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraftforge.event.entity;

import net.minecraftforge.eventbus.api.Event;

public class EntityAttributeCreationEvent extends Event {
}
