/*
 * A model part whose rotation point can be moved by an offset laid on top of a remembered base
 * point. The overridden func_78793_a records the base point, and each setOffset method rewrites
 * one coordinate as base plus offset, so a new offset replaces the old one instead of adding to
 * it.
 */
package com.weltano.jcslabs.client.model;

import net.minecraft.client.renderer.model.Model;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ModelRendererPosable extends ModelRenderer {

    /**
     * Base point as last passed to func_78793_a. It stays zero until then, so an offset set
     * earlier is measured from 0, and func_78793_a does not reapply a stored offset.
     */
    private float baseRotationPointX = 0.0F;
    private float baseRotationPointY = 0.0F;
    private float baseRotationPointZ = 0.0F;

    private float offsetX = 0.0F;
    private float offsetY = 0.0F;
    private float offsetZ = 0.0F;

    public ModelRendererPosable(Model model) {
        super(model);
    }

    public ModelRendererPosable(Model model, int textureOffsetX, int textureOffsetY) {
        super(model, textureOffsetX, textureOffsetY);
    }

    public ModelRendererPosable(int textureWidth, int textureHeight, int textureOffsetX, int textureOffsetY) {
        super(textureWidth, textureHeight, textureOffsetX, textureOffsetY);
    }

    @Override
    public void func_78793_a(float rotationPointXIn, float rotationPointYIn, float rotationPointZIn) {
        super.func_78793_a(rotationPointXIn, rotationPointYIn, rotationPointZIn);
        this.baseRotationPointX = rotationPointXIn;
        this.baseRotationPointY = rotationPointYIn;
        this.baseRotationPointZ = rotationPointZIn;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public float getOffsetY() {
        return offsetY;
    }

    public float getOffsetZ() {
        return offsetZ;
    }

    public void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
        // Example: a base X of 2 followed by setOffsetX(3) gives 5; a later setOffsetX(-1) gives
        // 1, not 4.
        this.field_78800_c = baseRotationPointX + this.offsetX;
    }

    public void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
        this.field_78797_d = baseRotationPointY + this.offsetY;
    }

    public void setOffsetZ(float offsetZ) {
        this.offsetZ = offsetZ;
        this.field_78798_e = baseRotationPointZ + this.offsetZ;
    }
}
