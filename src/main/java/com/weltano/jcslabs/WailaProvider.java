/*
 * Registers a Waila plugin that adds body lines to the tooltip of potions-jar blocks, using each
 * jar's block entity. register attaches the nested provider to BlockPotionsJar at the BODY
 * position. appendBody then reads the jar's slot 0 every time the tooltip is built and adds one of
 * two kinds of line.
 */
package com.weltano.jcslabs;

import com.weltano.jcslabs.blocks.BlockPotionsJar;
import com.weltano.jcslabs.tileentity.TileEntityPotionsJar;

import java.util.List;

import mcp.mobius.waila.api.IComponentProvider;
import mcp.mobius.waila.api.IDataAccessor;
import mcp.mobius.waila.api.IPluginConfig;
import mcp.mobius.waila.api.IRegistrar;
import mcp.mobius.waila.api.IWailaPlugin;
import mcp.mobius.waila.api.TooltipPosition;
import mcp.mobius.waila.api.WailaPlugin;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.level.block.entity.BlockEntity;

@WailaPlugin(id = "jcslabs")
public class WailaProvider implements IWailaPlugin {
    @Override
    public void register(IRegistrar registrar) {
        registrar.registerComponentProvider(new PotionsJarDataProvider(), TooltipPosition.BODY, BlockPotionsJar.class);
    }

    private static class PotionsJarDataProvider implements IComponentProvider {
        @Override
        public void appendBody(List<Component> tooltip, IDataAccessor accessor, IPluginConfig config) {
            BlockEntity tileEntity = accessor.getBlockEntity();
            // The instanceof test guards the casts that follow, so any other block entity, or
            // null, leaves the tooltip unchanged.
            if (tileEntity instanceof TileEntityPotionsJar && !((TileEntityPotionsJar) tileEntity).m_7983_()) {
                // A slot-0 stack matching this item gets a single dark-red translated line instead
                // of potion details.
                if (((TileEntityPotionsJar) tileEntity).m_8020_(0).m_150930_(Items.f_42329_)) {
                    TranslatableComponent tag = new TranslatableComponent("jcslabs.potionsjar.dirt");
                    tag.m_130940_(ChatFormatting.DARK_RED);
                    tooltip.add(tag);
                } else {
                    // Otherwise the slot-0 stack and the tooltip list go to PotionUtils with a
                    // factor of 1.0F, and that helper adds any lines.
                    PotionUtils.m_43555_(((TileEntityPotionsJar) tileEntity).m_8020_(0), tooltip, 1.0F);
                }
            }
        }
    }
}
