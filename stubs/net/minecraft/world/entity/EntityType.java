// Stand-in for the host's net.minecraft.world.entity.EntityType (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.entity;

import java.util.function.BiFunction;
import javax.annotation.Nullable;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistryEntry;

/** Factory, category and size of an entity kind; m_20615_ makes a new entity of it. */
public class EntityType<T extends Entity> extends ForgeRegistryEntry<EntityType<?>> {
    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final EntityDimensions dimensions;
    /**
     * Stored but never read here. Forge calls it from customClientSpawn to make the entity on the
     * client from the spawn packet.
     */
    @Nullable private final BiFunction<Object, Level, T> customClientFactory;
    private final String name;

    public EntityType(EntityFactory<T> factory, MobCategory category, EntityDimensions dimensions,
                      @Nullable BiFunction<Object, Level, T> customClientFactory, String name) {
        this.factory = factory; this.category = category; this.dimensions = dimensions;
        this.customClientFactory = customClientFactory; this.name = name;
    }

    @Nullable public T m_20615_(Level level) { return factory == null ? null : factory.create(this, level); }

    public EntityDimensions m_20680_() { return dimensions; }
    @Override public String toString() { return name; }

    /** The type parameter is raw so the mod's `Builder.m_20704_(X::new, ..)` infers T = X even when X has several constructors. */
    @FunctionalInterface
    @SuppressWarnings("rawtypes")
    public interface EntityFactory<T extends Entity> {
        T create(EntityType type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private EntityDimensions dimensions = EntityDimensions.m_20395_(0.6F, 1.8F);
        private BiFunction<Object, Level, T> customClientFactory;

        private Builder(EntityFactory<T> factory, MobCategory category) { this.factory = factory; this.category = category; }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory, category); }
        public Builder<T> m_20699_(float width, float height) { dimensions = EntityDimensions.m_20395_(width, height); return this; }
        public Builder<T> setCustomClientFactory(BiFunction<Object, Level, T> f) { customClientFactory = f; return this; }
        /**
         * The name only feeds toString here. Minecraft's build also uses it to look up a
         * data-fixer type.
         */
        public EntityType<T> m_20712_(String name) { return new EntityType<>(factory, category, dimensions, customClientFactory, name); }
    }
}
