/*
 * Draws client-side previews in the world from two Forge event handlers that share one instance's
 * fields. While the item of player.m_21205_() is an ItemBuildingWand, the highlight handler caches
 * the positions from ItemBuildingWand.findBuildableBlocks for the targeted block and face, then
 * outlines them as white boxes. While that item is an ItemOwlTrainer, the level-render handler
 * sends one MessageGetPathes to the server each time the trainer comes into hand. It then draws
 * the OwlPath entries in cachedOwlPathes as colored cubes joined by green lines. This class only
 * clears, reads and resets the public fields cachedOwlPathes and currentEditing.
 */
package com.weltano.jcslabs.events;

import com.weltano.jcslabs.items.ItemBuildingWand;
import com.weltano.jcslabs.items.ItemOwlTrainer;
import com.weltano.jcslabs.owl.OwlPath;
import com.weltano.jcslabs.packet.MessageGetPathes;
import com.weltano.jcslabs.packet.MessageHandler;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.mojang.math.Vector3f;

import java.util.ArrayList;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.client.event.DrawSelectionEvent;
import net.minecraftforge.client.event.RenderLevelLastEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class BlockEvents {

    /**
     * Result of the last findBuildableBlocks call. Null means there is no valid cache, which
     * forces a recompute on the next highlight that passes the wand check.
     */
    private ArrayList<BlockPos> cachedBlockPoses = null;
    /**
     * Target position and face that cachedBlockPoses was computed for. Each highlight event
     * compares against these to decide whether to recompute.
     */
    private BlockPos lastBlockPos = null;
    private Direction lastDirection = null;
    /**
     * Remembers whether the trainer was in hand last frame, so the server message and the reset in
     * renderWorldEvent run once per change rather than every frame.
     */
    private boolean owlTrainerInHand = false;

    public ArrayList<OwlPath> cachedOwlPathes = new ArrayList<>();

    /**
     * Index into cachedOwlPathes of the single path to draw, or -1 to draw them all.
     */
    public int currentEditing = -1;

    @SubscribeEvent
    public void blockHighlightEvent(DrawSelectionEvent.HighlightBlock event) {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        BlockPos bp = event.getTarget().m_82425_();
        // Both conditions must hold: the item is a wand, and player.m_150109_().m_36063_ is true
        // for what the targeted block's m_7397_ returns at this position and state. Failing either
        // drops the cache in the else branch.
        if(player.m_21205_().m_41720_() instanceof ItemBuildingWand &&
                player.m_150109_().m_36063_(player.f_19853_.m_8055_(bp)
                        .m_60734_().m_7397_(player.f_19853_, bp, player.f_19853_.m_8055_(bp)))) {

            // The buildable set is cached per targeted position and face. It is recomputed only when the
            // target or its face changes or the cache was dropped, not on every highlight frame.
            if(!bp.equals(lastBlockPos) || event.getTarget().m_82434_() != lastDirection || cachedBlockPoses == null) {
                cachedBlockPoses = ItemBuildingWand.findBuildableBlocks(bp,
                        player.f_19853_, event.getTarget().m_82434_());
            }

            // Recorded on every qualifying event, recomputed or not, so the next event compares
            // against the current target.
            lastBlockPos = bp;
            lastDirection = event.getTarget().m_82434_();
            // Looks up the same item as the check above. A negative slot skips drawing, but the
            // cache is kept for the next frame.
            int slot = player.m_150109_().m_36043_(player.f_19853_.m_8055_(bp).m_60734_().m_7397_(player.f_19853_,
                    bp, player.f_19853_.m_8055_(bp)));

            if(slot >= 0) {
                ItemStack stack = player.m_150109_().m_8020_(slot);
                // At most as many boxes are drawn as the stack's count, unless
                // player.m_7500_() is true, in which case every cached position is drawn.
                for (int i = 0; i < cachedBlockPoses.size() && (i < stack.m_41613_() || player.m_7500_()); i++) {
                    BlockPos pos = cachedBlockPoses.get(i);
                    // The camera position passed here lets renderBox cancel the player offset it
                    // subtracts.
                    renderBox(event.getMultiBufferSource().m_6299_(RenderType.m_110504_()),
                            event.getPoseStack(), event.getPartialTicks(), player, pos,
                            event.getCamera().m_90583_().f_82479_,
                            event.getCamera().m_90583_().f_82480_,
                            event.getCamera().m_90583_().f_82481_);
                }
            }
        }else {
            // Clearing cachedBlockPoses forces a recompute the next time the wand check passes,
            // even on the same block and face.
            lastBlockPos = null;
            cachedBlockPoses = null;
        }
    }

    private void renderBox(VertexConsumer bufferIn, PoseStack matrixStackIn, float partialTicks, LocalPlayer player, BlockPos pos, double x, double y, double z) {
        float one = 1.0F;
        float epsilon = 0.01F;

        // Blends f_19790_ toward player.m_20185_() by partialTicks. With 10 and 11 and
        // partialTicks 0.25, playerX is 10.25.
        double playerX = player.f_19790_ + (player.m_20185_() - player.f_19790_) * partialTicks;
        double playerY = player.f_19791_ + (player.m_20186_() - player.f_19791_) * partialTicks;
        double playerZ = player.f_19792_ + (player.m_20189_() - player.f_19792_) * partialTicks;

        // ox is the camera's distance from the blended player position.
        double ox = x - playerX;
        double oy = y - playerY;
        double oz = z - playerZ;

        // The shift is -playerX - (x - playerX), which reduces to -x, so only the camera position
        // matters. Block x 5 with camera x 3.5 gives a box from 1.5 to 2.5.
        AABB box = new AABB(pos).m_82386_(-playerX - ox, -playerY - oy, -playerZ - oz);
        LevelRenderer.m_109646_(matrixStackIn, bufferIn, box, one, one, one, one);
    }

    @SubscribeEvent
    public void renderWorldEvent(RenderLevelLastEvent event) {
        Player player = Minecraft.m_91087_().f_91074_;

        // The send happens only on the first frame the trainer appears. Putting the trainer away
        // clears the paths and the selection, so the next pick-up starts from an empty list and
        // all paths.
        if(player.m_21205_().m_41720_() instanceof ItemOwlTrainer && !owlTrainerInHand) {
            MessageHandler.INSTANCE.sendToServer(new MessageGetPathes());
            owlTrainerInHand = true;
        }else if(!(player.m_21205_().m_41720_() instanceof ItemOwlTrainer) && owlTrainerInHand){
            cachedOwlPathes.clear();
            owlTrainerInHand = false;
            currentEditing = -1;
        }

        // Drawing runs every frame the trainer is held, including the frame the message is sent,
        // when the list may still be empty.
        if(player.m_21205_().m_41720_() instanceof ItemOwlTrainer) {
            renderPathes(event);
        }
    }

    /**
     * Every render state change here is undone before returning: the model-view matrix is pushed
     * and popped, and depth testing is enabled and then disabled again.
     */
    public void renderPathes(RenderLevelLastEvent event) {
        Camera info = Minecraft.m_91087_().f_91063_.m_109153_();
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        double playerX = player.f_19790_ + (player.m_20185_() - player.f_19790_) * event.getPartialTick();
        double playerY = player.f_19791_ + (player.m_20186_() - player.f_19791_) * event.getPartialTick();
        double playerZ = player.f_19792_ + (player.m_20189_() - player.f_19792_) * event.getPartialTick();
        PoseStack modelView = RenderSystem.m_157191_();
        modelView.m_85836_();
        RenderSystem.m_69482_();
        modelView.m_85845_(Vector3f.f_122223_.m_122240_(info.m_90589_())); // Перспектива вертикальная
        modelView.m_85845_(Vector3f.f_122225_.m_122240_(info.m_90590_())); // Перспектива горизонтальная
        // Only the camera's y is negated here. drawOwlPath negates x and z of each vertex instead,
        // so on all three axes the camera and the vertex enter with opposite signs. For example,
        // camera x 100 and vertex x 102 give -2 before the rotations.
        modelView.m_85837_(info.m_90583_().f_82479_, -info.m_90583_().f_82480_, info.m_90583_().f_82481_);
        RenderSystem.m_157182_();
        RenderSystem.m_157427_(GameRenderer::m_172811_); // setShader(getPositionColorShader) for the POSITION_COLOR draws below
        // With -1, every cached path is drawn in list order.
        if(currentEditing == -1) {
            for (OwlPath path : cachedOwlPathes) {
                drawOwlPath(path);
            }
        }else {
            // The size check stops a stale index from throwing. For example, 3 after the list
            // shrank to two entries draws nothing.
            if(cachedOwlPathes.size() > currentEditing) {
                drawOwlPath(cachedOwlPathes.get(currentEditing));
            }
        }
        RenderSystem.m_69465_();
        modelView.m_85849_();
        RenderSystem.m_157182_();
    }

    private void drawOwlPath(OwlPath path) {
        for(int i = 0; i < path.getVertices().size(); i++) {
            // Each vertex must be a double[] holding x, y and z at indices 0 to 2. Any other
            // element type throws ClassCastException here.
            double vertice[] = (double[]) path.getVertices().get(i);
            // The first vertex gets color (1, 0.62, 0.11), the last gets blue and the middle ones
            // red. A one-vertex path takes only the first color and draws no line, and a
            // two-vertex path has no red cube.
            if(i == 0) {
                drawCube(-vertice[0], vertice[1], -vertice[2],
                        0.2, 1, 0.62, 0.11);
            }else if(i == path.getVertices().size() - 1) {
                drawCube(-vertice[0], vertice[1], -vertice[2],
                        0.2, 0, 0, 1);
            }else {
                drawCube(-vertice[0], vertice[1], -vertice[2],
                        0.2, 1, 0, 0);
            }
            // Each vertex after the first links back to its predecessor, so n vertices give n - 1
            // segments. Line ends use the same x and z negation as the cubes so they meet the cube
            // centers.
            if(i > 0) {
                double lastVertice[] = (double[]) path.getVertices().get(i - 1);
                drawLine(-lastVertice[0], lastVertice[1], -lastVertice[2], -vertice[0], vertice[1], -vertice[2], 0, 1, 0);
            }
        }
    }

    private static void drawLine(double x0, double y0, double z0, double x1, double y1, double z1, float r, float g, float b) {
        RenderSystem.m_69832_(10f);
        // Each segment fills the shared Tesselator.m_85913_() buffer and finishes it with m_85914_
        // before returning, so lines and cubes never share a buffer.
        BufferBuilder bb = Tesselator.m_85913_().m_85915_();
        // DEBUG_LINES takes vertices in pairs, so the two vertices below form one segment.
        bb.m_166779_(VertexFormat.Mode.DEBUG_LINES, DefaultVertexFormat.f_85815_);
        bb.m_5483_(x0, y0, z0).m_85950_(r, g, b, 1.0F).m_5752_();
        bb.m_5483_(x1, y1, z1).m_85950_(r, g, b, 1.0F).m_5752_();
        Tesselator.m_85913_().m_85914_();
    }

    // Рисует куб
    private static void drawCube(double x, double y, double z, double scale, double r, double g, double b){
        // Draws an axis-aligned cube of side scale centered on (x, y, z). With scale 0.2 each face
        // sits 0.1 from the center. Every vertex of every face gets the same color.
        BufferBuilder bb = Tesselator.m_85913_().m_85915_();
        // QUADS takes vertices in groups of four, so the 24 vertices below make the six faces.
        bb.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);
        //front
        bb.m_5483_(x - scale/2, y - scale/2, z - scale/2).m_85950_((float) r, (float) g, (float) b, 1.0F).m_5752_();
        bb.m_5483_(x - scale/2, y + scale/2, z - scale/2).m_85950_((float) r, (float) g, (float) b, 1.0F).m_5752_();
        bb.m_5483_(x + scale/2, y + scale/2, z - scale/2).m_85950_((float) r, (float) g, (float) b, 1.0F).m_5752_();
        bb.m_5483_(x + scale/2, y - scale/2, z - scale/2).m_85950_((float) r, (float) g, (float) b, 1.0F).m_5752_();
        //back
        bb.m_5483_(x - scale/2, y - scale/2, z + scale/2).m_85950_((float) r, (float) g, (float) b, 1.0F).m_5752_();
        bb.m_5483_(x + scale/2, y - scale/2, z + scale/2).m_85950_((float) r, (float) g, (float) b, 1.0F).m_5752_();
        bb.m_5483_(x + scale/2, y + scale/2, z + scale/2).m_85950_((float) r, (float) g, (float) b, 1.0F).m_5752_();
        bb.m_5483_(x - scale/2, y + scale/2, z + scale/2).m_85950_((float) r, (float) g, (float) b, 1.0F).m_5752_();
        //left
        bb.m_5483_(x - scale/2, y - scale/2, z - scale/2).m_85950_((float) r, (float) g, (float) b, 1.0F).m_5752_();
        bb.m_5483_(x - scale/2, y - scale/2, z + scale/2).m_85950_((float) r, (float) g, (float) b, 1.0F).m_5752_();
        bb.m_5483_(x - scale/2, y + scale/2, z + scale/2).m_85950_((float) r, (float) g, (float) b, 1.0F).m_5752_();
        bb.m_5483_(x - scale/2, y + scale/2, z - scale/2).m_85950_((float) r, (float) g, (float) b, 1.0F).m_5752_();
        //right
        bb.m_5483_(x + scale/2, y + scale/2, z - scale/2).m_85950_((float) r, (float) g, (float) b, 1.0F).m_5752_();
        bb.m_5483_(x + scale/2, y + scale/2, z + scale/2).m_85950_((float) r, (float) g, (float) b, 1.0F).m_5752_();
        bb.m_5483_(x + scale/2, y - scale/2, z + scale/2).m_85950_((float) r, (float) g, (float) b, 1.0F).m_5752_();
        bb.m_5483_(x + scale/2, y - scale/2, z - scale/2).m_85950_((float) r, (float) g, (float) b, 1.0F).m_5752_();
        //top
        bb.m_5483_(x - scale/2, y + scale/2, z - scale/2).m_85950_((float) r, (float) g, (float) b, 1.0F).m_5752_();
        bb.m_5483_(x - scale/2, y + scale/2, z + scale/2).m_85950_((float) r, (float) g, (float) b, 1.0F).m_5752_();
        bb.m_5483_(x + scale/2, y + scale/2, z + scale/2).m_85950_((float) r, (float) g, (float) b, 1.0F).m_5752_();
        bb.m_5483_(x + scale/2, y + scale/2, z - scale/2).m_85950_((float) r, (float) g, (float) b, 1.0F).m_5752_();
        //bottom
        bb.m_5483_(x - scale/2, y - scale/2, z - scale/2).m_85950_((float) r, (float) g, (float) b, 1.0F).m_5752_();
        bb.m_5483_(x + scale/2, y - scale/2, z - scale/2).m_85950_((float) r, (float) g, (float) b, 1.0F).m_5752_();
        bb.m_5483_(x + scale/2, y - scale/2, z + scale/2).m_85950_((float) r, (float) g, (float) b, 1.0F).m_5752_();
        bb.m_5483_(x - scale/2, y - scale/2, z + scale/2).m_85950_((float) r, (float) g, (float) b, 1.0F).m_5752_();
        // Ending here closes the buffer before the next drawLine or drawCube begins a new one.
        Tesselator.m_85913_().m_85914_();
    }

}
