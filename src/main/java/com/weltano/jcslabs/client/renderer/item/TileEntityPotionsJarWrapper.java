/*
 * Lets the item renderer fill a jar block entity with a potion without a placed block, by writing
 * the inherited potion field directly.
 */
package com.weltano.jcslabs.client.renderer.item;

import com.weltano.jcslabs.tileentity.TileEntityPotionsJar;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public class TileEntityPotionsJarWrapper extends TileEntityPotionsJar
{

    public TileEntityPotionsJarWrapper(BlockPos pos, BlockState state)
    {
        super(pos, state);
    }

    public void setPotion(ItemStack stack)
    {
        potion = stack;
    }

}
