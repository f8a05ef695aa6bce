// Stand-in for the host's net.minecraft.client.resources.model.BakedModel (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.client.resources.model;

/** Stand-in: a baked model only names what it was made for (a block state or an item stack). */
public interface BakedModel {
    Object source();

    static BakedModel of(Object source) {
        return new BakedModel() {
            public Object source() { return source; }
            @Override public String toString() { return "BakedModel[" + source + "]"; }
        };
    }
}
