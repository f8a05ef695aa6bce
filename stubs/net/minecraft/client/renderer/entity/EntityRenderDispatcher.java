// Stand-in for the host's net.minecraft.client.renderer.entity.EntityRenderDispatcher (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.client.renderer.entity;

import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Quaternion;
import com.mojang.math.Vector3f;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

/** Builds the registered entity renderers on first use and draws entities with them. */
public class EntityRenderDispatcher implements ResourceManagerReloadListener {
    private final ItemRenderer itemRenderer;
    private final EntityModelSet models;
    private final Font font;
    private Map<EntityType<?>, EntityRenderer<?>> renderers;
    public Camera f_114358_; // camera

    public Quaternion m_114470_() { // cameraOrientation: turned by the camera's yaw, then its pitch
        Quaternion q = Vector3f.f_122225_.m_122240_(-f_114358_.m_90590_());
        q.m_80148_(Vector3f.f_122223_.m_122240_(f_114358_.m_90589_()));
        return q;
    }

    public EntityRenderDispatcher(ItemRenderer itemRenderer, EntityModelSet models, Font font) {
        this.itemRenderer = itemRenderer; this.models = models; this.font = font;
    }

    public void m_6213_(ResourceManager rm) { // onResourceManagerReload
        renderers = EntityRenderers.m_174049_(new EntityRendererProvider.Context(this, itemRenderer, models, font));
    }

    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> m_114382_(T entity) { // getRenderer
        if (renderers == null) m_6213_(null);
        return (EntityRenderer<? super T>) renderers.get(entity.m_6095_());
    }

    /** Translates to (x, y, z) and draws; fails, as the game does, when the entity's type has no renderer. */
    public <E extends Entity> void m_114384_(E entity, double x, double y, double z, float yaw, float partialTicks,
                                             PoseStack ps, MultiBufferSource buffers, int light) { // render
        EntityRenderer<? super E> r = m_114382_(entity);
        if (r == null) throw new IllegalStateException("No renderer for " + entity.m_6095_());
        f_114358_ = Minecraft.m_91087_().f_91063_.m_109153_(); // the game prepares each frame with its main camera
        ps.m_85836_();
        ps.m_85837_(x, y, z);
        r.m_7392_(entity, yaw, partialTicks, ps, buffers, light);
        ps.m_85849_();
    }
}
