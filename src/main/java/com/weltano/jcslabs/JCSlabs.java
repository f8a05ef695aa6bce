/*
 * Bootstraps the mod. The constructor attaches each deferred registry to the mod event bus, adds
 * the lifecycle listeners, stores the instance and registers itself on the game event bus. Client
 * setup hands work to a side-specific proxy, and common setup initialises the message handler. The
 * static attribute handler supplies attribute sets for two entity types from EntityInit, which can
 * be read only once registries are filled.
 */
package com.weltano.jcslabs;

import com.weltano.jcslabs.entities.EntityOwl;
import com.weltano.jcslabs.entities.EntityPopulation;
import com.weltano.jcslabs.init.BlockInit;
import com.weltano.jcslabs.init.ContainerInit;
import com.weltano.jcslabs.init.EntityInit;
import com.weltano.jcslabs.init.ItemInit;
import com.weltano.jcslabs.init.ParticleTypes;
import com.weltano.jcslabs.init.SoundInit;
import com.weltano.jcslabs.init.TileEntityInit;
import com.weltano.jcslabs.packet.MessageHandler;
import com.weltano.jcslabs.proxy.ClientProxy;
import com.weltano.jcslabs.proxy.IProxy;
import com.weltano.jcslabs.proxy.ServerProxy;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ObjectHolder;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("jcslabs")
@Mod.EventBusSubscriber(modid = JCSlabs.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class JCSlabs {

    public static final String MODID = "jcslabs";
    public static JCSlabs instance;

    public static final Logger LOGGER = LogManager.getLogger();

    public static final CreativeModeTab CREATIVE_TAB = new CreativeTab();

    /**
     * The nested suppliers mean only the chosen branch is evaluated: ClientProxy on a physical
     * client, ServerProxy on a dedicated server. This keeps client-only classes from loading on a
     * server.
     */
    public static IProxy proxy = DistExecutor.runForDist(() -> () -> new ClientProxy(), () -> () -> new ServerProxy());

    /**
     * These ids must match the registry names given in ItemInit under the MODID namespace.
     * Forge fills the fields from the registry, so read them only after item registration has run.
     */
    @ObjectHolder(MODID + ":buildingwand")
    public static Item buildingWandItem;
    @ObjectHolder(MODID + ":building_core")
    public static Item building_core;
    
    public JCSlabs() {
        // The deferred registers must be attached during construction, before the registry events
        // fire, or their entries are never added.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        BlockInit.BLOCKS.register(modEventBus);
        ItemInit.ITEMS.register(modEventBus);
        TileEntityInit.TILE_ENTITIES.register(modEventBus);
        EntityInit.ENTITIES.register(modEventBus);
        ContainerInit.CONTAINERS.register(modEventBus);
        ParticleTypes.PARTICLE_TYPES.register(modEventBus);
        SoundInit.SOUND_EVENTS.register(modEventBus);
        // Register the setup method for modloading
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::setup);
        // Register the clientSetup method for modloading
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::clientSetup);
        // This listens to the same common setup event as setup, so MessageHandler.init runs on
        // both sides during common setup.
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::postRegistration);

        // getInstance returns null until this constructor has run.
        instance = this;
        // Register ourselves for server and other game events we are interested in
        MinecraftForge.EVENT_BUS.register(this);
    }

    private void setup(final FMLCommonSetupEvent event)
    {
    }

    private void clientSetup(final FMLClientSetupEvent event)
    {
        // Proxy events are registered before onSetup runs.
        proxy.registerEvents();
        proxy.onSetup();
    }

    public void postRegistration(final FMLCommonSetupEvent event) {
        MessageHandler.init();
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {

    }

    public static JCSlabs getInstance()
    {
        return instance;
    }

    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        // The get calls resolve here because this event is posted after entity registration.
        event.put(EntityInit.OWL_ENTITY.get(), EntityOwl.createAttributes().m_22265_());
        event.put(EntityInit.STUDENT_ENTITY.get(), EntityPopulation.createAttributes().m_22265_());
    }

}
