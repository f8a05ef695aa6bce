// Stand-in for the host's net.minecraft.world.level.material.Material (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.level.material;

public final class Material {
    public static final Material f_76296_ = new Material(MaterialColor.f_76398_, false, false, false, true, PushReaction.NORMAL);   // air
    public static final Material f_76310_ = new Material(MaterialColor.f_76398_, false, false, false, false, PushReaction.DESTROY); // decoration
    public static final Material f_76302_ = new Material(MaterialColor.f_76399_, false, false, false, true, PushReaction.DESTROY);  // replaceable plant
    public static final Material f_76305_ = new Material(MaterialColor.f_76398_, true, false, false, true, PushReaction.DESTROY);   // water
    public static final Material f_76304_ = new Material(MaterialColor.f_76366_, false, false, false, true, PushReaction.DESTROY);  // top snow
    public static final Material f_76275_ = new Material(MaterialColor.f_76398_, false, true, true, false, PushReaction.NORMAL);    // glass
    public static final Material f_76278_ = new Material(MaterialColor.f_76409_, false, true, true, false, PushReaction.NORMAL);    // stone
    public static final Material f_76279_ = new Material(MaterialColor.f_76419_, false, true, true, false, PushReaction.NORMAL);    // metal
    public static final Material f_76320_ = new Material(MaterialColor.f_76411_, false, true, true, false, PushReaction.NORMAL);    // wood
    public static final Material f_76314_ = new Material(MaterialColor.f_76408_, false, true, true, false, PushReaction.NORMAL);    // dirt
    public static final Material f_76315_ = new Material(MaterialColor.f_76399_, false, true, true, false, PushReaction.NORMAL);    // grass
    public static final Material f_76317_ = new Material(MaterialColor.f_76400_, false, true, true, false, PushReaction.NORMAL);    // sand
    public static final Material f_164531_ = new Material(MaterialColor.f_76366_, false, true, true, false, PushReaction.NORMAL);   // ceramic-like

    private final MaterialColor color;
    private final boolean liquid, solid, blocksMotion, replaceable;
    private final PushReaction pushReaction;

    /**
     * Takes six values, unlike the game's Material constructor, which also takes solid-blocking
     * and flammable flags, so neither those flags nor their getters exist in this stub.
     */
    public Material(MaterialColor color, boolean liquid, boolean solid, boolean blocksMotion, boolean replaceable, PushReaction pushReaction) {
        this.color = color; this.liquid = liquid; this.solid = solid; this.blocksMotion = blocksMotion;
        this.replaceable = replaceable; this.pushReaction = pushReaction;
    }

    public boolean m_76332_() { return liquid; }
    public boolean m_76333_() { return solid; }
    public boolean m_76334_() { return blocksMotion; }
    public boolean m_76336_() { return replaceable; }
    public PushReaction m_76341_() { return pushReaction; }
    public MaterialColor m_76339_() { return color; }
}
