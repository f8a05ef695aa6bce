// Stand-in for the host's net.minecraft.client.renderer.entity.EntityRendererProvider (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.gui.Font;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> m_174009_(Context context); // create

    class Context {
        private final EntityRenderDispatcher dispatcher;
        /**
         * Stored but not exposed here; the real Context also hands out the item renderer and
         * carries a resource manager.
         */
        private final ItemRenderer itemRenderer;
        private final EntityModelSet models;
        private final Font font;

        public Context(EntityRenderDispatcher dispatcher, ItemRenderer itemRenderer, EntityModelSet models, Font font) {
            this.dispatcher = dispatcher; this.itemRenderer = itemRenderer; this.models = models; this.font = font;
        }

        public EntityRenderDispatcher m_174022_() { return dispatcher; } // getEntityRenderDispatcher
        public EntityModelSet m_174027_() { return models; }
        public ModelPart m_174023_(ModelLayerLocation loc) { return models.m_171103_(loc); } // bakeLayer
        public Font m_174028_() { return font; }
    }
}
