// Stand-in for the host's net.minecraft.client.renderer.blockentity.SignRenderer (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.client.renderer.blockentity;

import java.util.HashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.gui.Font;
import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.resources.model.Material;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.state.properties.WoodType;

/** Draws the sign board (text is not drawn by the stand-in); the oak model is made with the renderer. */
public class SignRenderer implements BlockEntityRenderer<SignBlockEntity> {
    public final Map<WoodType, SignModel> f_173632_ = new HashMap<>(); // signModels
    public final Font f_173633_; // font

    /**
     * Only the oak model is made, from m_173654_ directly; the game bakes one model per wood type
     * through the context's layers. Other types are added here on first render.
     */
    public SignRenderer(BlockEntityRendererProvider.Context ctx) {
        f_173633_ = ctx.m_173586_();
        f_173632_.put(WoodType.f_61830_, new SignModel(m_173654_().m_171564_()));
    }

    /** Stand-in blocks carry no wood type: every sign is oak. */
    public static WoodType m_173637_(Block block) { return WoodType.f_61830_; } // getWoodType

    public static LayerDefinition m_173654_() { // createSignLayer
        MeshDefinition mesh = new MeshDefinition();
        mesh.m_171576_().m_171599_("sign", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-12, -14, -1, 24, 12, 2), PartPose.f_171404_);
        mesh.m_171576_().m_171599_("stick", CubeListBuilder.m_171558_().m_171514_(0, 14).m_171481_(-1, -2, -1, 2, 14, 2), PartPose.f_171404_);
        return LayerDefinition.m_171565_(mesh, 64, 32);
    }

    public void m_6922_(SignBlockEntity sign, float partialTicks, PoseStack ps, MultiBufferSource buffers, int light, int overlay) {
        WoodType type = m_173637_(sign.m_58900_().m_60734_());
        SignModel model = f_173632_.computeIfAbsent(type, t -> new SignModel(m_173654_().m_171564_()));
        // Unlike the game, this does not turn by the sign's rotation or facing and does not shift
        // wall signs. The stick also stays shown for every sign.
        ps.m_85836_();
        ps.m_85837_(0.5D, 0.5D, 0.5D);
        ps.m_85841_(0.6666667F, -0.6666667F, -0.6666667F);
        Material material = Sheets.m_173381_(type);
        model.f_173655_.m_104301_(ps, material.m_119194_(buffers, model::m_103119_), light, overlay);
        ps.m_85849_();
    }

    public static final class SignModel extends Model {
        public final ModelPart f_173655_; // root
        public final ModelPart f_112507_; // stick

        public SignModel(ModelPart root) {
            super(RenderType::m_110458_);
            f_173655_ = root;
            f_112507_ = root.m_171324_("stick");
        }

        @Override
        public void m_7695_(PoseStack ps, VertexConsumer vc, int light, int overlay, float r, float g, float b, float a) {
            f_173655_.m_104306_(ps, vc, light, overlay, r, g, b, a);
        }
    }
}
