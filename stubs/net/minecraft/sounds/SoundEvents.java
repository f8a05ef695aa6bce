// Stand-in for the host's net.minecraft.sounds.SoundEvents (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

// Vanilla sounds the mod plays; named "minecraft:<field name>" (the stand-in has no sound list).
public class SoundEvents {
    public static final SoundEvent f_11714_ = make("f_11714_");
    public static final SoundEvent f_11772_ = make("f_11772_");
    public static final SoundEvent f_11778_ = make("f_11778_");
    public static final SoundEvent f_11917_ = make("f_11917_");
    public static final SoundEvent f_11969_ = make("f_11969_");
    public static final SoundEvent f_12013_ = make("f_12013_");
    public static final SoundEvent f_12016_ = make("f_12016_");
    public static final SoundEvent f_12190_ = make("f_12190_");
    public static final SoundEvent f_12277_ = make("f_12277_");
    public static final SoundEvent f_12409_ = make("f_12409_");
    public static final SoundEvent f_12415_ = make("f_12415_");
    public static final SoundEvent f_12581_ = make("f_12581_");
    public static final SoundEvent f_144133_ = make("f_144133_");
    public static final SoundEvent f_144153_ = make("f_144153_");
    public static final SoundEvent f_144181_ = make("f_144181_");

    private static SoundEvent make(String name) { return new SoundEvent(new ResourceLocation("minecraft", name)); }
}
