/*
 * Draws the books stored in an advanced bookshelf block entity as separate 3D models. Five book
 * models are baked once, each with a normal and a low-detail render type, all indexed 0 to 4. Each
 * frame reads the block's facing, the item list and the per-slot random pairs. The first entry of
 * each pair picks the model, and the second nudges the book sideways. A book in the last slot may
 * be tilted by leanBookLeft, and that tilt is cleared from the shared model right after drawing.
 */
package com.weltano.jcslabs.client.renderer.tile;

import com.weltano.jcslabs.blocks.BlockAdvancedBookshelf;
import com.weltano.jcslabs.client.model.Book1Model;
import com.weltano.jcslabs.client.model.Book2Model;
import com.weltano.jcslabs.client.model.Book3Model;
import com.weltano.jcslabs.client.model.Book4Model;
import com.weltano.jcslabs.client.model.Book5Model;
import com.weltano.jcslabs.client.model.BookModel;
import com.weltano.jcslabs.tileentity.TileEntityAdvancedBookshelf;
import com.weltano.jcslabs.util.VoxelHelper;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Quaternion;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class AdvancedBookshelfTileEntityRenderer implements BlockEntityRenderer<TileEntityAdvancedBookshelf> {

    private final Book1Model book1Model;
    private final Book2Model book2Model;
    private final Book3Model book3Model;
    private final Book4Model book4Model;
    private final Book5Model book5Model;

    /**
     * Index k must hold the render type for the model getModel(k) returns, with five entries in
     * order. renderTypesLod follows the same order using low-detail textures.
     */
    private final RenderType[] renderTypes;
    private final RenderType[] renderTypesLod;

    public AdvancedBookshelfTileEntityRenderer(BlockEntityRendererProvider.Context rendererDispatcherIn) {
        this.book1Model = new Book1Model(rendererDispatcherIn.m_173582_(Book1Model.LAYER_LOCATION));
        this.book2Model = new Book2Model(rendererDispatcherIn.m_173582_(Book2Model.LAYER_LOCATION));
        this.book3Model = new Book3Model(rendererDispatcherIn.m_173582_(Book3Model.LAYER_LOCATION));
        this.book4Model = new Book4Model(rendererDispatcherIn.m_173582_(Book4Model.LAYER_LOCATION));
        this.book5Model = new Book5Model(rendererDispatcherIn.m_173582_(Book5Model.LAYER_LOCATION));
        
        renderTypes = new RenderType[5];
        renderTypes[0] = RenderType.m_110446_(book1Model.getTexture());
        renderTypes[1] = RenderType.m_110446_(book2Model.getTexture());
        renderTypes[2] = RenderType.m_110446_(book3Model.getTexture());
        renderTypes[3] = RenderType.m_110446_(book4Model.getTexture());
        renderTypes[4] = RenderType.m_110446_(book5Model.getTexture());

        renderTypesLod = new RenderType[5];
        renderTypesLod[0] = RenderType.m_110446_(book1Model.getLodTexture());
        renderTypesLod[1] = RenderType.m_110446_(book2Model.getLodTexture());
        renderTypesLod[2] = RenderType.m_110446_(book3Model.getLodTexture());
        renderTypesLod[3] = RenderType.m_110446_(book4Model.getLodTexture());
        renderTypesLod[4] = RenderType.m_110446_(book5Model.getLodTexture());
    }
    
	@Override
	public void m_6922_(TileEntityAdvancedBookshelf tileEntityIn, float partialTicks, PoseStack matrixStackIn,
			MultiBufferSource bufferIn, int combinedLightIn, int combinedOverlayIn) {
        BlockState state = tileEntityIn.m_58900_();
        if(state.m_60734_() instanceof BlockAdvancedBookshelf) {

        	Direction direction = state.m_61143_(BlockAdvancedBookshelf.FACING);
        	NonNullList<ItemStack> items = tileEntityIn.m_7086_();
        	double onePixel = 0.0625;
        	// Decided once per block, so every book on a shelf uses the same detail level.
        	boolean shouldApplyLod = shouldApplyLod(tileEntityIn, Minecraft.m_91087_().f_91074_);

        	matrixStackIn.m_85836_();
            // Moves the origin to the block's horizontal centre and one pixel up, then turns it
            // with the facing so the slot offsets below run along the shelf.
            matrixStackIn.m_85837_(.5, .0625, .5);
            matrixStackIn.m_85845_(new Quaternion(0, VoxelHelper.rotationFromFacing(direction), 0, true));

            // Indexed by slot like items, each entry needs at least two values: [0] is the book
            // type and [1] is a sideways jitter factor.
            Double[][] randoms = tileEntityIn.getRandoms();
            for (int i = 0; i < items.size(); i++)
                if (!items.get(i).m_41619_()) {
                	matrixStackIn.m_85836_();
                	Double[] random = randoms[i]; 
                    // Slots are 0.125 (two pixels) apart starting at -0.4375, so slot 0 sits at
                    // -0.4375 and slot 3 at -0.0625. x is 0.125 plus random[1] pixels.
                    matrixStackIn.m_85837_(.125 + random[1] * .0625, 0, -.4375 + .125 * i);
                    // random[0] also indexes the render-type arrays directly, so it must lie in
                    // 0..4, even though getModel falls back to book1 for other values.
                    BookModel model = getModel(random[0].intValue());
        			//lean the last book left if its book connections say to do so
                	if (i == items.size()-1 && isConnectedToRight(direction, state)
                			&& !items.get(i-1).m_41619_()) leanBookLeft(tileEntityIn, items, i, model);
                	
            		if(shouldApplyLod) model.renderToBufferLod(matrixStackIn, getVertexBuilderLod(bufferIn, random[0].intValue()), combinedLightIn, combinedOverlayIn, 1, 1, 1, 1);
            		else model.m_7695_(matrixStackIn, getVertexBuilder(bufferIn, random[0].intValue()), combinedLightIn, combinedOverlayIn, 1, 1, 1, 1);
                    
            		// Models are shared by every shelf and slot, so the lean must be reset before
            		// the same instance draws the next book.
            		model.clearLean();
            		matrixStackIn.m_85849_();
                }

            matrixStackIn.m_85849_();
        }
	}

	private boolean shouldApplyLod(TileEntityAdvancedBookshelf tileEntityIn, Player player) {
        // The player must not be null, since its position is read directly.
        return tileEntityIn.m_58899_().m_123331_(player.m_142538_()) > 169; //more than 13 blocks away
	}

	/**
	 * Tilts the book in slot i to the left, counting one slot as 2 units of the model's height h.
	 * It starts at asin(2/h) and walks left over empty slots, widening to asin(2*(i-j+1)/h) until
	 * maxRot is reached. A shorter book to the left caps maxRot at atan(2*(i-j)/its height), and a
	 * book at least as tall as the current top stops the walk. Example: h=8 starts at 0.253 rad
	 * with the top at 7.75. A neighbour of height 6 caps maxRot at 0.322, the next step
	 * asin(4/8)=0.524 exceeds that, so the tilt is 0.322.
	 */
	private void leanBookLeft(TileEntityAdvancedBookshelf tileEntityIn, NonNullList<ItemStack> items, int i, BookModel model) {
		model.leanLeft();
		float rotateAngleX = (float) Math.asin(2f/model.getHeight());
		float currentHeight = (float) (Math.cos(rotateAngleX) * model.getHeight());
		float maxRot = (float) Math.toRadians(90D);
		for (int j = i-1; j >= 0; j--) { //for each book on the left of this one in the shelf
			if(!items.get(j).m_41619_()) {
				BookModel leftModel = getModel(getBookType(tileEntityIn, j));
				if((leftModel).getHeight() < currentHeight) maxRot = (float) Math.min(maxRot, Math.atan(2*(i-j)/(float)leftModel.getHeight()));
				else break;
            }
			rotateAngleX = (float) Math.asin(2*(i-j+1)/(float)model.getHeight());
			currentHeight = (float) (Math.cos(rotateAngleX) * model.getHeight());
			if(rotateAngleX > maxRot) {
				rotateAngleX = maxRot;
				break;
			}
		}
		model.setRot(-rotateAngleX);
	}
	
    /**
     * Reads the connection flag on the side given by facing.m_122427_(). A vertical result or any
     * other value gives false, so no lean is applied.
     */
    private boolean isConnectedToRight(Direction facing, BlockState state) {
        Direction dir = facing.m_122427_();
        switch(dir) {
			case DOWN:
				return false;
			case EAST:
				return state.m_61143_(BlockAdvancedBookshelf.EAST);
			case NORTH:
				return state.m_61143_(BlockAdvancedBookshelf.NORTH);
			case SOUTH:
				return state.m_61143_(BlockAdvancedBookshelf.SOUTH);
			case UP:
				return false;
			case WEST:
				return state.m_61143_(BlockAdvancedBookshelf.WEST);
			default:
				return false;
        }
    }
    
    private int getBookType(TileEntityAdvancedBookshelf tile, int i) {
		return tile.getRandoms()[i][0].intValue();
	}
    
    /**
     * Maps book types 0..4 to the five models; any other value gets book1Model.
     */
    private BookModel getModel(int num) {
        switch(num){
	        case 0:
	            return book1Model;
	        case 1:
	            return book2Model;
	        case 2:
	        	return book3Model;
	        case 3:
	        	return book4Model;
	        case 4:
	        	return book5Model;
	        default:
	            return book1Model;
        }
		
	}

    private VertexConsumer getVertexBuilder(MultiBufferSource bufferIn, int num) {
        return bufferIn.m_6299_(renderTypes[num]);
    }

    private VertexConsumer getVertexBuilderLod(MultiBufferSource bufferIn, int num) {
        return bufferIn.m_6299_(renderTypesLod[num]);
    }
}
