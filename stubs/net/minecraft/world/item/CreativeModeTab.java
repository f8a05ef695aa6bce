// Stand-in for the host's net.minecraft.world.item.CreativeModeTab (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.item;

public abstract class CreativeModeTab {
    /**
     * The stub gives these tabs dirt, bread and glass-bottle icons; vanilla uses lava bucket,
     * apple and iron axe.
     */
    public static final CreativeModeTab f_40753_ = builtin("misc", () -> Items.f_42329_);
    public static final CreativeModeTab f_40755_ = builtin("food", () -> Items.f_42406_);
    public static final CreativeModeTab f_40756_ = builtin("tools", () -> Items.f_42590_);
    private final String label;
    private ItemStack icon = ItemStack.f_41583_;

    public CreativeModeTab(String label) { this.label = label; }

    /** makeIcon */
    public abstract ItemStack m_6976_();

    private static CreativeModeTab builtin(String label, java.util.function.Supplier<Item> icon) {
        return new CreativeModeTab(label) { public ItemStack m_6976_() { return new ItemStack(icon.get()); } };
    }
}
