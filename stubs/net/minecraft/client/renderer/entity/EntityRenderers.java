// Stand-in for the host's net.minecraft.client.renderer.entity.EntityRenderers (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

/** Registered entity renderer providers (EntityRenderersEvent.RegisterRenderers adds to it). */
public class EntityRenderers {
    private static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new LinkedHashMap<>();

    public static <T extends Entity> void m_174036_(EntityType<? extends T> type, EntityRendererProvider<T> provider) { // register
        PROVIDERS.put(type, provider);
    }

    public static Map<EntityType<?>, EntityRenderer<?>> m_174049_(EntityRendererProvider.Context ctx) { // createEntityRenderers
        Map<EntityType<?>, EntityRenderer<?>> out = new HashMap<>();
        PROVIDERS.forEach((type, p) -> out.put(type, p.m_174009_(ctx)));
        return out;
    }

    /** Stand-in helper. */
    public static Map<EntityType<?>, EntityRendererProvider<?>> providers() { return PROVIDERS; }
}
