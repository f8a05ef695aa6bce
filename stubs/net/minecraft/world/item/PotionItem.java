// Stand-in for the host's net.minecraft.world.item.PotionItem (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.item;

/** Its potion is in the stack tag under "Potion" (see PotionUtils). */
public class PotionItem extends Item {
    public PotionItem(Item.Properties properties) { super(properties); }

    @Override
    public void m_7373_(ItemStack stack, @javax.annotation.Nullable net.minecraft.world.level.Level level,
            java.util.List<net.minecraft.network.chat.Component> tooltip, TooltipFlag flag) {
        net.minecraft.world.item.alchemy.PotionUtils.m_43555_(stack, tooltip, 1.0F);
    }
}
