// Stand-in for the host's net.minecraft.client.model.EntityModel (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.client.model;

import java.util.function.Function;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityModel<T extends Entity> extends Model {
    /**
     * Unlike the host class, this stub has no attackTime or riding fields beside this flag.
     */
    public boolean f_102610_ = true; // young

    protected EntityModel() { this(RenderType::m_110458_); }
    protected EntityModel(Function<ResourceLocation, RenderType> renderType) { super(renderType); }

    public abstract void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch); // setupAnim

    public void m_6839_(T entity, float limbSwing, float limbSwingAmount, float partialTicks) { } // prepareMobModel
}
