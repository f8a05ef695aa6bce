/*
 * Reuses the ice cup drawing for a plate block entity, changing only where scoops and the waffle
 * sit by replacing the inherited position arrays in the constructor.
 */
package com.weltano.jcslabs.client.renderer.tile;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class IcePlateTileEntityRenderer extends IceCupTileEntityRenderer {

    /**
     * x -> side to side, y bottom to top, z front to back
     */

    public IcePlateTileEntityRenderer(BlockEntityRendererProvider.Context rendererDispatcherIn) {
        super(rendererDispatcherIn);
        // All three scoops rest at y = 0, side by side on the plate instead of stacked as in the
        // cup.
        this.scoopPositions = new Vec3[] {
                new Vec3(0.5d/16d,0,2.5d/16d),  // x,y,z
                new Vec3(3.25d/16d, 0, 1.5d/16d),
                new Vec3(1.25d/16d, 0, 0.5d/16d)
        };

        // With a single entry the waffle index is 0 for one, two or three filled scoops, so the
        // waffle sits here in each of those cases.
        this.wafflePositions = new Vec3[] {
                new Vec3(0.80f/16f, 3.00d/16d, 5.60/16d)
        };
    }

}
