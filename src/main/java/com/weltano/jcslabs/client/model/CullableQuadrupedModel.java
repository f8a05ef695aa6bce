/*
 * Four-legged model built on cullable parts. The constructor wraps six plain parts, createBodyMesh
 * lays out a matching mesh whose heights follow one leg length, and the two cullable-part lists
 * give the parent the head and the body-with-legs as separate groups. m_6973_ then poses head and
 * legs from the walk and look inputs, leaving the body with the pose the mesh gives it.
 */
package com.weltano.jcslabs.client.model;

import com.google.common.collect.ImmutableList;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

public class CullableQuadrupedModel<T extends Entity> extends CullableAgeableListModel<T> {
   protected final CullableModelPart head;
   protected final CullableModelPart body;
   protected final CullableModelPart rightHindLeg;
   protected final CullableModelPart leftHindLeg;
   protected final CullableModelPart rightFrontLeg;
   protected final CullableModelPart leftFrontLeg;

   protected CullableQuadrupedModel(ModelPart headPart, ModelPart bodyPart, ModelPart rightHindLegPart, ModelPart leftHindLegPart, ModelPart rightFrontLegPart, ModelPart leftFrontLegPart, boolean scaleHead, float babyYHeadOffset, float babyZHeadOffset, float babyHeadScale, float babyBodyScale, int bodyYOffset) {
      // The baby scale and offset values go straight to the parent; this class reads none of them.
      super(scaleHead, babyYHeadOffset, babyZHeadOffset, babyHeadScale, babyBodyScale, bodyYOffset);
      this.head = CullableModelPart.fromModelPart(headPart);
      this.body = CullableModelPart.fromModelPart(bodyPart);
      this.rightHindLeg = CullableModelPart.fromModelPart(rightHindLegPart);
      this.leftHindLeg = CullableModelPart.fromModelPart(leftHindLegPart);
      this.rightFrontLeg = CullableModelPart.fromModelPart(rightFrontLegPart);
      this.leftFrontLeg = CullableModelPart.fromModelPart(leftFrontLegPart);
   }

   /**
    * legSize sets the legs' height and where everything sits: legs start at y 24 - legSize and run
    * legSize units, so they always end at 24. The body is placed at 17 - legSize and the head at
    * 18 - legSize. With legSize 6 the legs span 18 to 24, the body is at 11 and the head at 12.
    */
   public static MeshDefinition createBodyMesh(int legSize, CubeDeformation deformation) {
      MeshDefinition meshdefinition = new MeshDefinition();
      PartDefinition partdefinition = meshdefinition.m_171576_();
      partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -4.0F, -8.0F, 8.0F, 8.0F, 8.0F, deformation), PartPose.m_171419_(0.0F, (float)(18 - legSize), -6.0F));
      partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(28, 8).m_171488_(-5.0F, -10.0F, -7.0F, 10.0F, 16.0F, 8.0F, deformation), PartPose.m_171423_(0.0F, (float)(17 - legSize), 2.0F, ((float)Math.PI / 2F), 0.0F, 0.0F));
      // One builder is shared by all four legs, so a change to it alters every leg; only the pose
      // differs between them.
      CubeListBuilder cubelistbuilder = CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, (float)legSize, 4.0F, deformation);
      // Legs sit at x -3 or 3, with z 7 for the hind pair and -5 for the front pair.
      partdefinition.m_171599_("right_hind_leg", cubelistbuilder, PartPose.m_171419_(-3.0F, (float)(24 - legSize), 7.0F));
      partdefinition.m_171599_("left_hind_leg", cubelistbuilder, PartPose.m_171419_(3.0F, (float)(24 - legSize), 7.0F));
      partdefinition.m_171599_("right_front_leg", cubelistbuilder, PartPose.m_171419_(-3.0F, (float)(24 - legSize), -5.0F));
      partdefinition.m_171599_("left_front_leg", cubelistbuilder, PartPose.m_171419_(3.0F, (float)(24 - legSize), -5.0F));
      return meshdefinition;
   }

   /**
    * The head is kept as its own group, apart from the body and all four legs in
    * bodyCullableParts; the parent decides how each group is handled.
    */
   @Override
   protected Iterable<CullableModelPart> headCullableParts() {
      return ImmutableList.of(this.head);
   }

   @Override
   protected Iterable<CullableModelPart> bodyCullableParts() {
      return ImmutableList.of(this.body, this.rightHindLeg, this.leftHindLeg, this.rightFrontLeg, this.leftFrontLeg);
   }

   protected Iterable<ModelPart> m_5607_() {
      return null;
   }

   protected Iterable<ModelPart> m_5608_() {
      return null;
   }

   /**
    * Look angles arrive in degrees and are turned into radians, so a headPitch of 90 gives about
    * 1.571.
    */
   public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
      this.head.xRot = headPitch * ((float)Math.PI / 180F);
      this.head.yRot = netHeadYaw * ((float)Math.PI / 180F);
      // Right hind and left front share one expression, while left hind and right front add π to
      // the same argument, so the legs move as two diagonal pairs. 1.4 scales the swing, and a
      // limbSwingAmount of 0 holds every leg at xRot 0.
      this.rightHindLeg.xRot = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
      this.leftHindLeg.xRot = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * 1.4F * limbSwingAmount;
      this.rightFrontLeg.xRot = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * 1.4F * limbSwingAmount;
      this.leftFrontLeg.xRot = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
   }
}
