/*
 * Mixin that takes over SignRenderer.m_6922_: it runs at HEAD, draws everything itself and cancels
 * at the end, so the target body never runs. One push at the start and one pop at the end wrap
 * three stages. The first turns the pose for a standing or wall sign. The second draws the
 * IItemSignBlockEntity display item on both faces. The third draws the board and four text lines.
 * getDarkColor and isOutlineVisible choose the text color and decide whether glowing text gets an
 * outline.
 */
package com.weltano.jcslabs.mixins;

import com.weltano.jcslabs.util.mixins.duckinterfaces.IItemSignBlockEntity;
import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Vector3f;

import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.blockentity.SignRenderer;
import net.minecraft.client.resources.model.Material;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.StandingSignBlock;
import net.minecraft.world.level.block.WallSignBlock;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(SignRenderer.class)
public class SignRendererMixin {
    /**
     * Shadowed from SignRenderer; the model for the sign's wood type is looked up here on every
     * call.
     */
    @Shadow
    public Map<WoodType, SignRenderer.SignModel> f_173632_;
    private static final int OUTLINE_RENDER_DISTANCE = Mth.m_144944_(16);

    @Shadow
    public Font f_173633_;
    // Replaces the vanilla sign rendering so the display item is drawn on both faces of the sign.
    @Inject(method="m_6922_",at = @At("HEAD"), cancellable = true)
    public void render(SignBlockEntity sign, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay, CallbackInfo ci) {
        BlockState blockstate = sign.m_58900_();
        poseStack.m_85836_();

        WoodType woodtype = SignRenderer.m_173637_(blockstate.m_60734_());
        SignRenderer.SignModel signModel = this.f_173632_.get(woodtype);
        if (blockstate.m_60734_() instanceof StandingSignBlock) {
            poseStack.m_85837_(0.5D, 0.5D, 0.5D);
            // The f_56987_ value is spread over 360 degrees in 16 steps and negated, so a value of
            // 4 gives -(4*360/16) = -90.
            float rotation = -(blockstate.m_61143_(StandingSignBlock.f_56987_) * 360 / 16.0F);
            poseStack.m_85845_(Vector3f.f_122225_.m_122240_(rotation));
            signModel.f_112507_.f_104207_ = true;
        } else {
            poseStack.m_85837_(0.5D, 0.5D, 0.5D);
            float rotation = -blockstate.m_61143_(WallSignBlock.f_58064_).m_122435_();
            poseStack.m_85845_(Vector3f.f_122225_.m_122240_(rotation));
            // After turning, wall signs are offset by (0, -0.3125, -0.4375) in the rotated frame,
            // and f_104207_ is cleared, where standing signs set it.
            poseStack.m_85837_(0.0D, -0.3125D, -0.4375D);
            signModel.f_112507_.f_104207_ = false;
        }
     var signEntity = (IItemSignBlockEntity)sign;
        if(signEntity.hasDisplayItem()) {
          // A sign with m_155727_ draws its item at 0xF000F0, the same value as the 15728880 used
          // for glowing text; otherwise it uses packedLight.
          int light = sign.m_155727_() ? 0xF000F0 : packedLight;
          float p = 1/16f;
          poseStack.m_85836_();
          // p is 1/16, so the front copy sits 5.4/16 = 0.3375 along y and 1/16 along z from the
          // pivot, scaled to 0.4.
          poseStack.m_85837_(0, 5.4 * p, p);

          poseStack.m_85841_(0.4F,0.4F,0.4F);
          Minecraft.m_91087_().m_91291_().m_115143_(signEntity.getDisplayItem(), ItemTransforms.TransformType.FIXED,
              false, poseStack, buffer, light, packedOverlay,
              Minecraft.m_91087_().m_91291_().m_174264_(signEntity.getDisplayItem(),sign.m_58904_(), null, 0));
          poseStack.m_85849_();

          poseStack.m_85836_();
          // The back copy sits 1/16 on the other side and is turned 180 degrees. Each copy has its
          // own push and pop, so the board starts again from the unscaled pose.
          poseStack.m_85837_(0, 5.4 * p, -p);
          poseStack.m_85841_(0.4F,0.4F,0.4F);
          poseStack.m_85845_(Vector3f.f_122225_.m_122240_(180));
          Minecraft.m_91087_().m_91291_().m_115143_(signEntity.getDisplayItem(), ItemTransforms.TransformType.FIXED,
              false, poseStack, buffer, light, packedOverlay,
              Minecraft.m_91087_().m_91291_().m_174264_(signEntity.getDisplayItem(),sign.m_58904_(), null, 0));

          poseStack.m_85849_();
        }
        poseStack.m_85836_();
        // The board is drawn with y and z scaled negatively, inside its own push and pop.
        poseStack.m_85841_(0.6666667F, -0.6666667F, -0.6666667F);
        Material material = Sheets.m_173381_(woodtype);
        VertexConsumer vertexconsumer = material.m_119194_(buffer, signModel::m_103119_);
        signModel.f_173655_.m_104301_(poseStack, vertexconsumer, packedLight, packedOverlay);
        poseStack.m_85849_();

        poseStack.m_85837_(0.0D, 0.33333334F, 0.046666667F);
        // The text frame is offset by (0, 0.333, 0.0467) and scaled to 1/96 with y flipped, and
        // this stays in force until the final pop.
        poseStack.m_85841_(0.010416667F, -0.010416667F, 0.010416667F);
        int darkColor = getDarkColor(sign);
        // Each line is wrapped by the font to width 90, and only the first piece is kept; a line
        // that wraps to nothing becomes FormattedCharSequence.f_13691_.
        FormattedCharSequence[] lines = sign.m_155717_(Minecraft.m_91087_().m_167974_(), (line) -> {
            List<FormattedCharSequence> list = this.f_173633_.m_92923_(line, 90);
            return list.isEmpty() ? FormattedCharSequence.f_13691_ : list.get(0);
        });
        int textColor;
        boolean outlined;
        int textLight;
        // Glowing text uses the dye color itself, full light and a possible outline; plain text
        // uses the darkened color and packedLight.
        if (sign.m_155727_()) {
            textColor = sign.m_59753_().m_41071_();
            outlined = isOutlineVisible(sign, textColor);
            textLight = 15728880;
        } else {
            textColor = darkColor;
            outlined = false;
            textLight = packedLight;
        }

        for(int row = 0; row < 4; ++row) {
            FormattedCharSequence text = lines[row];
            // The width from m_92724_ is halved in int arithmetic before the cast, so a width of
            // 25 gives x = -12. Rows land at y = -20, -10, 0 and 10.
            float x = (float)(-this.f_173633_.m_92724_(text) / 2);
            if (outlined) {
                this.f_173633_.m_168645_(text, x, (float)(row * 10 - 20), textColor, darkColor, poseStack.m_85850_().m_85861_(), buffer, textLight);
            } else {
                this.f_173633_.m_92733_(text, x, (float)(row * 10 - 20), textColor, false, poseStack.m_85850_().m_85861_(), buffer, false, 0, textLight);
            }
        }

        poseStack.m_85849_();
        ci.cancel();
    }


    private static int getDarkColor(SignBlockEntity sign) {
        int color = sign.m_59753_().m_41071_();
        // Each channel is scaled by 0.4 and truncated, so 200 becomes 80, then repacked by
        // m_84992_ with 0 as its first argument.
        int red = (int)(NativeImage.m_85085_(color) * 0.4D);
        int green = (int)(NativeImage.m_85103_(color) * 0.4D);
        int blue = (int)(NativeImage.m_85119_(color) * 0.4D);
        // Black dye on a glowing sign gets the fixed value -988212 instead.
        return color == DyeColor.BLACK.m_41071_() && sign.m_155727_() ? -988212 : NativeImage.m_84992_(0, blue, green, red);
    }


    private static boolean isOutlineVisible(SignBlockEntity sign, int color) {
        // Black text is always outlined. Otherwise the outline shows when the local player exists,
        // m_92176_().m_90612_() holds and m_150108_() is true, or when the m_91288_ entity's
        // m_20238_ to the sign's centre is under OUTLINE_RENDER_DISTANCE.
        if (color == DyeColor.BLACK.m_41071_()) {
            return true;
        } else {
            Minecraft minecraft = Minecraft.m_91087_();
            LocalPlayer localplayer = minecraft.f_91074_;
            if (localplayer != null && minecraft.f_91066_.m_92176_().m_90612_() && localplayer.m_150108_()) {
                return true;
            } else {
                Entity entity = minecraft.m_91288_();
                // A null entity gives no outline.
                return entity != null && entity.m_20238_(Vec3.m_82512_(sign.m_58899_())) < (double)OUTLINE_RENDER_DISTANCE;
            }
        }
    }

}
