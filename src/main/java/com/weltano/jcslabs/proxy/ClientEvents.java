/*
 * Wires up client rendering during mod startup. It registers a reload listener for the potions jar
 * item renderer, entity and block-entity renderers, model layer definitions, the toilet splash
 * particle provider, and a grass-style tint for grass_slab as a block and as an item. Each method
 * answers one registration event fired by the platform, so none is called directly. The item tint
 * depends on the block tint registered here, because it reads that tint back through the event's
 * block colours.
 */
package com.weltano.jcslabs.proxy;

import com.weltano.jcslabs.client.model.Book1Model;
import com.weltano.jcslabs.client.model.Book2Model;
import com.weltano.jcslabs.client.model.Book2ModelNoCulling;
import com.weltano.jcslabs.client.model.Book3Model;
import com.weltano.jcslabs.client.model.Book4Model;
import com.weltano.jcslabs.client.model.Book5Model;
import com.weltano.jcslabs.client.model.CauldronFluidModel;
import com.weltano.jcslabs.client.model.CauldronSpoonModel;
import com.weltano.jcslabs.client.model.ModelPoseable;
import com.weltano.jcslabs.client.model.OwlModel;
import com.weltano.jcslabs.client.model.ToiletLidModel;
import com.weltano.jcslabs.client.model.cooking.BowlModel;
import com.weltano.jcslabs.client.model.cooking.PanModel;
import com.weltano.jcslabs.client.model.cooking.RollingPinModel;
import com.weltano.jcslabs.client.model.cooking.StoveDoorModel;
import com.weltano.jcslabs.client.model.cooking.TeigModel;
import com.weltano.jcslabs.client.particles.ToiletSplashParticle;
import com.weltano.jcslabs.client.renderer.entity.RendererEntityOwl;
import com.weltano.jcslabs.client.renderer.entity.RendererEntityPopulation;
import com.weltano.jcslabs.client.renderer.entity.RendererEntitySeat;
import com.weltano.jcslabs.client.renderer.entity.SpriteRenderer;
import com.weltano.jcslabs.client.renderer.item.PotionsJarItemRenderer;
import com.weltano.jcslabs.client.renderer.tile.AdvancedBookshelfTileEntityRenderer;
import com.weltano.jcslabs.client.renderer.tile.AmboTileEntityRenderer;
import com.weltano.jcslabs.client.renderer.tile.BrewingCauldronTileEntityRenderer;
import com.weltano.jcslabs.client.renderer.tile.CookingBakingBoardTileEntityRenderer;
import com.weltano.jcslabs.client.renderer.tile.CookingMachineTileEntityRenderer;
import com.weltano.jcslabs.client.renderer.tile.CookingPanTileEntityRenderer;
import com.weltano.jcslabs.client.renderer.tile.CookingStoveTileEntityRenderer;
import com.weltano.jcslabs.client.renderer.tile.IceContainerTileEntityRenderer;
import com.weltano.jcslabs.client.renderer.tile.IceCupTileEntityRenderer;
import com.weltano.jcslabs.client.renderer.tile.IcePlateTileEntityRenderer;
import com.weltano.jcslabs.client.renderer.tile.PotionsJarTileEntityRenderer;
import com.weltano.jcslabs.client.renderer.tile.SawtableTileEntityRenderer;
import com.weltano.jcslabs.client.renderer.tile.ToiletTileEntityRenderer;
import com.weltano.jcslabs.init.BlockInit;
import com.weltano.jcslabs.init.EntityInit;
import com.weltano.jcslabs.init.ParticleTypes;
import com.weltano.jcslabs.init.TileEntityInit;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BiomeColors;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.GrassColor;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ColorHandlerEvent;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.ParticleFactoryRegisterEvent;
import net.minecraftforge.client.event.RegisterClientReloadListenersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Dist.CLIENT registers these handlers only on the client distribution, which this class needs
 * because it touches client-side renderer and model classes.
 */
@Mod.EventBusSubscriber(modid = "jcslabs", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientEvents {

    @SubscribeEvent
    public static void registerClientReloadListeners(RegisterClientReloadListenersEvent event) {
        // The shared PotionsJarItemRenderer.INSTANCE is registered as a reload listener, so that
        // one object is notified whenever client resources reload.
        event.registerReloadListener(PotionsJarItemRenderer.INSTANCE);
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Each entity type is paired with a renderer constructor that the platform calls when it
        // builds renderers, so no renderer instance is created here.
        event.registerEntityRenderer(EntityInit.SEAT_ENTITY.get(), RendererEntitySeat::new);
        event.registerEntityRenderer(EntityInit.OWL_ENTITY.get(), RendererEntityOwl::new);
        event.registerEntityRenderer(EntityInit.STUDENT_ENTITY.get(), RendererEntityPopulation::new);
        event.registerEntityRenderer(EntityInit.AGE_CAPSULE_ENTITY.get(), SpriteRenderer::new);
        // A tile entity type with no line here gets no custom block-entity renderer.
        event.registerBlockEntityRenderer(TileEntityInit.advanced_bookshelf.get(), AdvancedBookshelfTileEntityRenderer::new);
        event.registerBlockEntityRenderer(TileEntityInit.brewing_cauldron.get(), BrewingCauldronTileEntityRenderer::new);
        event.registerBlockEntityRenderer(TileEntityInit.cooking_supply_plate.get(), CookingMachineTileEntityRenderer::new);
        event.registerBlockEntityRenderer(TileEntityInit.cooking_baking_board.get(), CookingBakingBoardTileEntityRenderer::new);
        event.registerBlockEntityRenderer(TileEntityInit.cooking_pan.get(), CookingPanTileEntityRenderer::new);
        event.registerBlockEntityRenderer(TileEntityInit.cooking_stove.get(), CookingStoveTileEntityRenderer::new);
        event.registerBlockEntityRenderer(TileEntityInit.sawtable.get(), SawtableTileEntityRenderer::new);
        event.registerBlockEntityRenderer(TileEntityInit.ambo.get(), AmboTileEntityRenderer::new);
        event.registerBlockEntityRenderer(TileEntityInit.potions_jar.get(), PotionsJarTileEntityRenderer::new);
        event.registerBlockEntityRenderer(TileEntityInit.toilet.get(), ToiletTileEntityRenderer::new);
        event.registerBlockEntityRenderer(TileEntityInit.ice_container.get(), IceContainerTileEntityRenderer::new);
        event.registerBlockEntityRenderer(TileEntityInit.ice_cup.get(), IceCupTileEntityRenderer::new);
        // ice_container_top is drawn with IceCupTileEntityRenderer, the same renderer as ice_cup,
        // so any change to that renderer affects both.
        event.registerBlockEntityRenderer(TileEntityInit.ice_container_top.get(), IceCupTileEntityRenderer::new);
        event.registerBlockEntityRenderer(TileEntityInit.ice_plate.get(), IcePlateTileEntityRenderer::new);
    }


    @SubscribeEvent
    public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Each model layer location is bound to a supplier, and the platform calls that supplier
        // when it builds the layer definitions.
        event.registerLayerDefinition(OwlModel.LAYER_LOCATION, OwlModel::createLayer);
        // Three layers come from one ModelPoseable factory. The base layer uses 0.0f and false,
        // while the inner and outer armour layers use 0.5f and 1.0f with true, so the three differ
        // only in those arguments.
        event.registerLayerDefinition(ModelPoseable.LAYER_LOCATION, () -> ModelPoseable.createLayer(0.0f, false));
        event.registerLayerDefinition(ModelPoseable.INNER_ARMOR_LOCATION, () -> ModelPoseable.createLayer(0.5f, true));
        event.registerLayerDefinition(ModelPoseable.OUTER_ARMOR_LOCATION, () -> ModelPoseable.createLayer(1.0f, true));
        event.registerLayerDefinition(CauldronFluidModel.LAYER_LOCATION, CauldronFluidModel::createLayer);
        event.registerLayerDefinition(CauldronSpoonModel.LAYER_LOCATION, CauldronSpoonModel::createLayer);
        event.registerLayerDefinition(Book1Model.LAYER_LOCATION, Book1Model::createLayer);
        event.registerLayerDefinition(Book2Model.LAYER_LOCATION, Book2Model::createLayer);
        event.registerLayerDefinition(Book2ModelNoCulling.LAYER_LOCATION, Book2ModelNoCulling::createLayer);
        event.registerLayerDefinition(Book3Model.LAYER_LOCATION, Book3Model::createLayer);
        event.registerLayerDefinition(Book4Model.LAYER_LOCATION, Book4Model::createLayer);
        event.registerLayerDefinition(Book5Model.LAYER_LOCATION, Book5Model::createLayer);
        event.registerLayerDefinition(RollingPinModel.LAYER_LOCATION, RollingPinModel::createLayer);
        event.registerLayerDefinition(PanModel.LAYER_LOCATION, PanModel::createLayer);
        event.registerLayerDefinition(StoveDoorModel.LAYER_LOCATION, StoveDoorModel::createLayer);
        event.registerLayerDefinition(BowlModel.LAYER_LOCATION, BowlModel::createLayer);
        event.registerLayerDefinition(TeigModel.LAYER_LOCATION, TeigModel::createLayer);
        event.registerLayerDefinition(ToiletLidModel.LAYER_LOCATION, ToiletLidModel::createLayer);

    }

    @SubscribeEvent
    public static void onParticleFactoryRegistration(ParticleFactoryRegisterEvent event){
        // Binds TOILET_SPLASH_PARTICLES to the ToiletSplashParticle.Provider constructor, so
        // splash particles of that type on the client are created through that provider.
        Minecraft.m_91087_().f_91061_.m_107378_(ParticleTypes.TOILET_SPLASH_PARTICLES.get(), ToiletSplashParticle.Provider::new);
    }

    @SubscribeEvent
    public static void registerBlockColorHandlers(ColorHandlerEvent.Block event) {
        // The grass_slab tint follows the local biome when both a world view and a position are
        // supplied. Otherwise it falls back to the fixed grass colour for the values 0.5 and 1.0,
        // which is what callers without a position get.
        event.getBlockColors().m_92589_((state, blockAndTintGetter, pos, packedInt) -> {
            if (blockAndTintGetter != null && pos != null)
                return BiomeColors.m_108793_(blockAndTintGetter, pos);
            else
                return GrassColor.m_46415_(0.5D, 1.0D);
        }, BlockInit.grass_slab.get());
    }

    @SubscribeEvent
    public static void registerItemColorHandlers(ColorHandlerEvent.Item event) {
        // Item stacks of grass_slab reuse the block tint by asking the block colours with a null
        // getter and a null position, so the block lambda above takes its fallback branch and
        // every slab item shows the same fixed colour. The cast to BlockItem holds because this
        // handler is registered for grass_slab alone.
        event.getItemColors().m_92689_((stack, packedInt) -> event.getBlockColors().m_92577_(((BlockItem)stack.m_41720_()).m_40614_().m_49966_(), null, null, packedInt), BlockInit.grass_slab.get());
    }
}
