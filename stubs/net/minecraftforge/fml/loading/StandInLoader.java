// Stand-in for Forge's mod loading (no such class in the host): starts the mod on the stand-in; the tests use it too.
package net.minecraftforge.fml.loading;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.jar.JarFile;
import java.util.stream.Stream;
import mcp.mobius.waila.api.IComponentProvider;
import mcp.mobius.waila.api.IWailaPlugin;
import mcp.mobius.waila.api.TooltipPosition;
import mcp.mobius.waila.api.WailaPlugin;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.*;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.*;

/**
 * Loads the @Mod class on a dist: sets FMLEnvironment.dist, constructs the mod, registers the
 * @Mod.EventBusSubscriber classes of the mod's package, fires the registry events in Forge's order (the mod's
 * DeferredRegisters fill the registries), fills @ObjectHolder fields, posts the setup and client registration
 * events and the first resource reload (the reload listeners), attribute creation, calls @WailaPlugin classes and loads
 * the block tags from the data packs on the classpath, as the server does when a world starts. Once per JVM: load() returns the same loader again.
 * Run: java ... net.minecraftforge.fml.loading.StandInLoader [client|server]
 */
public class StandInLoader {
    public static final String MOD_CLASS = "com.weltano.jcslabs.JCSlabs";
    /** Namespace of bare registry names ("x" in setRegistryName("x")): the mod id while the mod loads. */
    public static String activeNamespace = "minecraft";
    private static StandInLoader loaded;

    public final Dist dist;
    public final IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
    public String modId;
    public Object mod;
    public final List<Class<?>> subscribers = new ArrayList<>();
    /** Per registry name: the names the mod registered in it, in order. */
    public final Map<ResourceLocation, List<ResourceLocation>> registered = new LinkedHashMap<>();
    /** Tooltip (look-at) providers by position, each with the block class it applies to. */
    public final Map<TooltipPosition, List<Map.Entry<IComponentProvider, Class<?>>>> tooltipProviders = new EnumMap<>(TooltipPosition.class);

    private StandInLoader(Dist dist) { this.dist = dist; }

    /** args: [client|server] [@Mod class name]; client and MOD_CLASS by default. */
    public static void main(String[] args) throws Exception {
        load(args.length > 0 && args[0].equalsIgnoreCase("server") ? Dist.DEDICATED_SERVER : Dist.CLIENT, args.length > 1 ? args[1] : MOD_CLASS);
    }

    public static StandInLoader load(Dist dist) throws Exception {
        return load(dist, MOD_CLASS);
    }

    public static synchronized StandInLoader load(Dist dist, String modClassName) throws Exception {
        if (loaded != null) {
            if (loaded.dist != dist) throw new IllegalStateException("Mod already loaded on " + loaded.dist);
            return loaded;
        }
        loaded = new StandInLoader(dist);
        loaded.run(modClassName);
        return loaded;
    }

    @SuppressWarnings("unchecked")
    private void run(String modClassName) throws Exception {
        FMLEnvironment.dist = dist;
        Class<?> modClass = Class.forName(modClassName);
        modId = modClass.getAnnotation(Mod.class).value();
        activeNamespace = modId;
        try {
            mod = modClass.getConstructor().newInstance();
            List<Class<?>> classes = modClasses(modClass);
            for (Class<?> c : classes) {
                Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
                if (s == null || !(s.modid().isEmpty() || s.modid().equals(modId)) || !Arrays.asList(s.value()).contains(dist)) continue;
                s.bus().bus().register(c);
                subscribers.add(c);
            }
            for (IForgeRegistry<?> registry : ForgeRegistries.LOAD_ORDER) fire(registry);
            fillObjectHolders(classes);
            modBus.post(new FMLCommonSetupEvent());
            if (dist == Dist.CLIENT) {
                modBus.post(new FMLClientSetupEvent());
                modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
                modBus.post(new EntityRenderersEvent.RegisterRenderers());
                modBus.post(new ColorHandlerEvent.Block());
                modBus.post(new ColorHandlerEvent.Item());
                modBus.post(new ParticleFactoryRegisterEvent());
                RegisterClientReloadListenersEvent reload = new RegisterClientReloadListenersEvent();
                modBus.post(reload);
                // The game's first resource reload: its renderer dispatchers build the registered renderers, then the mods' listeners.
                net.minecraft.client.Minecraft mc = net.minecraft.client.Minecraft.m_91087_();
                List<Object> listeners = new ArrayList<>(List.of(mc.m_167982_(), mc.m_91290_()));
                listeners.addAll(reload.getListeners());
                for (Object l : listeners)
                    if (l instanceof net.minecraft.server.packs.resources.ResourceManagerReloadListener r) r.m_6213_(null);
            }
            modBus.post(new EntityAttributeCreationEvent());
            for (Class<?> c : classes) {
                if (!c.isAnnotationPresent(WailaPlugin.class)) continue;
                var ctor = c.getDeclaredConstructor();
                ctor.setAccessible(true);
                ((IWailaPlugin) ctor.newInstance()).register((provider, position, block) ->
                        tooltipProviders.computeIfAbsent(position, p -> new ArrayList<>()).add(Map.entry(provider, block)));
            }
        } finally {
            activeNamespace = "minecraft";
        }
        // The server's data pack load: each block tag takes the values of every data/<namespace>/tags/blocks/<path>.json on the classpath.
        for (Field f : BlockTags.class.getFields()) loadTag((TagKey<Block>) f.get(null));
        System.out.println("[loader] " + modId + " loaded on " + dist + "; subscribers: " + subscribers.stream().map(Class::getSimpleName).toList());
        registered.forEach((name, added) -> System.out.println("[loader] " + name + ": " + added.size() + " " + added));
    }

    private <V extends IForgeRegistryEntry<V>> void fire(IForgeRegistry<V> registry) {
        Set<ResourceLocation> before = registry.getKeys();
        modBus.post(new RegistryEvent.Register<>(registry.getRegistryName(), registry));
        List<ResourceLocation> added = new ArrayList<>();
        for (ResourceLocation key : registry.getKeys())
            if (!before.contains(key) && !key.toString().startsWith("minecraft:")) added.add(key);
        registered.put(registry.getRegistryName(), added);
    }

    private static void loadTag(TagKey<Block> tag) throws IOException {
        String file = "data/" + tag.location().m_135827_() + "/tags/blocks/" + tag.location().m_135815_() + ".json";
        for (URL url : Collections.list(StandInLoader.class.getClassLoader().getResources(file)))
            try (Reader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                JsonObject json = JsonParser.parseReader(in).getAsJsonObject();
                if (json.has("replace") && json.get("replace").getAsBoolean()) tag.members.clear();
                for (JsonElement value : json.getAsJsonArray("values")) {
                    ResourceLocation name = new ResourceLocation(value.getAsString());
                    if (!ForgeRegistries.BLOCKS.containsKey(name)) throw new IllegalStateException(file + ": no block " + name);
                    tag.members.add(ForgeRegistries.BLOCKS.getValue(name));
                }
            }
    }

    private static void fillObjectHolders(List<Class<?>> classes) throws IllegalAccessException {
        for (Class<?> c : classes) {
            Field[] fields;
            try { fields = c.getDeclaredFields(); } catch (LinkageError e) { continue; }
            for (Field f : fields) {
                ObjectHolder holder = f.getAnnotation(ObjectHolder.class);
                if (holder == null || !Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers())) continue;
                ResourceLocation key = new ResourceLocation(holder.value());
                for (IForgeRegistry<?> r : ForgeRegistries.LOAD_ORDER)
                    if (r.getRegistrySuperType().isAssignableFrom(f.getType()) && r.containsKey(key)) {
                        f.setAccessible(true);
                        f.set(null, r.getValue(key));
                    }
            }
        }
    }

    /** The classes of the mod class's package and below, from its classes directory or jar; not initialized. */
    private static List<Class<?>> modClasses(Class<?> modClass) throws Exception {
        String pkg = modClass.getPackageName().replace('.', '/') + "/";
        Path root = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<String> names = new ArrayList<>();
        if (Files.isDirectory(root)) {
            try (Stream<Path> s = Files.walk(root.resolve(pkg))) {
                s.map(p -> root.relativize(p).toString().replace(File.separatorChar, '/')).filter(n -> n.endsWith(".class")).forEach(names::add);
            }
        } else {
            try (JarFile jar = new JarFile(root.toFile())) {
                jar.stream().map(e -> e.getName()).filter(n -> n.startsWith(pkg) && n.endsWith(".class")).forEach(names::add);
            }
        }
        Collections.sort(names);
        List<Class<?>> classes = new ArrayList<>();
        for (String n : names) {
            try {
                classes.add(Class.forName(n.substring(0, n.length() - 6).replace('/', '.'), false, modClass.getClassLoader()));
            } catch (ClassNotFoundException | LinkageError e) {
                System.out.println("[loader] skipped " + n + ": " + e);
            }
        }
        return classes;
    }
}
