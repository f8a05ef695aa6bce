/*
 * Draws the moving parts of a toilet block each frame: a hinged lid, a coloured water surface,
 * splash particles and the stored items floating in the bowl, all turned to match the block's
 * facing. The render entry point checks that the block is still a toilet, then runs the lid,
 * fluid, particle and item steps in that order. Animation timing is kept on the tile. The renderer
 * records lid and flush start times on the first frame it sees an animation, using -1 for not
 * started. Once the duration has passed it clears them and commits isOpen or isFlushing. The fluid
 * step sets the flush start time that the item step reads, so it must run first.
 */
package com.weltano.jcslabs.client.renderer.tile;

import com.weltano.jcslabs.blocks.BlockToilet;
import com.weltano.jcslabs.client.model.ToiletLidModel;
import com.weltano.jcslabs.init.BlockInit;
import com.weltano.jcslabs.init.ParticleTypes;
import com.weltano.jcslabs.tileentity.TileEntityToilet;
import com.weltano.jcslabs.util.VoxelHelper;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Matrix3f;
import com.mojang.math.Matrix4f;
import com.mojang.math.Quaternion;
import com.mojang.math.Vector3f;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ToiletTileEntityRenderer implements BlockEntityRenderer<TileEntityToilet> {
	/**
	 * Lid animation lengths in world ticks; the one used depends on whether the lid is opening or
	 * closing.
	 */
	private static final double DURATION_OPEN = 20;
	private static final double DURATION_CLOSE = 20;

	private ToiletLidModel lidModel;
	private ResourceLocation fluidTexture = new ResourceLocation("textures/block/water_still.png");
	private ResourceLocation lidTexture = new ResourceLocation("textures/block/dark_oak_planks.png");
	
	/**
	 * Corners of the water rectangle in block units: x from 6/16 to 10/16, z from 4/16 to 9/16,
	 * all at height 4.5/16, in the order the face is emitted.
	 */
	private static final Vector3f[] FLUID_MODEL_CACHE = new Vector3f[4];
	private static final float[][] ITEM_POSITION_CACHE = new float[27][4]; //Positions and angles are random per run, but stay the same afterwards
	/**
	 * Length of a full flush in ticks: the water drains over the first 30 and refills over the
	 * last 30, and items sink over the first 30.
	 */
	private static final double FLUSH_DURATION = 60;

	static {
		FLUID_MODEL_CACHE[0] = new Vector3f(6.0F/16.0F, 4.5F/16.0F, 4.0F/16.0F);
		FLUID_MODEL_CACHE[1] = new Vector3f(10.0F/16.0F, 4.5F/16.0F, 4.0F/16.0F);
		FLUID_MODEL_CACHE[2] = new Vector3f(10.0F/16.0F, 4.5F/16.0F, 9.0F/16.0F);
		FLUID_MODEL_CACHE[3] = new Vector3f(6.0F/16.0F, 4.5F/16.0F, 9.0F/16.0F);
				
		Random rand = new Random();
		// Values are stored in sixteenths of a block and divided by 16 when used. Integer division
		// i/9 stacks three layers of nine: i=0..8 sits at y 4.5 to 5.0, i=9..17 at 5.5 to 6.0, and
		// i=18..26 at 6.5 to 7.0. Layers above the first get a wider x and z range. The fourth
		// value is a yaw in degrees.
		for(int i=0;i<ITEM_POSITION_CACHE.length;i++) {
			ITEM_POSITION_CACHE[i][0] = rand.nextFloat(i>8?5.7F:6.5F,i>8?10.3F:9.5F); //x
			ITEM_POSITION_CACHE[i][1] = 4.5F+i/9+rand.nextFloat(0.0F, 0.5F); //y
			ITEM_POSITION_CACHE[i][2] = rand.nextFloat(4.5F, i>8?9.5F:8.5F); //z
			ITEM_POSITION_CACHE[i][3] = rand.nextFloat(0,360);
		}
	}

	public ToiletTileEntityRenderer(BlockEntityRendererProvider.Context rendererDispatcherIn) {
		// Builds the lid model from the part registered under ToiletLidModel.LAYER_LOCATION.
		this.lidModel = new ToiletLidModel(rendererDispatcherIn.m_173582_(ToiletLidModel.LAYER_LOCATION));
	}

	@Override
	public void m_6922_(TileEntityToilet tile, float partialTicks, PoseStack matrixStackIn, MultiBufferSource bufferIn,
			int combinedLightIn, int combinedOverlayIn) {
		// The state is read from the world rather than stored, so nothing is drawn if the block at
		// this position is no longer a toilet.
		final BlockState state = tile.m_58904_().m_8055_(tile.m_58899_());
		if(state.m_60713_(BlockInit.toilet.get())) {
			final Direction facing = state.m_61143_(BlockToilet.FACING);

			renderLid(tile, partialTicks, matrixStackIn, bufferIn, combinedLightIn, combinedOverlayIn, facing);
			// renderFluid must come before renderItems because it sets flushAnimationStartTime on
			// the first flush frame, and positionItemSwimming reads that value.
			renderFluid(tile, partialTicks, matrixStackIn, bufferIn, combinedLightIn, combinedOverlayIn, facing);
			if(tile.isFlushing) {
				spawnParticles(tile);
			}
			renderItems(tile, partialTicks, matrixStackIn, bufferIn, combinedLightIn, combinedOverlayIn, facing);
		}
	}

	private void spawnParticles(TileEntityToilet tile) {
		// Each frame has a 40% chance to spawn one particle at mid-height, within 0.2 of the block
		// centre on x and z, drifting up at 0.01.
		if(Math.random() < 0.4) {
			tile.m_58904_().m_7106_(ParticleTypes.TOILET_SPLASH_PARTICLES.get(),
					tile.m_58899_().m_123341_() + 0.5F + (Math.random() * 0.4F - 0.2F), tile.m_58899_().m_123342_() + 0.5F, tile.m_58899_().m_123343_() + 0.5F + (Math.random() * 0.4F - 0.2F),
					0, 0.01, 0);
		}
	}

	private void renderItems(TileEntityToilet tile, float partialTicks, PoseStack matrixStackIn,
			MultiBufferSource bufferIn, int combinedLightIn, int combinedOverlayIn, Direction facing) {
		matrixStackIn.m_85836_();
		// Translating by half a block, rotating about y and translating back turns the contents
		// around the block's vertical centre line. Fluid and items use facing-90, while the lid
		// uses facing+90.
		matrixStackIn.m_85837_(0.5, 0.0, 0.5);
		matrixStackIn.m_85845_(new Quaternion(0.0F, VoxelHelper.rotationFromFacing(facing)-90, 0, true));
		matrixStackIn.m_85837_(-0.5, 0.0, -0.5);

		long currentTime = tile.m_58904_().m_46467_();

		for(int i=0;i<tile.m_6643_();i++) {
			if(tile.m_8020_(i).m_41619_()) {
				continue;
			}

			// Slot i always takes cache entry i, so each slot keeps the same resting spot and yaw
			// for as long as the game runs.
			float[] offset = ITEM_POSITION_CACHE[i];
			matrixStackIn.m_85836_();

			positionItemSwimming(tile, matrixStackIn, offset, currentTime, partialTicks);
			
			matrixStackIn.m_85845_(new Quaternion(0.0F, offset[3], 0.0F, true)); //Rotation around y-axis

			Minecraft.m_91087_().m_91291_().m_115143_(
						tile.m_8020_(i),
						ItemTransforms.TransformType.FIXED,
						false,
						matrixStackIn,
						bufferIn,
						combinedLightIn,
						combinedOverlayIn,
						Minecraft.m_91087_().m_91291_().m_174264_(tile.m_8020_(i), tile.m_58904_(), null, 0));

			matrixStackIn.m_85849_();
		}

		matrixStackIn.m_85849_();
	}

	private void positionItemSwimming(TileEntityToilet tile, PoseStack matrixStackIn, float[] offset, long currentTime,
			float currentTimeOffset) {
		if(tile.isFlushing) {
			// Items use half of FLUSH_DURATION, so progress reaches 1 after 30 ticks and stays
			// capped there. partialTicks arrives as currentTimeOffset, which keeps motion smooth
			// between ticks.
			float progress = (float) Math.min(1, (currentTime - tile.flushAnimationStartTime + currentTimeOffset - tile.flushAnimationStartTimeOffset)/(FLUSH_DURATION/2));

			// Up to progress 0.8 the item slides in a straight line from its resting spot to the
			// drain point (0.5, 0.125, 0.3125). At progress 0.4 it is exactly halfway.
			if(progress<=0.8F) {
				matrixStackIn.m_85837_(
						(offset[0]/16.0F) + (0.5F-offset[0]/16.0F) * ((progress)/0.8F),
						(offset[1]/16.0F) + (0.125F-offset[1]/16.0F) * ((progress)/0.8F),
						(offset[2]/16.0F) + (0.3125F-offset[2]/16.0F) * ((progress)/0.8F));

			} else {
				// From 0.8 to 1 the item stays over the drain and drops from y 0.125 to 0. At
				// progress 0.9 it sits at y 0.0625.
				matrixStackIn.m_85837_(0.5, 0.125F + -0.125F * ((progress-0.8F)/0.2F), 0.3125);
			}
		} else {
			matrixStackIn.m_85837_(offset[0]/16.0F, offset[1]/16.0F, offset[2]/16.0F);
		}
		// Items are drawn at a fifth of their normal size after positioning, so the offsets above
		// are not scaled.
		matrixStackIn.m_85841_(0.2F, 0.2F, 0.2F);
	}

	private void renderFluid(TileEntityToilet tile, float partialTicks, PoseStack matrixStackIn,
			MultiBufferSource bufferIn, int combinedLightIn, int combinedOverlayIn, Direction facing) {
		matrixStackIn.m_85836_();

		matrixStackIn.m_85837_(0.5, 0.0, 0.5);
		matrixStackIn.m_85845_(new Quaternion(0.0F, VoxelHelper.rotationFromFacing(facing)-90, 0, true));
		matrixStackIn.m_85837_(-0.5, 0.0, -0.5);
		
		Matrix4f matrix = matrixStackIn.m_85850_().m_85861_();
		Matrix3f matrix3f = matrixStackIn.m_85850_().m_85864_();
		// Packed light keeps one 16-bit value in the low half and one in the high half; 0x00F000F0
		// splits into 240 and 240.
		final int light1 = combinedLightIn & '\uffff';
		final int light2 = combinedLightIn >> 16 & '\uffff';

		// Advances one texture frame every 2.5 ticks and wraps at 32, so animTime always falls in
		// 0..31.
		final int animTime = (int) (((tile.m_58904_().m_46467_()/2.5 % 32) + (partialTicks/2.5%32))%32);
		VertexConsumer ivertexbuilderFluid = bufferIn.m_6299_(RenderType.m_110473_(fluidTexture));
		
		Vector3f[] vertices = getFlushAnimationFluidVertices(tile, partialTicks, FLUID_MODEL_CACHE);
		
		final int[] color = getFluidColor(tile);
		// Texture spans are derived from the rectangle. The default width is 4/16 block, giving
		// 4*3 = 12 texture rows. The default depth is 5/16, giving a u span of 0.9375. Both shrink
		// as the flush narrows the rectangle.
		renderFace(ivertexbuilderFluid, matrix, matrix3f, animTime, (vertices[1].m_122239_()-vertices[0].m_122239_())*16*3, (vertices[2].m_122269_()-vertices[1].m_122269_())*3, vertices[0], vertices[1], vertices[2], vertices[3], light1, light2, combinedOverlayIn, color[0], color[1], color[2]);

		matrixStackIn.m_85849_();
	}

	/**
	 * The number of items the toilet holds alters the fluid's color
	 * @return rgb component array, {r, g, b}
	 */
	private int[] getFluidColor(TileEntityToilet tile) {
		// An empty toilet gives (0, 148, 255) and a full one (124, 66, 33); half full gives (62,
		// 107, 144).
		float progress = (float)tile.getHoldingCount()/tile.m_6643_();
		return new int[] {
			(int)(124.0F*progress),
			(int)(148.0F-82.0F*progress),
			(int)(255.0F-222.0F*progress)
		};
	}

	private Vector3f[] getFlushAnimationFluidVertices(TileEntityToilet tile, float partialTicks, Vector3f[] vertices) {
		if(!tile.isFlushing) {
			return vertices;
		}

		long currentTime = tile.m_58904_().m_46467_();

		// The flush start time is recorded lazily on the first frame that renders a flush, along
		// with the partial tick, so elapsed time counts from when drawing began.
		if(tile.flushAnimationStartTime == -1) {
			tile.flushAnimationStartTime = currentTime;
			tile.flushAnimationStartTimeOffset = partialTicks;
		}

		final Vector3f v0 = vertices[0].m_122281_();
		final Vector3f v1 = vertices[1].m_122281_();
		final Vector3f v2 = vertices[2].m_122281_();
		final Vector3f v3 = vertices[3].m_122281_();

		float progress = interpolateFluidAnimation(tile.flushAnimationStartTime, tile.flushAnimationStartTimeOffset, currentTime, partialTicks);
		// The rectangle narrows by 1/16 on each side while progress is between 0.3 and 0.4. It
		// stays narrow after that.
		float sideProgress = interpolateFluidSideAnimation(progress);
		v0.m_122272_(0.0625F * sideProgress, 0, 0); //Shrink in width side-wise
		v3.m_122272_(0.0625F * sideProgress, 0, 0);
		v1.m_122272_(-0.0625F * sideProgress, 0, 0); //Shrink in width side-wise
		v2.m_122272_(-0.0625F * sideProgress, 0, 0);

		// The back edge moves toward the front by up to 2/16 while progress is between 0.3 and
		// 0.4. It moves another 1/16 while progress is between 0.5 and 0.55.
		float frontProgress = interpolateFluidFrontAnimation(progress);

		v2.m_122272_(0, 0, frontProgress);
		v3.m_122272_(0, 0, frontProgress);

		// The surface sinks slowly to 0.5/16 by progress 0.4, then quickly to 4.5/16 at progress
		// 1. (0.5 + 4) / 2 / 8 = 0.28125, which brings the surface from 4.5/16 down to y 0.
		float height = (progress < 0.4F? progress/0.4F*0.5F : .5F + (progress-0.4F)/0.6F * 4.0F)/ 2.0F / 8.0F;
		v0.m_122272_(0, -height, 0);
		v1.m_122272_(0, -height, 0);
		v2.m_122272_(0, -height, 0);
		v3.m_122272_(0, -height, 0);

		// Ending the flush here means the renderer itself clears isFlushing after 60 ticks. Items
		// drawn later in the same frame already sit back at rest.
		if(currentTime >= tile.flushAnimationStartTime + FLUSH_DURATION) {
			tile.flushAnimationStartTime = -1;
			tile.isFlushing = false;
		}

		return new Vector3f[] {
			v0, v1, v2, v3
		};
	}

	private float interpolateFluidSideAnimation(float progress) {
		if(progress < 0.4F) {
			if(progress > 0.3F) {
				return (progress - 0.3F)/0.1F;
			}
			return 0.0F;
		} else {
			return 1.0F;
		}
	}

	private float interpolateFluidFrontAnimation(float progress) {
		if(progress < 0.4F) {
			if(progress > 0.3F) {
				return (progress - 0.3F)/0.1F * -0.125F;
			}
			return 0.0F;
		}
		if(progress < 0.55F) {
			if (progress > 0.5F) {
				return (-0.125F) + (progress - 0.5F)/0.05F * (-0.0625F);
			}
			return -0.125F;
		}
		return -0.1875F;
	}

	private float interpolateFluidAnimation(long startTime, float startTimeOffset, long currentTime, float currentTimeOffset) {
		float x = (float) ((currentTime - startTime + (currentTimeOffset - startTimeOffset)) / FLUSH_DURATION);
		// Progress forms a triangle: it rises from 0 to 1 over the first half of FLUSH_DURATION
		// and falls back to 0 over the second. At 45 ticks x=0.75, which gives 0.5.
		return (x <= 0.5F ? 2.0F * x : -2.0F * x + 2.0F);
	}

	private void renderLid(TileEntityToilet tile, float partialTicks, PoseStack matrixStackIn,
			MultiBufferSource bufferIn, int combinedLightIn, int combinedOverlayIn, Direction facing) {
		matrixStackIn.m_85836_();

		matrixStackIn.m_85837_(0.5, 0.0, 0.5);
		matrixStackIn.m_85845_(new Quaternion(0.0F, VoxelHelper.rotationFromFacing(facing)+90, 0, true));
		matrixStackIn.m_85837_(-0.5, 0.0, -0.5);

		matrixStackIn.m_85836_();
		
		animateLid(tile, partialTicks, matrixStackIn, bufferIn, combinedLightIn, combinedOverlayIn);
		
		VertexConsumer ivertexbuilderSpoon = bufferIn.m_6299_(RenderType.m_110446_(lidTexture));
		this.lidModel.m_7695_(matrixStackIn, ivertexbuilderSpoon, combinedLightIn, combinedOverlayIn, 1.0F, 1.0F, 1.0F, 1.0F);
		matrixStackIn.m_85849_();
		matrixStackIn.m_85849_();
	}

	private void animateLid(TileEntityToilet tile, float partialTicks, PoseStack matrixStackIn, MultiBufferSource bufferIn, int combinedLightIn, int combinedOverlayIn) {
		// Moves the origin to the hinge at 8.5/16 up and 12.5/16 back, so the rotation swings the
		// lid about that edge. The matching reverse translation comes after the rotation.
		matrixStackIn.m_85837_(0, 0.53125, 0.78125);

		// While isOpen differs from shouldBeOpen the lid is mid-animation. When the duration
		// passes, the renderer commits isOpen and resets the start time to -1.
		if(tile.isOpen != tile.shouldBeOpen) {
			long currentTime = tile.m_58904_().m_46467_();

			if(tile.lidAnimationStartTime == -1) {
				tile.lidAnimationStartTime = currentTime;
				tile.lidAnimationStartTimeOffset = partialTicks;
			}

			matrixStackIn.m_85845_(Vector3f.f_122223_.m_122240_(90.0F * interpolateLidRotation(tile.lidAnimationStartTime, tile.lidAnimationStartTimeOffset, currentTime, partialTicks, tile.shouldBeOpen)));

			if(currentTime >= tile.lidAnimationStartTime + (tile.shouldBeOpen ? DURATION_OPEN : DURATION_CLOSE)) {
				tile.lidAnimationStartTime = -1;
				tile.isOpen = tile.shouldBeOpen;
			}
		} else {
			// At rest the lid sits at 90 degrees when open and 0 when closed.
			matrixStackIn.m_85845_(Vector3f.f_122223_.m_122240_(tile.isOpen ? 90.0F : 0.0F));
		}

		matrixStackIn.m_85837_(0, -0.53125, -0.78125);
	}

	private float interpolateLidRotation(long startTime, float startTimeOffset, long currentTime, float currentTimeOffset, boolean opening) {
		float x = (float) ((currentTime - startTime + (currentTimeOffset - startTimeOffset)) / (opening ? DURATION_OPEN : DURATION_CLOSE));

		// Opening eases in and out quadratically: x=0.25 gives 0.125 and x=0.75 gives 0.875.
		if (opening) {
			return (float) (x < 0.5f
					?   2.0f * x * x
					:   1-Math.pow(-2.0f * x + 2.0f, 2) / 2);
		} else {
			float n1 = 7.5625f;
			float d1 = 2.75f;

			// Closing starts at 1, fully open, and falls to 0 at x=1/2.75, about 0.36. It then
			// bounces up twice, peaking near 0.07 at x=1.5/2.75 (about 6 degrees). It settles at
			// exactly 0 when x reaches 1, since 7.5625*(1-2.625/2.75)^2 = 0.015625.
			if (x < 1f / d1) {
				return 1-(n1 * x * x);
			} else if (x < 2f / d1) {
				return 1-(n1 * 0.28f * (x -= 1.5f / d1) * x + 0.93f);
			} else if (x < 2.5 / d1) {
				return 1-(n1 * 0.64f * (x -= 2.25f / d1) * x + 0.96f);
			} else {
				return 1-(n1 * (x -= 2.625f / d1) * x + 0.984375f);
			}
		}
	}

	private static void renderFace(VertexConsumer ivertexbuilder, Matrix4f matrix, Matrix3f matrix3f, int animTime, float width, float height, Vector3f p1, Vector3f p2, Vector3f p3, Vector3f p4, int light1, int light2, int combinedOverlayIn, int r, int g, int b) {
		// The first and fourth corners take v at the frame start plus width, and the second and
		// third at the frame start alone. u is 0 for the first two corners and height for the last
		// two. Each frame step adds 16/512, so the 32 frames cover the full 0..1 range.
		ivertexbuilder.m_85982_(matrix, p1.m_122239_(), p1.m_122260_(), p1.m_122269_()).m_6122_(r, g, b, 255).m_7421_(0, (16.0F * animTime + width)/512.0F).m_86008_(combinedOverlayIn).m_7120_(light1, light2).m_85977_(matrix3f, 0, 0, 0).m_5752_();
		ivertexbuilder.m_85982_(matrix, p2.m_122239_(), p2.m_122260_(), p2.m_122269_()).m_6122_(r, g, b, 255).m_7421_(0, (16.0F * animTime)/512.0F).m_86008_(combinedOverlayIn).m_7120_(light1, light2).m_85977_(matrix3f, 0, 0, 0).m_5752_();
		ivertexbuilder.m_85982_(matrix, p3.m_122239_(), p3.m_122260_(), p3.m_122269_()).m_6122_(r, g, b, 255).m_7421_(height, (16.0F * animTime)/512.0F).m_86008_(combinedOverlayIn).m_7120_(light1, light2).m_85977_(matrix3f, 0, 0, 0).m_5752_();
		ivertexbuilder.m_85982_(matrix, p4.m_122239_(), p4.m_122260_(), p4.m_122269_()).m_6122_(r, g, b, 255).m_7421_(height, (16.0F * animTime + width)/512.0F).m_86008_(combinedOverlayIn).m_7120_(light1, light2).m_85977_(matrix3f, 0, 0, 0).m_5752_();
	}
}
