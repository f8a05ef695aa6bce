/*
 * Provides an item that, when used on a block, fills up to nine empty spaces beside a connected
 * group of matching blocks. The use handler checks the player's inventory and held item, then gets
 * target positions from findBuildableBlocks. findBuildableBlocks gathers the group from the
 * clicked position with checkIfBlockIsValid as its filter, then shifts each position by the
 * clicked face's offsets. Placement goes one position at a time and stops as soon as the inventory
 * check fails, so fewer than the found count may be placed. A client-only tooltip shows a
 * translated description.
 */
package com.weltano.jcslabs.items;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class ItemBuildingWand extends Item {

    public ItemBuildingWand() {
        super(new Item.Properties().m_41491_(CreativeModeTab.f_40756_).m_41487_(64));
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        // The clicked state is read once; the ItemStack that m_7397_ builds from it is the item
        // every inventory check, slot lookup and slot call below uses.
        BlockState blockState = context.m_43725_().m_8055_(context.m_8083_());
        // Without braces, this if and the next one guard the whole block, so failing either falls
        // through to FAIL.
        if (context.m_43723_().m_150109_().m_36063_(
                blockState.m_60734_().m_7397_(context.m_43725_(), context.m_8083_(), blockState)))
            if (context.m_43723_().m_21205_().m_41720_() instanceof ItemBuildingWand) {
                Block currentBlock = context.m_43725_().m_8055_(context.m_8083_()).m_60734_();
                if (!blockState.m_155947_()) {
                    ArrayList<BlockPos> found = findBuildableBlocks(context.m_8083_(), context.m_43725_(),
                            context.m_43719_());
                    for (BlockPos pos : found) {
                        // This check is repeated before every placement because each placement can
                        // take one from the inventory, and the loop breaks once the check fails.
                        if (!context.m_43723_().m_150109_().m_36063_(blockState.m_60734_().m_7397_(context.m_43725_(), context.m_8083_(), blockState))) {
                            break;
                        }
                        // Places the m_49966_ state of the clicked block's type, not a copy of the
                        // clicked blockState.
                        context.m_43725_().m_46597_(pos, currentBlock.m_49966_());
                        // When m_7500_ is true, placement takes nothing from the inventory.
                        if (!context.m_43723_().m_7500_()) {
                            int slotIndex = context.m_43723_().m_150109_().m_36043_(
                                    blockState.m_60734_().m_7397_(context.m_43725_(), context.m_8083_(), blockState));
                            // The slot call only runs for a non-negative index.
                            if (slotIndex >= 0)
                                context.m_43723_().m_150109_().m_7407_(slotIndex, 1);
                        }
                    }
                    // Runs after the loop, so the held stack's m_41773_ value rises by exactly one
                    // per successful use, however many blocks were placed.
                    context.m_43722_().m_41721_(context.m_43722_().m_41773_() + 1);
                    return InteractionResult.SUCCESS;
                }
            }
        return InteractionResult.FAIL;
    }

    /**
     * Search is first-in first-out because index 0 is always taken next; found grows by one per
     * pass and the size check runs before each pass, so at most nine positions are returned. The
     * start position goes into found without passing checkIfBlockIsValid.
     */
    public static ArrayList<BlockPos> findBuildableBlocks(BlockPos pos, Level world, Direction face) {
        ArrayList<BlockPos> toSearch = new ArrayList<>();
        ArrayList<BlockPos> found = new ArrayList<>();
        toSearch.add(pos);
        // Collect up to 9 connected blocks of the same type whose clicked side is free
        while (found.size() < 9 && toSearch.size() > 0) {
            BlockPos tmpPos = toSearch.get(0);
            Block currentBlock = world.m_8055_(tmpPos).m_60734_();
            found.add(tmpPos);
            toSearch.remove(tmpPos);
            // Each pass tries six single-step neighbours and then the twelve diagonal offsets in
            // the next lines, eighteen candidates in all.
            if (checkIfBlockIsValid(found, toSearch, tmpPos.m_122012_(), currentBlock, world, face))
                toSearch.add(tmpPos.m_122012_());
            if (checkIfBlockIsValid(found, toSearch, tmpPos.m_122029_(), currentBlock, world, face))
                toSearch.add(tmpPos.m_122029_());
            if (checkIfBlockIsValid(found, toSearch, tmpPos.m_122019_(), currentBlock, world, face))
                toSearch.add(tmpPos.m_122019_());
            if (checkIfBlockIsValid(found, toSearch, tmpPos.m_122024_(), currentBlock, world, face))
                toSearch.add(tmpPos.m_122024_());
            if (checkIfBlockIsValid(found, toSearch, tmpPos.m_7494_(), currentBlock, world, face))
                toSearch.add(tmpPos.m_7494_());
            if (checkIfBlockIsValid(found, toSearch, tmpPos.m_7495_(), currentBlock, world, face))
                toSearch.add(tmpPos.m_7495_());
            if (checkIfBlockIsValid(found, toSearch, tmpPos.m_142082_(1, 0, 1), currentBlock, world, face))
                toSearch.add(tmpPos.m_142082_(1, 0, 1));
            if (checkIfBlockIsValid(found, toSearch, tmpPos.m_142082_(1, 0, -1), currentBlock, world, face))
                toSearch.add(tmpPos.m_142082_(1, 0, -1));
            if (checkIfBlockIsValid(found, toSearch, tmpPos.m_142082_(-1, 0, -1), currentBlock, world, face))
                toSearch.add(tmpPos.m_142082_(-1, 0, -1));
            if (checkIfBlockIsValid(found, toSearch, tmpPos.m_142082_(-1, 0, 1), currentBlock, world, face))
                toSearch.add(tmpPos.m_142082_(-1, 0, 1));
            if (checkIfBlockIsValid(found, toSearch, tmpPos.m_142082_(1, 1, 0), currentBlock, world, face))
                toSearch.add(tmpPos.m_142082_(1, 1, 0));
            if (checkIfBlockIsValid(found, toSearch, tmpPos.m_142082_(-1, 1, 0), currentBlock, world, face))
                toSearch.add(tmpPos.m_142082_(-1, 1, 0));
            if (checkIfBlockIsValid(found, toSearch, tmpPos.m_142082_(0, 1, 1), currentBlock, world, face))
                toSearch.add(tmpPos.m_142082_(0, 1, 1));
            if (checkIfBlockIsValid(found, toSearch, tmpPos.m_142082_(0, 1, -1), currentBlock, world, face))
                toSearch.add(tmpPos.m_142082_(0, 1, -1));
            if (checkIfBlockIsValid(found, toSearch, tmpPos.m_142082_(1, -1, 0), currentBlock, world, face))
                toSearch.add(tmpPos.m_142082_(1, -1, 0));
            if (checkIfBlockIsValid(found, toSearch, tmpPos.m_142082_(-1, -1, 0), currentBlock, world, face))
                toSearch.add(tmpPos.m_142082_(-1, -1, 0));
            if (checkIfBlockIsValid(found, toSearch, tmpPos.m_142082_(0, -1, 1), currentBlock, world, face))
                toSearch.add(tmpPos.m_142082_(0, -1, 1));
            if (checkIfBlockIsValid(found, toSearch, tmpPos.m_142082_(0, -1, -1), currentBlock, world, face))
                toSearch.add(tmpPos.m_142082_(0, -1, -1));
        }
        // Shift every found position one block towards the clicked face
        for (int i = 0; i < found.size(); i++) {
            // For example, with face offsets 0, 1, 0, a found position (5, 64, 5) becomes (5, 65,
            // 5).
            found.set(i, found.get(i).m_142082_(face.m_122429_(), face.m_122430_(), face.m_122431_()));
        }
        return found;
    }

    private static boolean checkIfBlockIsValid(ArrayList<BlockPos> found, ArrayList<BlockPos> toSearch, BlockPos pos,
            Block currentBlock, Level world, Direction face) {
        // A candidate passes only if it is neither found nor queued, which keeps positions unique;
        // its state fails m_60795_; its block equals the block at the position being expanded; and
        // the position one step along the face passes m_60795_. Both list checks are linear scans,
        // which the nine-position cap keeps small.
        return !(found.contains(pos) || toSearch.contains(pos)) && !world.m_8055_(pos).m_60795_()
                && world.m_8055_(pos).m_60734_().equals(currentBlock)
                && world.m_8055_(pos.m_142082_(face.m_122429_(), face.m_122430_(), face.m_122431_()))
                        .m_60795_();
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip,
            TooltipFlag flagIn) {
        // The translation key is formatted with the infinity character as its argument, and the
        // result is colored green.
        tooltip.add(new TextComponent(I18n.m_118938_("item.jcslabs.buildingwandDesc", '\u221E'))
                .m_130940_(ChatFormatting.GREEN));
    }
}
