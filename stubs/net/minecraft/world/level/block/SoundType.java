// Stand-in for the host's net.minecraft.world.level.block.SoundType (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

/** Volume, pitch and the five block sounds, named "block.<name>.<kind>". */
public class SoundType {
    public static final SoundType f_56736_ = new SoundType("wood");
    public static final SoundType f_56739_ = new SoundType("gravel");
    public static final SoundType f_56740_ = new SoundType("grass");
    public static final SoundType f_56742_ = new SoundType("stone");
    /**
     * Volume and pitch are both 1.0 here, but in the host metal has pitch 1.5.
     */
    public static final SoundType f_56743_ = new SoundType("metal");
    public static final SoundType f_56744_ = new SoundType("glass");
    public static final SoundType f_56746_ = new SoundType("sand");
    public static final SoundType f_56747_ = new SoundType("snow");
    public static final SoundType f_56751_ = new SoundType("slime_block");
    public static final SoundType f_56754_ = new SoundType("wool");
    public static final SoundType f_154654_ = new SoundType("calcite");
    public static final SoundType f_154660_ = new SoundType("amethyst_block");
    public static final SoundType f_154677_ = new SoundType("deepslate");
    public static final SoundType f_154678_ = new SoundType("deepslate_bricks");
    public static final SoundType f_154679_ = new SoundType("deepslate_tiles");
    public static final SoundType f_154680_ = new SoundType("polished_deepslate");

    private final float volume, pitch;
    private final SoundEvent breakSound, stepSound, placeSound, hitSound, fallSound;

    public SoundType(float volume, float pitch, SoundEvent breakSound, SoundEvent stepSound, SoundEvent placeSound, SoundEvent hitSound, SoundEvent fallSound) {
        this.volume = volume; this.pitch = pitch; this.breakSound = breakSound; this.stepSound = stepSound;
        this.placeSound = placeSound; this.hitSound = hitSound; this.fallSound = fallSound;
    }

    private SoundType(String name) { this(1.0F, 1.0F, ev(name, "break"), ev(name, "step"), ev(name, "place"), ev(name, "hit"), ev(name, "fall")); }

    private static SoundEvent ev(String name, String kind) { return new SoundEvent(new ResourceLocation("minecraft", "block." + name + "." + kind)); }

    public float m_56773_() { return volume; }
    public float m_56774_() { return pitch; }
    public SoundEvent m_56777_() { return placeSound; }
}
