// Stand-in for the host's net.minecraft.world.level.material.MaterialColor (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.level.material;

/**
 * Only ids and raw colours live here; the game's MaterialColor also works out brightness-shaded
 * map colours, which this stub lacks.
 */
public class MaterialColor {
    public static final MaterialColor[] f_76388_ = new MaterialColor[64];
    public static final MaterialColor f_76398_ = new MaterialColor(0, 0);          // none
    public static final MaterialColor f_76399_ = new MaterialColor(1, 0x7FB238);   // grass
    public static final MaterialColor f_76400_ = new MaterialColor(2, 0xF7E9A3);   // sand
    public static final MaterialColor f_76419_ = new MaterialColor(6, 0xA7A7A7);   // metal
    public static final MaterialColor f_76366_ = new MaterialColor(8, 0xFFFFFF);   // snow / white
    public static final MaterialColor f_76408_ = new MaterialColor(10, 0x976D4D);  // dirt
    public static final MaterialColor f_76409_ = new MaterialColor(11, 0x707070);  // stone
    public static final MaterialColor f_76411_ = new MaterialColor(13, 0x8F7748);  // wood
    public static final MaterialColor f_76412_ = new MaterialColor(14, 0xFFFCF5);  // quartz
    public static final MaterialColor f_76413_ = new MaterialColor(15, 0xD87F33);  // orange
    public static final MaterialColor f_76384_ = new MaterialColor(25, 0x191919);  // black
    public static final MaterialColor f_76362_ = new MaterialColor(26, 0x664C33);  // brown
    public static final MaterialColor f_76370_ = new MaterialColor(34, 0x815631);  // podzol
    public static final MaterialColor f_164534_ = new MaterialColor(59, 0x646464); // deepslate

    public final int f_76396_;
    public final int f_76397_;

    private MaterialColor(int id, int col) { this.f_76397_ = id; this.f_76396_ = col; f_76388_[id] = this; }
}
