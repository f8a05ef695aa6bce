// Stand-in for the host's net.minecraft.client.renderer.entity.EntityRenderer (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    protected final EntityRenderDispatcher f_114476_; // entityRenderDispatcher
    protected float f_114477_; // shadowRadius
    private final Font font;

    protected EntityRenderer(EntityRendererProvider.Context ctx) { this.f_114476_ = ctx.m_174022_(); this.font = ctx.m_174028_(); }

    public abstract ResourceLocation m_5478_(T entity); // getTextureLocation

    /** Draws the name tag when m_6512_ allows it. */
    public void m_7392_(T entity, float yaw, float partialTicks, PoseStack ps, MultiBufferSource buffers, int light) { // render
        if (m_6512_(entity)) m_7649_(entity, null, ps, buffers, light);
    }

    protected boolean m_6512_(T entity) { return false; } // shouldShowName

    protected void m_7649_(T entity, Component name, PoseStack ps, MultiBufferSource buffers, int light) { // renderNameTag
        if (name != null) font.m_92883_(ps, name.getString(), 0, 0, 0xFFFFFF);
    }

}
