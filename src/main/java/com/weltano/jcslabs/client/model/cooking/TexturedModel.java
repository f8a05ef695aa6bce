/*
 * Shared base for the cooking models. It holds the texture a model draws with and a tick counter
 * for animations, and it offers subclasses an easing curve. Each subclass sets texture in its
 * constructor and implements the rotation and height hooks.
 */
package com.weltano.jcslabs.client.model.cooking;

import java.util.function.Function;

import net.minecraft.client.model.Model;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntity;

public abstract class TexturedModel extends Model {

    protected ResourceLocation texture;
    /**
     * An int that starts at 0 and is written here only by setActionTickTime; TeigModel reads it as
     * a 0 to 40 timeline.
     */
    protected int actionTickTime;

    public TexturedModel(Function<ResourceLocation, RenderType> renderTypeIn) {
        super(renderTypeIn);
    }

    public ResourceLocation getTexture() {
        return texture;
    }

    public void setTexture(ResourceLocation texture) {
        this.texture = texture;
    }

    public void setActionTickTime(int tickTime) {
        this.actionTickTime = tickTime;
    }

    /**
     * A piecewise cubic that maps 0 to 0, 0.5 to 0.5 and 1 to 1 for any curviness. A curviness of
     * 1 makes it linear, and 0 gives 4p cubed below the midpoint. With 0.5, p = 0.25 gives 2 *
     * 0.015625 + 0.125 = 0.15625.
     */
    protected float getInterpolatedValue(float percentage, float curviness) {
        return (float) (percentage < 0.5f ? ((4f - 4f * curviness) * Math.pow(percentage, 3) + curviness * percentage)
                                          : ((4f - 4f * curviness) * Math.pow(percentage - 1, 3) + 1 + curviness * (percentage - 1)));
    }

    public abstract void setRotationAngles(BlockEntity tile, float partialTicks, float progress, float x, float y, float z);

    public abstract float getHeight();
}
