package com.weltano.jcslabs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.weltano.jcslabs.init.BlockInit;
import com.weltano.jcslabs.init.EntityInit;
import com.weltano.jcslabs.init.ItemInit;
import com.weltano.jcslabs.init.TileEntityInit;
import com.weltano.jcslabs.items.ItemBuildingWand;
import com.weltano.jcslabs.packet.MessageHandler;
import com.weltano.jcslabs.tileentity.TileEntityToilet;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class LoaderTest extends JobTest {
    @Test
    void startRegistersTheModAndItsChannel() {
        assertSame(BlockInit.toilet.get(), ForgeRegistries.BLOCKS.getValue(new ResourceLocation("jcslabs", "toilet")));
        assertTrue(ItemInit.BUILDING_WAND.get() instanceof ItemBuildingWand);
        assertTrue(TileEntityInit.toilet.get().m_155264_(BlockPos.f_121853_, BlockInit.toilet.get().m_49966_()) instanceof TileEntityToilet);
        assertSame(EntityInit.OWL_ENTITY.get(), ForgeRegistries.ENTITIES.getValue(new ResourceLocation("jcslabs", "owl_entity")));
        assertEquals(102, loader.registered.get(new ResourceLocation("minecraft", "block")).size());
        assertEquals(7, MessageHandler.INSTANCE.messageTypes().size());
    }
}
