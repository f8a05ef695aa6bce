// Stand-in for the host's net.minecraft.tags.TagKey (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.tags;

import java.util.LinkedHashSet;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;

// A named tag; stand-in: its members are a plain set that the host classes fill (e.g. Blocks adds the fire blocks) and the loader adds the tag files' values to.
public final class TagKey<T> {
    private final ResourceLocation location;
    public final Set<T> members = new LinkedHashSet<>();

    public TagKey(ResourceLocation location) { this.location = location; }

    public ResourceLocation location() { return location; }
    public boolean contains(T value) { return members.contains(value); }
    @Override public String toString() { return "TagKey[" + location + "]"; }
}
