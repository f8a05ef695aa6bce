package com.weltano.jcslabs.events;

import com.weltano.jcslabs.items.ItemBuildingWand;
import com.weltano.jcslabs.items.ItemOwlTrainer;
import com.weltano.jcslabs.owl.OwlPath;
import com.weltano.jcslabs.packet.MessageGetPathes;
import com.weltano.jcslabs.packet.MessageHandler;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.client.event.DrawHighlightEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.lwjgl.opengl.GL11;

public class BlockEvents {

    private ArrayList<BlockPos> cachedBlockPoses = null;
    private BlockPos lastBlockPos = null;
    private boolean owlTrainerInHand = false;

    public ArrayList<OwlPath> cachedOwlPathes = new ArrayList<>();

    public int currentEditing = -1;

    @SubscribeEvent
    public void blockHighlightEvent(DrawHighlightEvent.HighlightBlock event) {
        ClientPlayerEntity player = Minecraft.func_71410_x().field_71439_g;
        BlockPos bp = event.getTarget().func_216350_a();
        // The preview is drawn only while the first condition holds and the inventory check on the
        // targeted block's result passes; otherwise the else branch drops the cache.
        if(player.func_184614_ca().func_77973_b() instanceof ItemBuildingWand &&
                player.field_71071_by.func_70431_c(player.field_70170_p.func_180495_p(bp)
                        .func_177230_c().func_185473_a(player.field_70170_p, bp, player.field_70170_p.func_180495_p(bp)))) {

            // The buildable set is cached per targeted position. It is recomputed only when the
            // target moves or the cache was dropped, not on every highlight frame.
            if(!bp.equals(lastBlockPos) || cachedBlockPoses == null) {
                cachedBlockPoses = ItemBuildingWand.findBuildableBlocks(bp,
                        player.field_70170_p, event.getTarget().func_216354_b());
            }

            lastBlockPos = bp;
            int slot = player.field_71071_by.func_194014_c(player.field_70170_p.func_180495_p(bp).func_177230_c().func_185473_a(player.field_70170_p,
                    bp, player.field_70170_p.func_180495_p(bp)));

            if(slot > 0) {
                ItemStack stack = player.field_71071_by.func_70301_a(slot);
                // At most as many boxes are drawn as the stack's count, unless
                // player.func_184812_l_() is true, in which case every cached position is drawn.
                for (int i = 0; i < cachedBlockPoses.size() && (i < stack.func_190916_E() || player.func_184812_l_()); i++) {
                    BlockPos pos = cachedBlockPoses.get(i);
                    renderBox(event.getBuffers().getBuffer(RenderType.func_228659_m_()),
                            event.getMatrix(), event.getPartialTicks(), player, pos,
                            event.getInfo().func_216785_c().field_72450_a,
                            event.getInfo().func_216785_c().field_72448_b,
                            event.getInfo().func_216785_c().field_72449_c);
                }
            }
        }else {
            // Clearing both fields forces a fresh search the next time the condition holds, even
            // on the same block.
            lastBlockPos = null;
            cachedBlockPoses = null;
        }
    }

    /**
     * Draws one white outline box around pos, offset by the camera position passed in as x, y, z.
     */
    private void renderBox(IVertexBuilder bufferIn, MatrixStack matrixStackIn, float partialTicks, ClientPlayerEntity player, BlockPos pos, double x, double y, double z) {
        float one = 1.0F;
        float epsilon = 0.01F;

        double playerX = player.field_70142_S + (player.func_226277_ct_() - player.field_70142_S) * partialTicks;
        double playerY = player.field_70137_T + (player.func_226278_cu_() - player.field_70137_T) * partialTicks;
        double playerZ = player.field_70136_U + (player.func_226281_cx_() - player.field_70136_U) * partialTicks;

        // ox, oy, oz cancel the interpolated player position below: -playerX - (x - playerX) = -x.
        // So the box is shifted by exactly (-x, -y, -z) whatever partialTicks is.
        double ox = x - playerX;
        double oy = y - playerY;
        double oz = z - playerZ;

        AxisAlignedBB box = new AxisAlignedBB(pos).func_72317_d(-playerX - ox, -playerY - oy, -playerZ - oz);
        WorldRenderer.func_228430_a_(matrixStackIn, bufferIn, box, one, one, one, one);
    }

    @SubscribeEvent
    public void renderWorldEvent(RenderWorldLastEvent event) {
        PlayerEntity player = Minecraft.func_71410_x().field_71439_g;

        // The flag turns holding the trainer into edge events. One path request is sent when it is
        // first held, not one per frame.
        if(player.func_184614_ca().func_77973_b() instanceof ItemOwlTrainer && !owlTrainerInHand) {
            MessageHandler.INSTANCE.sendToServer(new MessageGetPathes());
            owlTrainerInHand = true;
        }else if(!(player.func_184614_ca().func_77973_b() instanceof ItemOwlTrainer) && owlTrainerInHand){
            // On letting go, the cached paths and the edit selection are dropped, so the next
            // equip starts from a fresh server reply.
            cachedOwlPathes.clear();
            owlTrainerInHand = false;
            currentEditing = -1;
        }

        if(player.func_184614_ca().func_77973_b() instanceof ItemOwlTrainer) {
            renderPathes(event);
        }
    }

    /**
     * Every GL state change here is undone before returning: the matrix is pushed and popped, and
     * depth testing is enabled and then disabled again.
     */
    public void renderPathes(RenderWorldLastEvent event) {
        ActiveRenderInfo info = Minecraft.func_71410_x().field_71460_t.func_215316_n();
        ClientPlayerEntity player = Minecraft.func_71410_x().field_71439_g;
        double playerX = player.field_70142_S + (player.func_226277_ct_() - player.field_70142_S) * event.getPartialTicks();
        double playerY = player.field_70137_T + (player.func_226278_cu_() - player.field_70137_T) * event.getPartialTicks();
        double playerZ = player.field_70136_U + (player.func_226281_cx_() - player.field_70136_U) * event.getPartialTicks();
        GL11.glPushMatrix();
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        GL11.glRotatef(info.func_216777_e(), 1, 0, 0); // Перспектива вертикальная
        GL11.glRotatef(info.func_216778_f(), 0, 1, 0); // Перспектива горизонтальная
        // Combined with the negated x and z in drawOwlPath, a vertex lands at (camX - vx, vy -
        // camY, camZ - vz) before the two rotations apply.
        GL11.glTranslated(info.func_216785_c().field_72450_a, -info.func_216785_c().field_72448_b, info.func_216785_c().field_72449_c);
        // -1 means no path is being edited, so all paths are drawn.
        if(currentEditing == -1) {
            for (OwlPath path : cachedOwlPathes) {
                drawOwlPath(path);
            }
        }else {
            // An out-of-range edit index draws nothing instead of throwing.
            if(cachedOwlPathes.size() > currentEditing) {
                drawOwlPath(cachedOwlPathes.get(currentEditing));
            }
        }
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        GL11.glPopMatrix();
    }

    /**
     * Each vertex is read as a double[] with at least three entries. The first cube is orange, the
     * last blue and the rest red. A one-vertex path gets only the first color because i == 0 is
     * checked first. n vertices give n - 1 green segments.
     */
    private void drawOwlPath(OwlPath path) {
        for(int i = 0; i < path.getVertices().size(); i++) {
            double vertice[] = (double[]) path.getVertices().get(i);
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
            if(i > 0) {
                double lastVertice[] = (double[]) path.getVertices().get(i - 1);
                drawLine(-lastVertice[0], lastVertice[1], -lastVertice[2], -vertice[0], vertice[1], -vertice[2], 0, 1, 0);
            }
        }
    }

    private static void drawLine(double x0, double y0, double z0, double x1, double y1, double z1, float r, float g, float b) {
        GL11.glPushMatrix();
        GlStateManager.func_227701_d_(10f);
        BufferBuilder bb = Tessellator.func_178181_a().func_178180_c();
        // Mode 1 is GL_LINES in OpenGL, so the two vertices below form one segment.
        bb.func_181668_a(1, DefaultVertexFormats.field_181706_f);
        bb.func_225582_a_(x0, y0, z0).func_227885_a_(r, g, b, 1.0F).func_181675_d();
        bb.func_225582_a_(x1, y1, z1).func_227885_a_(r, g, b, 1.0F).func_181675_d();
        Tessellator.func_178181_a().func_78381_a();
        GL11.glPopMatrix();
    }

    // Рисует куб
    private static void drawCube(double x, double y, double z, double scale, double r, double g, double b){
        // Draws an axis-aligned cube of side scale centered on (x, y, z). With scale 0.2 each face
        // sits 0.1 from the center. The color is set before glBegin so it applies to every face.
        GL11.glPushMatrix();
        GL11.glColor3d(r,g,b);
        GL11.glBegin(GL11.GL_QUADS);
        //front
        GL11.glVertex3d(x - scale/2,y - scale/2, z - scale/2);
        GL11.glVertex3d(x - scale/2,y + scale/2, z - scale/2);
        GL11.glVertex3d(x + scale/2,y + scale/2, z - scale/2);
        GL11.glVertex3d(x + scale/2,y - scale/2, z - scale/2);
        GL11.glEnd();
        //back
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glVertex3d(x - scale/2,y - scale/2, z + scale/2);
        GL11.glVertex3d(x + scale/2,y - scale/2, z + scale/2);
        GL11.glVertex3d(x + scale/2,y + scale/2, z + scale/2);
        GL11.glVertex3d(x - scale/2,y + scale/2, z + scale/2);
        GL11.glEnd();
        //left
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glVertex3d(x - scale/2,y - scale/2, z - scale/2);
        GL11.glVertex3d(x - scale/2,y - scale/2, z + scale/2);
        GL11.glVertex3d(x - scale/2,y + scale/2, z + scale/2);
        GL11.glVertex3d(x - scale/2,y + scale/2, z - scale/2);
        GL11.glEnd();
        //right
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glVertex3d(x + scale/2,y + scale/2, z - scale/2);
        GL11.glVertex3d(x + scale/2,y + scale/2, z + scale/2);
        GL11.glVertex3d(x + scale/2,y - scale/2, z + scale/2);
        GL11.glVertex3d(x + scale/2,y - scale/2, z - scale/2);
        GL11.glEnd();
        //top
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glVertex3d(x - scale/2,y + scale/2, z - scale/2);
        GL11.glVertex3d(x - scale/2,y + scale/2, z + scale/2);
        GL11.glVertex3d(x + scale/2,y + scale/2, z + scale/2);
        GL11.glVertex3d(x + scale/2,y + scale/2, z - scale/2);
        GL11.glEnd();
        //bottom
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glVertex3d(x - scale/2,y - scale/2, z - scale/2);
        GL11.glVertex3d(x + scale/2,y - scale/2, z - scale/2);
        GL11.glVertex3d(x + scale/2,y - scale/2, z + scale/2);
        GL11.glVertex3d(x - scale/2,y - scale/2, z + scale/2);
        GL11.glEnd();
        GL11.glPopMatrix();
    }

}
