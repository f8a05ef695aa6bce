// Stand-in for the host's net.minecraft.world.item.CreativeModeTab (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.item;

import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class CreativeModeTab {
    public static final CreativeModeTab f_40753_ = builtin("misc", () -> Items.f_42329_);
    public static final CreativeModeTab f_40755_ = builtin("food", () -> Items.f_42406_);
    public static final CreativeModeTab f_40756_ = builtin("tools", () -> Items.f_42590_);
    private final String label;
    private ItemStack icon = ItemStack.f_41583_;

    public CreativeModeTab(String label) { this.label = label; }

    /** makeIcon */
    public abstract ItemStack m_6976_();

    /** getIconItem (made once) */
    public ItemStack m_40787_() {
        if (icon.m_41619_()) icon = m_6976_();
        return icon;
    }

    public String getLabel() { return label; }
    public Component m_40786_() { return new TranslatableComponent("itemGroup." + label); }

    /** fillItemList: every registered item whose tab is this one, in registry order. */
    public void m_6151_(NonNullList<ItemStack> items) {
        for (Item item : ForgeRegistries.ITEMS.getValues()) if (item.m_41471_() == this) items.add(new ItemStack(item));
    }

    private static CreativeModeTab builtin(String label, java.util.function.Supplier<Item> icon) {
        return new CreativeModeTab(label) { public ItemStack m_6976_() { return new ItemStack(icon.get()); } };
    }
}
