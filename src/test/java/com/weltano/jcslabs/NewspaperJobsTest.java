/*
 * A loopback HTTP server serves a file read from disk, counts every request in FETCHES and
 * publishes its address through a system property. All of this runs in the static block before any
 * test body runs. drawScreen renders whichever screen is open and returns the text the font
 * recorded, so tests compare plain strings. The third test empties the shared news list of
 * DailyProphet and restores it in a finally block, so the other tests see it whole in any test
 * order.
 */
package com.weltano.jcslabs;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import com.sun.net.httpserver.HttpServer;
import com.weltano.jcslabs.gui.GuiNewspaper;
import com.weltano.jcslabs.init.BlockInit;
import com.weltano.jcslabs.textgen.DailyProphet;
import com.weltano.jcslabs.textgen.HTTPSConnection;
import com.weltano.jcslabs.textgen.NewsObject;
import com.weltano.jcslabs.textgen.XMLNode;
import com.weltano.jcslabs.textgen.XMLParser;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

/**
 * Job 17: the newspaper opens GuiNewspaper, which draws the first two news of DailyProphet, fetched
 * once from the feed stand-in stubs/feed/latest.rss served here on a loopback port. DailyProphet
 * fetches in its static initializer, so the feed address is set before any test touches the
 * class; no other test class may use DailyProphet or draw GuiNewspaper.
 */
class NewspaperJobsTest extends JobTest {
    static final String FEED;
    static final AtomicInteger FETCHES = new AtomicInteger();
    static final HttpServer SERVER;
    static final String URL;

    static {
        try {
            FEED = Files.readString(Path.of("stubs/feed/latest.rss"));
            // Port 0 lets the system pick a free port, read back below; backlog 0 keeps the system
            // default.
            SERVER = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            SERVER.createContext("/latest.rss", ex -> {
                FETCHES.incrementAndGet();
                byte[] body = FEED.getBytes(StandardCharsets.UTF_8);
                // The length is counted in UTF-8 bytes, not characters, so a body with umlauts is
                // sent whole.
                ex.sendResponseHeaders(200, body.length);
                try (OutputStream out = ex.getResponseBody()) { out.write(body); }
            });
            SERVER.start();
        } catch (IOException e) {
            // Rethrown unchecked, since a static block cannot throw a checked exception; the class
            // then fails to initialize and no test runs.
            throw new UncheckedIOException(e);
        }
        URL = "http://127.0.0.1:" + SERVER.getAddress().getPort() + "/latest.rss";
        // Set last, after the server is up, and before any test reaches DailyProphet.
        System.setProperty("jcslabs.newsFeedUrl", URL);
    }

    @AfterAll
    static void stopServer() { SERVER.stop(0); }

    /** What the screen draws, lines of a wrapped text joined by spaces. */
    static String drawScreen() {
        Font font = Minecraft.m_91087_().f_91062_;
        // Clears the font's record of drawn lines first, so the result holds only this frame.
        font.drawn().clear();
        PoseStack ps = new PoseStack();
        // Renders the open screen; with no screen open this throws, so callers open one first.
        Minecraft.m_91087_().f_91080_.m_6305_(ps, 0, 0, 0F);
        assertTrue(ps.m_85851_()); // every push popped
        return String.join(" ", font.drawn());
    }

    @Test
    void rightClickOpensNewspaperWithRewrittenNews() {
        BlockPos pos = new BlockPos(0, 64, 0);
        assertSame(BlockInit.newspaper.get(), placeOnStone(BlockInit.newspaper.get(), pos).m_60734_());
        assertEquals(InteractionResult.SUCCESS, use(pos, new ItemStack(Items.f_42517_), Direction.UP));
        assertNull(Minecraft.m_91087_().f_91080_); // the server opens no screen
        // Copies the server's state into the client level, so the client-side click finds the
        // newspaper there too.
        clientLevel.m_46597_(pos, level.m_8055_(pos));
        assertEquals(InteractionResult.SUCCESS, use(clientLevel, clientPlayer, pos, ItemStack.f_41583_, Direction.UP));
        GuiNewspaper screen = assertInstanceOf(GuiNewspaper.class, Minecraft.m_91087_().f_91080_);

        assertEquals("Cornelius Fudge trifft Percival Graves"
                + " Die Zaubereiminister spricht mit den MACUsA über den Galleonen."
                + " Neue Fahrende Ritter für die Stadt"
                + " Die Stadt kauft Fahrende Ritter, das Zaubereiministerium zahlt jeden Fahrender Ritter."
                + " Powered by Welt.de", drawScreen());
        // Exactly one blit, the background, is counted for this frame.
        assertEquals(1, screen.blitCount()); // the background
        NewsObject third = DailyProphet.getNewsObjects().get(2); // longer table entries apply before those they contain
        assertEquals("Merlinorden 1. Klasse für die magische Polizeibrigarde | Die magische Zauberervereinigung verfolgt die Straftribunal in London und Europa.",
                third.getTitle() + " | " + third.getDescription());
        int fetches = FETCHES.get();
        drawScreen();
        assertEquals(fetches, FETCHES.get()); // fetched once, not again per frame
    }

    @Test
    void fetchAndParseTheServedFeed() {
        // The fetch goes to the same server, whose body must come back unchanged.
        String body = HTTPSConnection.getUrlRequestResponse(URL);
        assertEquals(FEED, body); // UTF-8 umlauts intact
        ArrayList<XMLNode> roots = XMLParser.parseXML(body);
        assertEquals(1, roots.size());
        assertEquals("rss", roots.get(0).getHead());
        ArrayList<NewsObject> news = XMLParser.getNewsObjectsFromXML(roots);
        assertEquals(4, news.size()); // the channel's own title and description are no item
        assertEquals("Angela Merkel trifft Joe Biden", news.get(0).getTitle());
        // The item's text comes from its content:encoded element.
        assertEquals("Im Kanzleramt beriet das Kabinett über 5 Cent.", news.get(0).getContent()); // content:encoded
        assertEquals("Der <b>Bundestag</b> ehrt die Ermittler.", news.get(2).getContent()); // CDATA in <content>
        assertEquals("Deutsche Polizei", news.get(2).getSlogan()); // prefixed tag
        assertEquals("", news.get(1).getSlogan()); // missing text
    }

    @Test
    void unreachableOrEmptyFeedStillOpensTheScreen() throws IOException {
        int closed;
        // Binds a free port and closes it at once, so the fetch below finds nothing listening
        // there.
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) { closed = s.getLocalPort(); }
        // A refused connection, a 404 and a malformed address all give the empty string rather
        // than an exception.
        assertEquals("", HTTPSConnection.getUrlRequestResponse("http://127.0.0.1:" + closed + "/latest.rss"));
        assertEquals("", HTTPSConnection.getUrlRequestResponse(URL.replace("latest", "missing"))); // 404
        assertEquals("", HTTPSConnection.getUrlRequestResponse("no url"));
        assertTrue(XMLParser.getNewsObjectsFromXML(XMLParser.parseXML("")).isEmpty());
        // Null input and an item left unclosed both give an empty list instead of a partial tree.
        assertTrue(XMLParser.parseXML(null).isEmpty());
        assertTrue(XMLParser.parseXML("<rss><channel><item><title>x</title></channel>").isEmpty());

        // The screen with an empty list draws only its footer, with one news only that one.
        ArrayList<NewsObject> news = DailyProphet.getNewsObjects();
        List<NewsObject> kept = new ArrayList<>(news);
        try {
            news.clear();
            // A fresh screen is opened, so it reads the emptied list and not the one already
            // drawn.
            Minecraft.m_91087_().m_91152_(new GuiNewspaper());
            assertEquals("Powered by Welt.de", drawScreen());
            // With one news item only its title and text are drawn, each wrapped and joined by
            // spaces, before the footer.
            news.add(kept.get(3));
            assertEquals("Drachenpockenwelle: St. Mungos Direktor warnt Der Tränkebrauer Tränkebrauerei Schwarzwald liefert weniger."
                    + " Powered by Welt.de", drawScreen());
        } finally {
            // Restores the shared list even if an assert above fails, so later tests see all the
            // news.
            news.clear();
            news.addAll(kept);
        }
    }
}
