/*
 * Draws a single book on top of an ambo when its first slot holds an item. Only the top half of
 * the block renders anything. The book is placed from fixed pixel offsets and turned by the
 * block's facing, then drawn with one model built once in the constructor.
 */
package com.weltano.jcslabs.client.renderer.tile;

import com.weltano.jcslabs.blocks.BlockAdvancedBookshelf;
import com.weltano.jcslabs.blocks.BlockAmbo;
import com.weltano.jcslabs.client.model.Book2ModelNoCulling;
import com.weltano.jcslabs.tileentity.TileEntityAmbo;
import com.weltano.jcslabs.util.VoxelHelper;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Quaternion;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class AmboTileEntityRenderer implements BlockEntityRenderer<TileEntityAmbo>
{
	private final Book2ModelNoCulling model;
	
	public AmboTileEntityRenderer(BlockEntityRendererProvider.Context rendererDispatcherIn)
	{
		model = new Book2ModelNoCulling(rendererDispatcherIn.m_173582_(Book2ModelNoCulling.LAYER_LOCATION));
	}
	
	@Override
	public void m_6922_(TileEntityAmbo tileEntityIn, float partialTicks, PoseStack matrixStackIn,
			MultiBufferSource bufferIn, int combinedLightIn, int combinedOverlayIn) 
	{
		// The state is read from the level at the entity's own position, so the entity must have a
		// level when it is rendered.
		BlockState state = tileEntityIn.m_58904_().m_8055_(tileEntityIn.m_58899_());
		if(state.m_60734_() instanceof BlockAmbo && state.m_61143_(BlockAmbo.HALF) == Half.TOP)
		{
			Direction direction = tileEntityIn.m_58900_().m_61143_(BlockAdvancedBookshelf.FACING); 
			ItemStack item = tileEntityIn.m_8020_(0);
			double onePixel = 0.0625;
			matrixStackIn.m_85836_();
			// Offsets are in pixels of 1/16 block: centred horizontally and five pixels up.
			matrixStackIn.m_85837_(8 * onePixel, 5 * onePixel, 8 * onePixel);
			matrixStackIn.m_85845_(new Quaternion(0, VoxelHelper.rotationFromFacing(direction), 0, true));
			// Tilts 90 degrees about X after the facing turn, so the next shift runs in the tilted
			// frame: one pixel along x and three pixels down the tilted y.
			matrixStackIn.m_85845_(new Quaternion(90, 0, 0, true));
			matrixStackIn.m_85837_(onePixel, -3 * onePixel, 0);
			if(!item.m_41619_())
			{
				matrixStackIn.m_85836_();
				// A render type is built from the model's texture on each draw rather than cached.
				model.m_7695_(matrixStackIn, bufferIn.m_6299_(RenderType.m_110446_(model.getTexture())), combinedLightIn, combinedOverlayIn, 1, 1, 1, 1);
				matrixStackIn.m_85849_();
			}
			matrixStackIn.m_85849_();
		}
	}
}
