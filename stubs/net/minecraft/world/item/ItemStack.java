// Stand-in for the host's net.minecraft.world.item.ItemStack (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.item;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.util.Objects;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.registries.ForgeRegistries;

/** Plain stack: item, count, tag; damage lives in the tag under "Damage" as the host keeps it. */
public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);
    @Nullable private final Item item;
    private int count;
    @Nullable private CompoundTag tag;

    public ItemStack(@Nullable ItemLike item) { this(item, 1); }

    public ItemStack(@Nullable ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    public ItemStack(@Nullable ItemLike item, int count, @Nullable CompoundTag tag) {
        this(item, count);
        this.tag = tag == null ? null : tag.m_6426_();
    }

    /** of: reads what save wrote; unknown ids give EMPTY. */
    public static ItemStack m_41712_(CompoundTag nbt) {
        if (!nbt.m_128441_("id") || Items.f_41852_ == null) return f_41583_; // touching Items registers the vanilla ones
        Item it = ForgeRegistries.ITEMS.getValue(new ResourceLocation(nbt.m_128461_("id")));
        if (it == null) return f_41583_;
        ItemStack s = new ItemStack(it, nbt.m_128445_("Count"));
        if (nbt.m_128441_("tag")) s.tag = nbt.m_128469_("tag").m_6426_();
        return s;
    }

    /** save */
    public CompoundTag m_41739_(CompoundTag nbt) {
        ResourceLocation id = m_41720_().getRegistryName();
        nbt.m_128359_("id", id == null ? "minecraft:air" : id.toString());
        nbt.m_128344_("Count", (byte) count);
        if (tag != null) nbt.m_128365_("tag", tag.m_6426_());
        return nbt;
    }

    public boolean m_41619_() { return item == null || item == Items.f_41852_ || count <= 0; }
    public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; }
    public boolean m_150930_(Item other) { return m_41720_() == other; }
    public int m_41613_() { return m_41619_() ? 0 : count; }
    public void m_41764_(int count) { this.count = count; }
    public void m_41769_(int n) { this.count += n; }
    public void m_41774_(int n) { this.count -= n; }

    /** split: takes up to n off this stack into a new one. */
    public ItemStack m_41620_(int n) {
        int take = Math.min(n, count);
        ItemStack out = m_41777_();
        out.count = take;
        this.count -= take;
        return out;
    }

    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack s = new ItemStack(item, count);
        if (tag != null) s.tag = tag.m_6426_();
        return s;
    }

    public int m_41741_() { return m_41720_().m_41459_(); }
    public boolean m_41753_() { return m_41741_() > 1 && !(m_41763_() && m_41768_()); }

    // damage
    public boolean m_41763_() { return !m_41619_() && item.m_41462_() > 0; }
    public boolean m_41768_() { return m_41763_() && m_41773_() > 0; }
    public int m_41773_() { return tag == null ? 0 : tag.m_128451_("Damage"); }
    public void m_41721_(int damage) { m_41784_().m_128405_("Damage", Math.max(0, damage)); }
    public int m_41776_() { return m_41720_().m_41462_(); }

    // tag helpers
    public boolean m_41782_() { return !m_41619_() && tag != null && !tag.m_128456_(); }
    @Nullable public CompoundTag m_41783_() { return tag; }
    public CompoundTag m_41784_() { if (tag == null) tag = new CompoundTag(); return tag; }
    @Nullable public CompoundTag m_41737_(String key) { return tag != null && tag.m_128441_(key) ? tag.m_128469_(key) : null; }
    public void m_41749_(String key) { if (tag != null) tag.m_128473_(key); }

    /** hasCustomHoverName: the tag's display compound holds a Name string. */
    public boolean m_41788_() {
        CompoundTag display = m_41737_("display");
        return display != null && display.m_128425_("Name", 8);
    }

    /**
     * getHoverName: the custom name where one is set, else the item's name. The host keeps the Name as
     * a JSON text component; the stand-in reads its plain forms ("text" or a bare string).
     */
    public Component m_41786_() {
        if (m_41788_()) {
            JsonElement json = JsonParser.parseString(m_41737_("display").m_128461_("Name"));
            if (json.isJsonPrimitive()) return new TextComponent(json.getAsString());
            if (json.isJsonObject() && json.getAsJsonObject().has("text")) return new TextComponent(json.getAsJsonObject().get("text").getAsString());
        }
        return m_41720_().m_7626_(this);
    }

    // comparisons (static ones take two stacks)
    public static boolean m_41658_(ItemStack a, ItemStack b) {
        if (a.m_41619_() && b.m_41619_()) return true;
        if (a.m_41619_() || b.m_41619_()) return false;
        return Objects.equals(a.tag, b.tag);
    }
    public boolean m_41746_(ItemStack other) { return !other.m_41619_() && other.m_150930_(m_41720_()); }
    public static boolean m_150942_(ItemStack a, ItemStack b) { return a.m_41720_() == b.m_41720_() && m_41658_(a, b); }

    // Forge IForgeItemStack
    public boolean hasContainerItem() { return !m_41619_() && item.hasContainerItem(this); }
    public ItemStack getContainerItem() { return m_41619_() ? f_41583_ : item.getContainerItem(this); }
    public boolean canPerformAction(ToolAction action) { return !m_41619_() && item.canPerformAction(this, action); }

    @Override
    public String toString() { return m_41613_() + " " + m_41720_(); }
}
