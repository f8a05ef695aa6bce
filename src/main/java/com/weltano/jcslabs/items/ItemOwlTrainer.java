/*
 * Item whose m_7203_ does one of three things, chosen by m_6144_ and the level's f_46443_ flag: it
 * opens OwlTrainerGUI, appends the player's position to a path stored in OwlWorldData, or appends
 * it to BlockEvents.cachedOwlPathes. The path index comes from the stack's "editing" tag when
 * f_46443_ is false, and from BlockEvents.currentEditing when it is true. The three helpers marked
 * @OnlyIn(Dist.CLIENT) are reached only from branches where f_46443_ is true.
 */
package com.weltano.jcslabs.items;

import com.weltano.jcslabs.JCSlabs;
import com.weltano.jcslabs.events.BlockEvents;
import com.weltano.jcslabs.gui.OwlTrainerGUI;
import com.weltano.jcslabs.proxy.ClientProxy;
import com.weltano.jcslabs.world.OwlWorldData;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class ItemOwlTrainer extends Item {


    public ItemOwlTrainer() {
        super((new Item.Properties()).m_41491_(CreativeModeTab.f_40756_).m_41487_(1));
    }


    public InteractionResultHolder<ItemStack> m_7203_(Level worldIn, Player playerIn, InteractionHand handIn)
    {
        // Sneaking on the client opens the trainer's screen; otherwise both branches below require
        // m_6144_ to be false.
        if (playerIn.m_6144_() && worldIn.f_46443_) {
            openGui();
        } else if(!playerIn.m_6144_() && !worldIn.f_46443_ && playerIn.m_21120_(handIn).m_41782_() && playerIn.m_21120_(handIn).m_41783_().m_128441_("editing")){
            int editing = playerIn.m_21120_(handIn).m_41783_().m_128451_("editing");
            OwlWorldData owd = OwlWorldData.get((ServerLevel) worldIn);
            // Indexes at or past the end of the list are skipped; with two paths, an editing value
            // of 2 adds nothing and m_77762_ is not called.
            if(owd.getPathes().size()>editing){
                owd.getPathes().get(editing).getVertices().add(new double[]{playerIn.m_20185_(),playerIn.m_20186_(),playerIn.m_20189_()});
                owd.m_77762_();
            }
        }else if(!playerIn.m_6144_() && worldIn.f_46443_ && isEditing()){
            addClientVertex(playerIn);
        }

        // All three branches fall through to the inherited m_7203_ result.
        return super.m_7203_(worldIn, playerIn, handIn);
    }

    @OnlyIn(Dist.CLIENT)
    private void addClientVertex(Player player){
        BlockEvents blockEvents =((ClientProxy) JCSlabs.proxy).blockEvents;
        if(blockEvents.cachedOwlPathes.size() > blockEvents.currentEditing)
            blockEvents.cachedOwlPathes.get(blockEvents.currentEditing).getVertices().add(new double[]{player.m_20185_(),player.m_20186_(),player.m_20189_()});
    }

    @OnlyIn(Dist.CLIENT)
    private void openGui(){
        Minecraft.m_91087_().m_91152_(new OwlTrainerGUI());
    }

    @OnlyIn(Dist.CLIENT)
    private boolean isEditing(){
        return ((ClientProxy) JCSlabs.proxy).blockEvents.currentEditing >-1;
    }
}
