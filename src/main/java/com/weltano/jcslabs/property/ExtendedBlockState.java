/*
 * Wraps an existing block state in a subclass that always reports the model render type, and
 * rebuilds its neighbour table so that lookups reach other wrapped states. The copying constructor
 * registers itself in a shared identity map, reads the source's property-to-state table by
 * reflection, and fills a new table where each target state is replaced by its wrapper, creating
 * that wrapper recursively when it is absent.
 */
package com.weltano.jcslabs.property;

import com.google.common.collect.ArrayTable;
import com.google.common.collect.HashBasedTable;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Table;

import java.lang.reflect.Field;
import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.BlockRenderType;
import net.minecraft.block.BlockState;
import net.minecraft.state.IProperty;
import net.minecraft.state.StateHolder;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;

public class ExtendedBlockState extends BlockState {

    private Table<IProperty<?>, Comparable<?>, BlockState> propertyToStateMapC;

    /**
     * Static and shared by every instance, keyed by the object identity of the source state, so
     * the table walk below reuses an existing wrapper instead of building a second one.
     */
    private static final Map<BlockState, ExtendedBlockState> CONVERTED = new IdentityHashMap<>();

    public ExtendedBlockState(Block blockIn, ImmutableMap<IProperty<?>, Comparable<?>> properties) {
        super(blockIn, properties);
    }

    public ExtendedBlockState(BlockState state) {
        super(state.func_177230_c(), state.func_206871_b());
        // Registering before the table walk lets states that refer back to this one find this
        // wrapper instead of recursing forever.
        CONVERTED.put(state, this);

        Field field = ObfuscationReflectionHelper.findField(StateHolder.class, "propertyToStateMap");
        field.setAccessible(true);

        try {
            //Gets default table
            Table<IProperty<?>, Comparable<?>, BlockState> propertyToStateMapC = (Table<IProperty<?>, Comparable<?>, BlockState>)field.get(state);


            //Creates new table
            Table<IProperty<?>, Comparable<?>, BlockState> table = HashBasedTable.create();


            //Transfers old data to new table and converts blockstates to extended block states
            Object newTable = table.isEmpty() ? table : ArrayTable.create(table);
            for(Table.Cell<IProperty<?>, Comparable<?>, BlockState> c : propertyToStateMapC.cellSet()) {
                BlockState converted = CONVERTED.get(c.getValue());
                ((Table<IProperty<?>, Comparable<?>, BlockState>) newTable).put(c.getRowKey(), c.getColumnKey(), converted != null ? converted : new ExtendedBlockState(c.getValue()));
            }

            field.set(this, newTable);
            this.propertyToStateMapC = (Table<IProperty<?>, Comparable<?>, BlockState>) newTable;
        }
        catch(IllegalArgumentException | IllegalAccessException e) {
            // On a reflection failure the trace is printed, the constructor still returns, and
            // propertyToStateMapC stays null.
            e.printStackTrace();
        }
    }

    @Override
    public BlockRenderType func_185901_i() {
        return BlockRenderType.MODEL;
    }
}
