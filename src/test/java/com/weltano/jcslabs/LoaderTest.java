/*
 * Checks that starting the mod once through the loader registers its block, item, block-entity
 * type and entity under the jcslabs namespace, and that its network channel holds the expected
 * message types. The second test loads every message class again in a separate class loader. That
 * loader takes its classes only from the location MessageHandler came from and refuses every
 * client class.
 */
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

import java.net.URL;
import java.net.URLClassLoader;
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
        // 102 is the number of entries the loader recorded for the block registry, so adding or
        // removing any block changes this count.
        assertEquals(102, loader.registered.get(new ResourceLocation("minecraft", "block")).size());
        assertEquals(7, MessageHandler.INSTANCE.messageTypes().size());
    }

    /** A dedicated server has no net.minecraft.client.* classes; every message of the channel must still load there. */
    @Test
    void theChannelsMessagesLoadWithoutClientClasses() throws Exception {
        URL classes = MessageHandler.class.getProtectionDomain().getCodeSource().getLocation();
        // The parent is the platform loader, so every class outside the platform goes through
        // findClass and the location above, and client package names fail there.
        try (URLClassLoader server = new URLClassLoader(new URL[] {classes}, ClassLoader.getPlatformClassLoader()) {
            @Override protected Class<?> findClass(String name) throws ClassNotFoundException {
                if (name.startsWith("net.minecraft.client.")) throw new ClassNotFoundException(name);
                return super.findClass(name);
            }
        }) {
            // Passing true runs each class's static initializer, so a client class reached from a
            // static field or block also fails, not only one named in a signature.
            for (Class<?> type : MessageHandler.INSTANCE.messageTypes()) Class.forName(type.getName(), true, server);
        }
    }
}
