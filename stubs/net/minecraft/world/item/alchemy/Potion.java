// Stand-in for the host's net.minecraft.world.item.alchemy.Potion (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.item.alchemy;

import java.util.LinkedHashMap;
import java.util.Map;
import javax.annotation.Nullable;

/** Plain potion data: name, colour and at most one effect (its id, duration in ticks, amplifier). Registered by name. */
public class Potion {
    static final Map<String, Potion> BY_NAME = new LinkedHashMap<>();
    private final String name;
    private final int color;
    @Nullable private final String effectId;
    private final int duration;
    private final int amplifier;

    public Potion(String name, int color, @Nullable String effectId, int duration, int amplifier) {
        this.name = name;
        this.color = color;
        this.effectId = effectId;
        this.duration = duration;
        this.amplifier = amplifier;
        BY_NAME.put(name, this);
    }

    /** byName: "swiftness" or "minecraft:swiftness"; unknown names give EMPTY. */
    public static Potion m_43489_(String name) {
        Potions.f_43598_.getClass();
        Potion p = BY_NAME.get(name.startsWith("minecraft:") ? name.substring(10) : name);
        return p == null ? Potions.f_43598_ : p;
    }

    /** getName(prefix): prefix + the potion's name, e.g. "-empty". */
    public String m_43492_(String prefix) { return prefix + name; }
    public String getRegistryName() { return "minecraft:" + name; }
    public int getColor() { return color; }
    @Nullable public String getEffectId() { return effectId; }
    public int getDuration() { return duration; }
    public int getAmplifier() { return amplifier; }
    public boolean hasEffects() { return effectId != null; }

    @Override
    public String toString() { return getRegistryName(); }
}
