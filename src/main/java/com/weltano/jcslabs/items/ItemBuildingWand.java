package com.weltano.jcslabs.items;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Copies the clicked block onto the clicked side of up to 9 connected blocks of the same type.
 * Each copy uses one matching item unless the player is in creative mode.
 */
public class ItemBuildingWand extends Item {

    public ItemBuildingWand() {
        super(new Item.Properties().func_200916_a(ItemGroup.field_78040_i).func_200917_a(64));
    }

    public ActionResultType func_195939_a(ItemUseContext context) {
        BlockState blockState = context.func_195991_k().func_180495_p(context.func_195995_a());
        // Proceeds only when the inventory holds the clicked block's item and the main hand holds
        // a wand.
        if (context.func_195999_j().field_71071_by.func_70431_c(
                blockState.func_177230_c().func_185473_a(context.func_195991_k(), context.func_195995_a(), blockState)))
            if (context.func_195999_j().func_184614_ca().func_77973_b() instanceof ItemBuildingWand) {
                Block currentBlock = context.func_195991_k().func_180495_p(context.func_195995_a()).func_177230_c();
                // Blocks with tile entities are refused, because only the default state is placed
                // and no tile data would be copied.
                if (!currentBlock.func_149716_u()) {
                    ArrayList<BlockPos> found = findBuildableBlocks(context.func_195995_a(), context.func_195991_k(),
                            context.func_196000_l());
                    for (BlockPos pos : found) {
                        // Checked again before every placement, so building stops as soon as the
                        // items run out.
                        if (!context.func_195999_j().field_71071_by.func_70431_c(blockState.func_177230_c().func_185473_a(context.func_195991_k(), context.func_195995_a(), blockState))) {
                            break;
                        }
                        // Places the block's default state, so properties of the clicked state are
                        // not copied.
                        context.func_195991_k().func_175656_a(pos, currentBlock.func_176223_P());
                        if (!context.func_195999_j().func_184812_l_()) {
                            int slotIndex = context.func_195999_j().field_71071_by.func_194014_c(
                                    blockState.func_177230_c().func_185473_a(context.func_195991_k(), context.func_195995_a(), blockState));
                            // A negative slot means no matching slot was found, and nothing is
                            // removed.
                            if (slotIndex >= 0)
                                context.func_195999_j().field_71071_by.func_70298_a(slotIndex, 1);
                        }
                    }
                    // Damage rises by one per use, however many blocks were placed.
                    context.func_195996_i().func_196085_b(context.func_195996_i().func_77952_i() + 1);
                    return ActionResultType.SUCCESS;
                }
            }
        return ActionResultType.FAIL;
    }

    /**
     * Breadth-first search from the clicked block. Neighbours are the 6 face-adjacent and 12
     * edge-diagonal cells, not the corners. The clicked block itself is always included, even if
     * its face side is blocked.
     */
    public static ArrayList<BlockPos> findBuildableBlocks(BlockPos pos, World world, Direction face) {
        ArrayList<BlockPos> toSearch = new ArrayList<>();
        ArrayList<BlockPos> found = new ArrayList<>();
        toSearch.add(pos);
        // Collect up to 9 connected blocks of the same type whose clicked side is free
        while (found.size() < 9 && toSearch.size() > 0) {
            // Taking index 0 makes this a FIFO queue, so closer blocks are found first.
            BlockPos tmpPos = toSearch.get(0);
            Block currentBlock = world.func_180495_p(tmpPos).func_177230_c();
            found.add(tmpPos);
            toSearch.remove(tmpPos);
            if (checkIfBlockIsValid(found, toSearch, tmpPos.func_177978_c(), currentBlock, world, face))
                toSearch.add(tmpPos.func_177978_c());
            if (checkIfBlockIsValid(found, toSearch, tmpPos.func_177974_f(), currentBlock, world, face))
                toSearch.add(tmpPos.func_177974_f());
            if (checkIfBlockIsValid(found, toSearch, tmpPos.func_177968_d(), currentBlock, world, face))
                toSearch.add(tmpPos.func_177968_d());
            if (checkIfBlockIsValid(found, toSearch, tmpPos.func_177976_e(), currentBlock, world, face))
                toSearch.add(tmpPos.func_177976_e());
            if (checkIfBlockIsValid(found, toSearch, tmpPos.func_177984_a(), currentBlock, world, face))
                toSearch.add(tmpPos.func_177984_a());
            if (checkIfBlockIsValid(found, toSearch, tmpPos.func_177977_b(), currentBlock, world, face))
                toSearch.add(tmpPos.func_177977_b());
            if (checkIfBlockIsValid(found, toSearch, tmpPos.func_177982_a(1, 0, 1), currentBlock, world, face))
                toSearch.add(tmpPos.func_177982_a(1, 0, 1));
            if (checkIfBlockIsValid(found, toSearch, tmpPos.func_177982_a(1, 0, -1), currentBlock, world, face))
                toSearch.add(tmpPos.func_177982_a(1, 0, -1));
            if (checkIfBlockIsValid(found, toSearch, tmpPos.func_177982_a(-1, 0, -1), currentBlock, world, face))
                toSearch.add(tmpPos.func_177982_a(-1, 0, -1));
            if (checkIfBlockIsValid(found, toSearch, tmpPos.func_177982_a(-1, 0, 1), currentBlock, world, face))
                toSearch.add(tmpPos.func_177982_a(-1, 0, 1));
            if (checkIfBlockIsValid(found, toSearch, tmpPos.func_177982_a(1, 1, 0), currentBlock, world, face))
                toSearch.add(tmpPos.func_177982_a(1, 1, 0));
            if (checkIfBlockIsValid(found, toSearch, tmpPos.func_177982_a(-1, 1, 0), currentBlock, world, face))
                toSearch.add(tmpPos.func_177982_a(-1, 1, 0));
            if (checkIfBlockIsValid(found, toSearch, tmpPos.func_177982_a(0, 1, 1), currentBlock, world, face))
                toSearch.add(tmpPos.func_177982_a(0, 1, 1));
            if (checkIfBlockIsValid(found, toSearch, tmpPos.func_177982_a(0, 1, -1), currentBlock, world, face))
                toSearch.add(tmpPos.func_177982_a(0, 1, -1));
            if (checkIfBlockIsValid(found, toSearch, tmpPos.func_177982_a(1, -1, 0), currentBlock, world, face))
                toSearch.add(tmpPos.func_177982_a(1, -1, 0));
            if (checkIfBlockIsValid(found, toSearch, tmpPos.func_177982_a(-1, -1, 0), currentBlock, world, face))
                toSearch.add(tmpPos.func_177982_a(-1, -1, 0));
            if (checkIfBlockIsValid(found, toSearch, tmpPos.func_177982_a(0, -1, 1), currentBlock, world, face))
                toSearch.add(tmpPos.func_177982_a(0, -1, 1));
            if (checkIfBlockIsValid(found, toSearch, tmpPos.func_177982_a(0, -1, -1), currentBlock, world, face))
                toSearch.add(tmpPos.func_177982_a(0, -1, -1));
        }
        // Shift every found position one block towards the clicked face
        for (int i = 0; i < found.size(); i++) {
            // Example: face UP adds (0, 1, 0), so (5, 64, 5) becomes (5, 65, 5), the air cell
            // where the copy goes.
            found.set(i, found.get(i).func_177982_a(face.func_82601_c(), face.func_96559_d(), face.func_82599_e()));
        }
        return found;
    }

    private static boolean checkIfBlockIsValid(ArrayList<BlockPos> found, ArrayList<BlockPos> toSearch, BlockPos pos,
            Block currentBlock, World world, Direction face) {
        // A position counts only if it is not yet seen or queued, is not air, is the same block,
        // and has air next to it in the clicked direction.
        return !(found.contains(pos) || toSearch.contains(pos)) && !world.func_180495_p(pos).func_196958_f()
                && world.func_180495_p(pos).func_177230_c().equals(currentBlock)
                && world.func_180495_p(pos.func_177982_a(face.func_82601_c(), face.func_96559_d(), face.func_82599_e()))
                        .func_196958_f();
    }

    @OnlyIn(Dist.CLIENT)
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<ITextComponent> tooltip,
            ITooltipFlag flagIn) {
        // The infinity sign is passed as a format argument to the translation.
        tooltip.add(new StringTextComponent(I18n.func_135052_a("item.jcslabs.buildingwandDesc", '\u221E'))
                .func_211708_a(TextFormatting.GREEN));
    }
}
