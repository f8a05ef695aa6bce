/*
 * Drives the owl trainer through a server player and a client player in one test world. A rendered
 * frame makes BlockEvents fetch and cache the saved paths, and a sneaking client click opens
 * OwlTrainerGUI. Clicks on the screen's rows and buttons send path messages that change
 * OwlWorldData and the server trainer's "editing" tag, and a plain right-click on each side then
 * adds the holder's position to the edited path. Every test starts from the same two paths and
 * checks the server data, the server tag and the client cache side by side.
 */
package com.weltano.jcslabs;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.weltano.jcslabs.events.BlockEvents;
import com.weltano.jcslabs.gui.OwlTrainerGUI;
import com.weltano.jcslabs.init.ItemInit;
import com.weltano.jcslabs.owl.OwlPath;
import com.weltano.jcslabs.packet.MessageAddPath;
import com.weltano.jcslabs.packet.MessageDeletePath;
import com.weltano.jcslabs.packet.MessageEditPath;
import com.weltano.jcslabs.packet.MessageHandler;
import com.weltano.jcslabs.proxy.ClientProxy;
import com.weltano.jcslabs.world.OwlWorldData;

import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.RenderLevelLastEvent;
import net.minecraftforge.common.MinecraftForge;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Job 15: the owl trainer's screen lists, edits, adds and deletes owl paths over the network; right-click extends the edited path. */
class OwlTrainerJobsTest extends JobTest {
    // Where the screen (427 x 240) puts its list rows and its Edit, New and Delete buttons.
    private static final int ROW_X = 191, ROW_Y = 66, BUTTON_X = 310, EDIT_Y = 69, NEW_Y = 94, DELETE_Y = 119;
    /**
     * Two separate stacks, one for each side; the "editing" tag is only ever read from the server
     * one.
     */
    private ItemStack serverTrainer, clientTrainer;
    private OwlWorldData data;

    @BeforeEach
    void holdTrainers() {
        render(); // the empty-handed client drops what an earlier test left cached
        data = OwlWorldData.get(level);
        // A three-vertex path at index 0 and a one-vertex path at index 1; the vertex sums checked
        // after each frame come from these counts.
        data.addPath(new OwlPath(new double[] {1, 65, 1}, new double[] {3, 66, 1}, new double[] {5, 65, 1}));
        data.addPath(new OwlPath(new double[] {20, 70, 20}));
        serverTrainer = new ItemStack(ItemInit.OWL_TRAINER.get());
        clientTrainer = new ItemStack(ItemInit.OWL_TRAINER.get());
        player.m_21008_(InteractionHand.MAIN_HAND, serverTrainer);
        clientPlayer.m_21008_(InteractionHand.MAIN_HAND, clientTrainer);
    }

    /**
     * The cast holds only while JCSlabs.proxy is the client proxy; the path cache and edit index
     * are read straight from its BlockEvents.
     */
    private static BlockEvents blockEvents() { return ((ClientProxy) JCSlabs.proxy).blockEvents; }

    /** One frame: BlockEvents asks for the paths when the trainer is first held and draws them; returns the vertices drawn. */
    private static int render() {
        // The count is the difference of the Tesselator's running total, so vertices from earlier
        // frames don't leak into the result.
        int before = Tesselator.m_85913_().drawnVertices();
        MinecraftForge.EVENT_BUS.post(new RenderLevelLastEvent(null, new PoseStack(), 0, null, 0));
        return Tesselator.m_85913_().drawnVertices() - before;
    }

    private void rightClick(Level on, Player who, boolean sneaking) {
        // Passes sneaking for this one use and puts false back afterwards, so a sneaking click
        // never carries over into the next call.
        who.m_20260_(sneaking);
        ItemInit.OWL_TRAINER.get().m_7203_(on, who, InteractionHand.MAIN_HAND);
        who.m_20260_(false);
    }

    private OwlTrainerGUI openScreen() {
        // The screen is opened by a sneaking click on the client; the cast throws
        // ClassCastException if any other screen is current.
        rightClick(clientLevel, clientPlayer, true);
        return (OwlTrainerGUI) Minecraft.m_91087_().f_91080_;
    }

    /**
     * The expected strings show toString naming a path by its last vertex: the path (1,65,1),
     * (3,66,1), (5,65,1) lists as (5.0, 65.0, 1.0).
     */
    private static List<String> names(List<OwlPath> paths) { return paths.stream().map(OwlPath::toString).toList(); }

    @Test
    void theScreenEditsAListedPathAndRightClicksAddThePlayersPosition() {
        // A stale index is written before the first frame, so the pick-up must remove it.
        serverTrainer.m_41784_().m_128405_("editing", 0); // left over from before
        assertEquals(3 * 24 + 2 * 2 + 24, render()); // both paths drawn: a cube per point, a line per leg
        assertFalse(serverTrainer.m_41783_().m_128441_("editing"));
        assertEquals(List.of("Path: (5.0, 65.0, 1.0)", "Path: (20.0, 70.0, 20.0)"), names(blockEvents().cachedOwlPathes));
        OwlTrainerGUI screen = openScreen();
        // Rows sit 14 pixels apart, so ROW_Y + 14 selects index 1; Edit then closes the screen and
        // stores that index on the server trainer.
        screen.m_6375_(ROW_X, ROW_Y + 14, 0); // the second path
        screen.m_6375_(BUTTON_X, EDIT_Y, 0);
        assertNull(Minecraft.m_91087_().f_91080_);
        assertEquals(1, serverTrainer.m_41783_().m_128451_("editing"));
        player.m_6034_(22, 70, 20);
        clientPlayer.m_6034_(22, 70, 20);
        rightClick(level, player, false);
        rightClick(clientLevel, clientPlayer, false);
        // With (22,70,20) appended, the edited path has two points and one leg, giving 2 × 24 + 2
        // = 50 vertices; the first frame drew 100 for both paths.
        assertEquals(2 * 24 + 2, render()); // only the edited path drawn
        level.m_8895_().unload(); // saved with the world
        // The store is fetched again after the unload, and the new vertex sits at index 1, after
        // the path's one original point (20,70,20).
        assertArrayEquals(new double[] {22, 70, 20}, OwlWorldData.get(level).getPathes().get(1).getVertices().get(1));
        assertArrayEquals(new double[] {22, 70, 20}, blockEvents().cachedOwlPathes.get(1).getVertices().get(1));
        assertEquals(3, OwlWorldData.get(level).getPathes().get(0).getVertices().size());
    }

    @Test
    void newStartsAPathAtThePlayerAndDeleteRemovesTheSelectedOne() {
        render();
        // Only the client player moves, yet the new path starts at (7,64,9), so the position comes
        // from the client.
        clientPlayer.m_6034_(7, 64, 9);
        openScreen().m_6375_(BUTTON_X, NEW_Y, 0);
        assertNull(Minecraft.m_91087_().f_91080_);
        assertEquals(List.of("Path: (5.0, 65.0, 1.0)", "Path: (20.0, 70.0, 20.0)", "Path: (7.0, 64.0, 9.0)"), names(data.getPathes()));
        assertEquals(names(data.getPathes()), names(blockEvents().cachedOwlPathes));
        // The new path is appended as index 2 and becomes the edited one on both sides.
        assertEquals(2, serverTrainer.m_41783_().m_128451_("editing"));
        assertEquals(2, blockEvents().currentEditing);
        OwlTrainerGUI screen = openScreen();
        screen.m_6375_(ROW_X, ROW_Y, 0);
        // Deleting row 0 keeps the screen open and shifts the other paths down by one; the editing
        // state is dropped on both sides, with the tag removed and the client index set to -1.
        screen.m_6375_(BUTTON_X, DELETE_Y, 0);
        assertSame(screen, Minecraft.m_91087_().f_91080_);
        assertEquals(List.of("Path: (20.0, 70.0, 20.0)", "Path: (7.0, 64.0, 9.0)"), names(data.getPathes()));
        assertEquals(names(data.getPathes()), names(blockEvents().cachedOwlPathes));
        assertFalse(serverTrainer.m_41783_().m_128441_("editing"));
        assertEquals(-1, blockEvents().currentEditing);
        rightClick(level, player, false); // nothing is edited any more
        // Both remaining paths still hold one vertex, so the click changed no path.
        assertEquals(List.of(1, 1), data.getPathes().stream().map(p -> p.getVertices().size()).toList());
    }

    @Test
    void requestsGoOutOncePerPickUpAndBadSelectionsAreIgnored() {
        // Counted as a difference because the delivered list also holds messages from the setup
        // and earlier tests.
        int sent = MessageHandler.INSTANCE.delivered.size();
        render();
        // The second frame sends nothing; the request only goes out when the trainer is newly
        // held.
        render();
        assertEquals(2, MessageHandler.INSTANCE.delivered.size() - sent); // one request, one answer
        OwlTrainerGUI screen = openScreen();
        screen.m_6375_(BUTTON_X, EDIT_Y, 0); // nothing selected: Edit and Delete do nothing
        screen.m_6375_(BUTTON_X, DELETE_Y, 0);
        assertSame(screen, Minecraft.m_91087_().f_91080_);
        assertEquals(2, data.getPathes().size());
        // Index 1 is accepted, but 2 is past the end of the two paths, so the edit stays at 1 and
        // the delete removes nothing.
        MessageHandler.INSTANCE.sendToServer(new MessageEditPath(1));
        MessageHandler.INSTANCE.sendToServer(new MessageEditPath(2)); // past the end
        MessageHandler.INSTANCE.sendToServer(new MessageDeletePath(2));
        assertEquals(1, serverTrainer.m_41783_().m_128451_("editing"));
        assertEquals(2, data.getPathes().size());
        rightClick(level, player, true); // sneaking on the server adds nothing
        assertEquals(1, data.getPathes().get(1).getVertices().size());
        clientPlayer.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        assertEquals(0, render()); // let go: the cache is dropped
        assertTrue(blockEvents().cachedOwlPathes.isEmpty());
        assertEquals(-1, blockEvents().currentEditing);
    }

    @Test
    void pathMessagesFromAPlayerHoldingAnotherItemChangeNothing() {
        ItemStack book = new ItemStack(Items.f_42517_);
        player.m_21008_(InteractionHand.MAIN_HAND, book);
        // The sender holds a book, not the trainer: all three message kinds are ignored and the
        // book gains no tag.
        MessageHandler.INSTANCE.sendToServer(new MessageAddPath(7, 64, 9));
        MessageHandler.INSTANCE.sendToServer(new MessageEditPath(1));
        MessageHandler.INSTANCE.sendToServer(new MessageDeletePath(0));
        assertEquals(List.of("Path: (5.0, 65.0, 1.0)", "Path: (20.0, 70.0, 20.0)"), names(data.getPathes()));
        assertNull(book.m_41783_());
    }
}
