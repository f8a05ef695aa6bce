// Stand-in for the host's net.minecraft.world.level.storage.loot.LootContext (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import javax.annotation.Nullable;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;

/** Just the parameters (no loot tables in the stand-in). */
public class LootContext {
    private final ServerLevel level;
    private final Map<LootContextParam<?>, Object> params;

    private LootContext(ServerLevel level, Map<LootContextParam<?>, Object> params) { this.level = level; this.params = params; }

    @Nullable @SuppressWarnings("unchecked")

    public static class Builder {
        private final ServerLevel level;
        private final Map<LootContextParam<?>, Object> params = new HashMap<>();
        private Random random = new Random();

        public Builder(ServerLevel level) { this.level = level; }

        public Builder m_78977_(Random random) { this.random = random; return this; }
        public <T> Builder m_78972_(LootContextParam<T> param, T value) { params.put(param, value); return this; }
        public <T> Builder m_78984_(LootContextParam<T> param, @Nullable T value) { if (value == null) params.remove(param); else params.put(param, value); return this; }
        /**
         * An absent parameter gives null in this stub, whereas the game's Builder throws
         * IllegalArgumentException.
         */
        @Nullable @SuppressWarnings("unchecked")
        public <T> T m_78970_(LootContextParam<T> param) { return (T) params.get(param); }
        /**
         * Takes no LootContextParamSet and checks no required parameters, unlike the game's
         * create.
         */
        public LootContext create() { return new LootContext(level, new HashMap<>(params)); }
    }
}
