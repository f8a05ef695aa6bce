// Stand-in for the host's net.minecraftforge.eventbus.api.GenericEvent (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraftforge.eventbus.api;

// An event with a type argument; listeners with a generic filter only get the events whose type matches exactly.
public class GenericEvent<T> extends Event {
    private final Class<T> type;

    public GenericEvent(Class<T> type) { this.type = type; }

    public Class<T> getGenericType() { return type; }
}
