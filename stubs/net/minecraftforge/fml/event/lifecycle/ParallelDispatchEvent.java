// Stand-in for the host's net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraftforge.fml.event.lifecycle;

import java.util.concurrent.CompletableFuture;
import net.minecraftforge.eventbus.api.Event;

// Setup events; enqueued work runs at once (single thread here).
public class ParallelDispatchEvent extends Event {
    public CompletableFuture<Void> enqueueWork(Runnable work) {
        work.run();
        return CompletableFuture.completedFuture(null);
    }
}
