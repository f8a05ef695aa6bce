// Stand-in for the host's net.minecraftforge.eventbus.api.Event (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraftforge.eventbus.api;

public class Event {
    private boolean canceled;

    public boolean isCanceled() { return canceled; }
}
