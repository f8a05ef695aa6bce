// Stand-in for the host's net.minecraftforge.client.event.EntityRenderersEvent (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraftforge.client.event;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.Event;

/** Mod-bus events; registrations go straight to the client (EntityRenderers, BlockEntityRenderers, EntityModelSet). */
public class EntityRenderersEvent extends Event {
    /** Each definition is built at once and stored in Minecraft's EntityModelSet (and in getLayers()). */
    public static class RegisterLayerDefinitions extends EntityRenderersEvent {
        private final Map<ModelLayerLocation, LayerDefinition> layers = new LinkedHashMap<>();

        public void registerLayerDefinition(ModelLayerLocation loc, Supplier<LayerDefinition> supplier) {
            // The supplier is called at once and its definition goes straight into the model set;
            // Forge instead keeps the supplier and only calls it when the game builds its model
            // layers during a resource reload.
            LayerDefinition def = supplier.get();
            layers.put(loc, def);
            Minecraft.m_91087_().m_167973_().register(loc, def);
        }

    }

    public static class RegisterRenderers extends EntityRenderersEvent {
        public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
            EntityRenderers.m_174036_(type, provider);
        }

        public <T extends BlockEntity> void registerBlockEntityRenderer(BlockEntityType<? extends T> type, BlockEntityRendererProvider<T> provider) {
            BlockEntityRenderers.m_173590_(type, provider);
        }
    }
}
