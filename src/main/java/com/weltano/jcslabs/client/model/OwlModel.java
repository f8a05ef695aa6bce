/*
 * Builds and animates an owl model for EntityOwl. createLayer defines a part tree: a body anchor
 * carries a tilted body container (body, tail, two-segment wings) and a head (fins, beak, letter),
 * and two clawed legs hang directly from the root. The constructor fetches those parts by the
 * names createLayer gives them. Each frame, m_6973_ picks a pose routine from the entity's state,
 * eases the head yaw toward its target and toggles the letter; m_7695_ then draws the anchor and
 * both legs. Timing markers such as collapseStartTime and owlHeadRotationYawInterp live on the
 * entity and are written back from here.
 */
package com.weltano.jcslabs.client.model;

import com.weltano.jcslabs.entities.EntityOwl;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;

public class OwlModel<Type extends EntityOwl> extends EntityModel<Type> {
	public static final ModelLayerLocation LAYER_LOCATION =
			new ModelLayerLocation(new ResourceLocation("jcslabs", "entity_owl"), "main");
	private final ModelPart bodyAnchor;
	private final ModelPart bodyContainer;
	private final ModelPart head;
	private final ModelPart leftLeg;
	private final ModelPart rightLeg;
	
	private final ModelPart leftWing;
	private final ModelPart leftWingSecond;
	private final ModelPart rightWing;
	private final ModelPart rightWingSecond;
	
	private final ModelPart letter;
	
	/**
	 * Each lookup follows the parent chain built in createLayer: wings under bodyContainer, head
	 * under bodyAnchor, legs under root. Renaming or reparenting a part there means changing the
	 * matching lookup here.
	 */
	public OwlModel(ModelPart root) {
		this.bodyAnchor = root.m_171324_("bodyAnchor");
		this.bodyContainer = bodyAnchor.m_171324_("bodyContainer");
		this.leftWing = bodyContainer.m_171324_("leftWing");
		this.leftWingSecond = leftWing.m_171324_("leftWingSecond");
		this.rightWing = bodyContainer.m_171324_("rightWing");
		this.rightWingSecond = rightWing.m_171324_("rightWingSecond");
		this.head = bodyAnchor.m_171324_("head");
		this.leftLeg = root.m_171324_("leftLeg");
		this.rightLeg = root.m_171324_("rightLeg");
		
		this.letter = head.m_171324_("letter");
		
	}

	public static LayerDefinition createLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();
		
		// The anchor carries no box of its own; it is the pivot at y 22 that the flight poses
		// pitch, swinging body, wings and head together.
		PartDefinition bodyAnchor = partdefinition
				.m_171599_("bodyAnchor", CubeListBuilder.m_171558_().m_171514_(100, 8), PartPose.m_171419_(0.0F, 22.0F, 0.0F));
		
		// Adds a fixed 15 degree tilt to body, tail and wings only. The head is a sibling under
		// bodyAnchor, so it does not inherit this tilt.
		PartDefinition bodyContainer = bodyAnchor
				.m_171599_("bodyContainer", CubeListBuilder.m_171558_().m_171514_(100, 8), PartPose.m_171423_(0.0F, 0.0F, 0.0F, (float)Math.toRadians(15), 0.0F, 0.0F));
		
		bodyContainer.m_171599_("lowerBody", CubeListBuilder.m_171558_().m_171514_(0, 23).m_171481_(-2.5F, -2.0F, -2.5F, 5.0F, 2.0F, 5.0F), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
		bodyContainer.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 10).m_171481_(-3.0F, -9.0F, -3.0F, 6.0F, 7.0F, 6.0F), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
		bodyContainer.m_171599_("lowerBody", CubeListBuilder.m_171558_().m_171514_(0, 23).m_171481_(-2.5F, -2.0F, -2.5F, 5.0F, 2.0F, 5.0F), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
		bodyContainer.m_171599_("tail", CubeListBuilder.m_171558_().m_171514_(0, 30).m_171481_(-2.5F, 0.0F, -2.5F, 5.0F, 4.0F, 1.0F), PartPose.m_171423_(0.0F, -2.0F, 2.5F, (float)Math.toRadians(26), 0.0F, 0.0F));
		
		PartDefinition head = bodyAnchor
				.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-2.5F, -5.0F, -2.5F, 5.0F, 5.0F, 5.0F), PartPose.m_171419_(0.0F, -8.01984F, -2.34757F));
		
		head.m_171599_("fin1", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171481_(0.0F, -2.0F, -2.0F, 0.0F, 2.0F, 4.0F), PartPose.m_171423_(-2.5F, -5.0F, 0.0F, 0.0F, 0.0F, (float)Math.toRadians(-46)));
		head.m_171599_("fin2", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171481_(0.0F, -2.0F, -2.0F, 0.0F, 2.0F, 4.0F), PartPose.m_171423_(2.5F, -5.0F, 0.0F, 0.0F, 0.0F, (float)Math.toRadians(46)));
		head.m_171599_("snabel", CubeListBuilder.m_171558_().m_171514_(0, 50).m_171481_(-0.25F, 0.0F, -0.25F, 0.5F, 1.0F, 0.5F), PartPose.m_171423_(0.0F, -2.28016F, -2.26505F, (float)Math.toRadians(-15), 0.0F, 0.0F));
		
		
		// Legs are children of the root, not the anchor, so the 75 degree flight pitch never moves
		// them. The pivot height is 22 - 3 = 19.
		PartDefinition leftLeg = partdefinition
				.m_171599_("leftLeg", CubeListBuilder.m_171558_().m_171514_(0, 41).m_171481_(-0.5F, 0.0F, -0.5F, 1.0F, 5.0F, 1.0F), PartPose.m_171419_(-1.5F, 22.0F-3.0F, -3.4539F));
		
		// The three claws of each leg share a pivot 4 units down the leg and fan out at yaws of 0,
		// 138 and 222 degrees.
		leftLeg.m_171599_("claw1", CubeListBuilder.m_171558_().m_171514_(0, 47).m_171481_(-0.5F, 0.0F, 0.0F, 1.0F, 1.0F, 2.0F), PartPose.m_171419_(0.0F, 3.0F+1.0F, 0.0F));
		
		leftLeg.m_171599_("claw2", CubeListBuilder.m_171558_().m_171514_(0, 47).m_171481_(-0.5F, 0.0F, 0.0F, 1.0F, 1.0F, 2.0F), PartPose.m_171423_(0.0F, 3.0F+1.0F, 0.0F, 0.0F, (float)Math.toRadians(138.0), 0.0F));
		leftLeg.m_171599_("claw3", CubeListBuilder.m_171558_().m_171514_(0, 47).m_171481_(-0.5F, 0.0F, 0.0F, 1.0F, 1.0F, 2.0F), PartPose.m_171423_(0.0F, 3.0F+1.0F, 0.0F, 0.0F, (float)Math.toRadians(222.0), 0.0F));
		
		PartDefinition rightLeg = partdefinition
				.m_171599_("rightLeg", CubeListBuilder.m_171558_().m_171514_(0, 41).m_171481_(-0.5F, 0.0F, -0.5F, 1.0F, 5.0F, 1.0F), PartPose.m_171419_(1.5F, 22.0F-3.0F, -3.4539F));
		
		rightLeg.m_171599_("claw4", CubeListBuilder.m_171558_().m_171514_(0, 47).m_171481_(-0.5F, 0.0F, 0.0F, 1.0F, 1.0F, 2.0F), PartPose.m_171419_(0.0F, 3.0F+1.0F, 0.0F));
		rightLeg.m_171599_("claw5", CubeListBuilder.m_171558_().m_171514_(0, 47).m_171481_(-0.5F, 0.0F, 0.0F, 1.0F, 1.0F, 2.0F), PartPose.m_171423_(0.0F, 3.0F+1.0F, 0.0F, 0.0F, (float)Math.toRadians(138.0), 0.0F));
		rightLeg.m_171599_("claw6", CubeListBuilder.m_171558_().m_171514_(0, 47).m_171481_(-0.5F, 0.0F, 0.0F, 1.0F, 1.0F, 2.0F), PartPose.m_171423_(0.0F, 3.0F+1.0F, 0.0F, 0.0F, (float)Math.toRadians(222.0), 0.0F));
		
		// The base pose (x 270, z -90) is the folded wing. The pose routines overwrite these
		// angles every frame, with flying resetting x and z to 0.
		PartDefinition leftWing = bodyContainer
				.m_171599_("leftWing", CubeListBuilder.m_171558_().m_171514_(24, 0).m_171481_(-9.0F, 0.0F, -1.0F, 9.0F, 5.0F, 1.0F), PartPose.m_171423_(-3.0F, -9.0F, 3.0F, (float)Math.toRadians(270), 0.0F, (float)Math.toRadians(-90)));
		// As a child of leftWing at x -8.8, the outer segment follows the inner one. Its 175
		// degree yaw lays it back along the inner segment.
		leftWing.m_171599_("leftWingSecond", CubeListBuilder.m_171558_().m_171514_(24, 12).m_171481_(-7.5F, 0.0F, -1.0F, 7.5F, 5.0F, 1.0F), PartPose.m_171423_(-8.8F, 0.0F, 0.0F, 0.0F, (float)Math.toRadians(175), 0.0F));
		
		PartDefinition rightWing = bodyContainer
				.m_171599_("rightWing", CubeListBuilder.m_171558_().m_171514_(24, 0).m_171481_(0.0F, 0.0F, -1.0F, 9.0F, 5.0F, 1.0F), PartPose.m_171423_(3.0F, -9.0F, 3.0F, (float)Math.toRadians(270), 0.0F, (float)Math.toRadians(90)));
		rightWing.m_171599_("rightWingSecond", CubeListBuilder.m_171558_().m_171514_(24, 6).m_171481_(0.0F, 0.0F, -1.0F, 7.5F, 5.0F, 1.0F), PartPose.m_171423_(8.8F, 0.0F, 0.0F, 0.0F, (float)Math.toRadians(-175), 0.0F));
		
		// Parented to the head so it turns with the head yaw; setAttatchmentVisibility hides it
		// unless attatchmentId is 1.
		head.m_171599_("letter", CubeListBuilder.m_171558_().m_171514_(44,0).m_171481_(-4.0F,0.0F,-0.25F,8.0F,5.0F,0.5F), PartPose.m_171423_(0.0F,-1.5571F,-2.2666F, (float)Math.toRadians(-13.8),0.0F,0.0F));

		// Texture offsets above assume a 64 by 64 texture.
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}
	
	@Override
	public void m_6973_(Type entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// fraction of the current tick
		float partialTicks = ageInTicks-entityIn.f_19797_;
        
        // Any state other than these four calls no pose routine, so wing and body angles keep
        // whatever the previous frame set.
        if(entityIn.state == EntityOwl.OwlState.STARTING) setRotationAnglesStarting(entityIn, partialTicks, ageInTicks);
        else if(entityIn.state == EntityOwl.OwlState.LANDING) setRotationAnglesLanding(entityIn, partialTicks, ageInTicks);
        else if(entityIn.state == EntityOwl.OwlState.FLAPPING || entityIn.state == EntityOwl.OwlState.GLIDING) setRotationAnglesFlying(entityIn, partialTicks, ageInTicks);
        else if(entityIn.state == EntityOwl.OwlState.SITTING) setRotationAnglesSitting(entityIn, partialTicks, ageInTicks);
        
        // owlHeadRotationYawInterp acts as a marker: 0 means a new turn has begun and stores the
        // current time as its start, and -1 means no turn is in progress.
        if(entityIn.owlHeadRotationYawInterp == 0f) entityIn.owlHeadRotationYawInterp = ageInTicks;
        // Blends linearly from lastOwlHeadRotationYaw to owlHeadRotationYaw over 6 ticks, clamped
        // at 1. For example, from 0 to 90 degrees, 3 ticks in gives 0 + 90 * 0.5 = 45 degrees.
        if (entityIn.owlHeadRotationYawInterp != -1f) head.f_104204_ = (float)Math.toRadians(entityIn.lastOwlHeadRotationYaw+(entityIn.owlHeadRotationYaw-entityIn.lastOwlHeadRotationYaw)*Math.min((ageInTicks-entityIn.owlHeadRotationYawInterp)/6.0, 1.0));
        else head.f_104204_ = (float)Math.toRadians(entityIn.owlHeadRotationYaw);

        // Once more than 6 ticks have passed, the turn is marked done, and later frames use the
        // target yaw directly.
        if (entityIn.owlHeadRotationYawInterp > 0f && ageInTicks - entityIn.owlHeadRotationYawInterp > 6f) entityIn.owlHeadRotationYawInterp = -1f;
        
        setAttatchmentVisibility(entityIn);
	}
	
	/**
	 * Resets the flag first, so any attatchmentId other than 1 leaves the letter part switched
	 * off.
	 */
	protected void setAttatchmentVisibility(EntityOwl entityIn) {
		this.letter.f_104207_ = false;
		switch(entityIn.attatchmentId) {
		case 1:
			this.letter.f_104207_ = true;
			break;
		}
	}
	
	/**
	 * Holds the body pitched 75 degrees forward and sets only wing yaws from the flap value.
	 */
	protected void setRotationAnglesFlying(EntityOwl entityIn, float partialTicks, float ageInTicks) {
		bodyAnchor.f_104203_ = (float)Math.toRadians(75);
		// Adds the last tick's change, scaled by partialTicks, to the current flap value. For
		// example, 0.2 to 0.5 with partialTicks 0.5 gives 0.65, so the left wing gets 0.65 * 45 =
		// 29.25 degrees.
		float flapState = entityIn.flapState+(entityIn.flapState-entityIn.lastFlapState)*partialTicks;
		leftWing.f_104204_ = (float) Math.toRadians(flapState*45);
		leftWingSecond.f_104204_ = (float) Math.toRadians(-30+flapState*30);
        rightWing.f_104204_ = (float) Math.toRadians(flapState*-45);
        rightWingSecond.f_104204_ = (float) Math.toRadians(30-flapState*30);
        
        // Rotation values persist on the parts between calls, so the folded x and z angles from
        // sitting or landing must be cleared here.
        leftWing.f_104203_ = (float)Math.toRadians(0);
		leftWing.f_104205_ = (float)Math.toRadians(0);
		rightWing.f_104203_ = (float)Math.toRadians(0);
        rightWing.f_104205_ = (float)Math.toRadians(0);
	}

	/**
	 * Timeline from collapseStartTime: wings flap until tick 40, the body levels from 75 to 0
	 * degrees between ticks 10 and 26, and wings fold between ticks 40 and 48.
	 */
	protected void setRotationAnglesLanding(EntityOwl entityIn, float partialTicks, float ageInTicks) {
		// The first call only records the start time and changes no angles. A negative
		// collapseStartTime skips the animation entirely.
		if (entityIn.collapseStartTime == 0f) {
			entityIn.collapseStartTime = ageInTicks;
		} else if (entityIn.collapseStartTime > 0f) {
			if(ageInTicks-entityIn.collapseStartTime < 40f) {
				float flapState = entityIn.flapState + (entityIn.flapState-entityIn.lastFlapState) *partialTicks;
				leftWing.f_104204_ = (float) Math.toRadians(flapState * 45);
				leftWingSecond.f_104204_ = (float) Math.toRadians(-30 + flapState * 30);
				rightWing.f_104204_ = (float) Math.toRadians(flapState * -45);
				rightWingSecond.f_104204_ = (float) Math.toRadians(30 - flapState * 30);
				
				leftWing.f_104203_ = (float)Math.toRadians(0);
				leftWing.f_104205_ = (float)Math.toRadians(0);
				rightWing.f_104203_ = (float)Math.toRadians(0);
				rightWing.f_104205_ = (float)Math.toRadians(0);
			}
			// Easing runs over 16 ticks with curviness 0.4. At tick 14, 4/16 = 0.25 eases to
			// 0.1375, giving 75 * 0.8625 ≈ 64.7 degrees.
			if(ageInTicks-entityIn.collapseStartTime >= 10f) bodyAnchor.f_104203_ = (float)Math.toRadians(75 * (1-getInterpolatedValue(Math.min((ageInTicks-entityIn.collapseStartTime - 10f)/16f,1f),0.4f)));
			else bodyAnchor.f_104203_ = (float)Math.toRadians(75);

			// At progress 1 these give x 270, z -90 and outer yaw -30 + 205 = 175, the same values
			// setRotationAnglesSitting holds, so the fold ends in the sitting pose.
			if(ageInTicks-entityIn.collapseStartTime >= 40f) {
				float progress = getInterpolatedValue(Math.min((ageInTicks-entityIn.collapseStartTime - 40f)/8f,1f),0.6f);

				leftWing.f_104203_ = (float)Math.toRadians(270 * (progress*progress));
				leftWing.f_104205_ = (float)Math.toRadians(-90 * progress);
				// Uses the raw flapState without partialTicks, scaled toward 0 as the fold
				// completes.
				leftWing.f_104204_ = (float)Math.toRadians(entityIn.flapState * 45*(1-progress));
	        	leftWingSecond.f_104204_ = (float)Math.toRadians(-30 + 205 * progress);

				rightWing.f_104203_ = (float)Math.toRadians(270 * (progress*progress));
				rightWing.f_104205_ = (float)Math.toRadians(90 * progress);
				rightWing.f_104204_ = (float)Math.toRadians(entityIn.flapState * -45*(1-progress));
				rightWingSecond.f_104204_ = (float)Math.toRadians(30 - 205 * progress);
			}
		}
	}
	
	/**
	 * Fixed folded pose with a level body; it matches the end frame of the landing fold.
	 */
	protected void setRotationAnglesSitting(EntityOwl entityIn, float partialTicks, float ageInTicks) {
		leftWing.f_104203_ = (float)Math.toRadians(270);
		leftWing.f_104205_ = (float)Math.toRadians(-90);
		leftWing.f_104204_ = (float)Math.toRadians(0);
    	leftWingSecond.f_104204_ = (float)Math.toRadians(175);
		
		rightWing.f_104203_ = (float)Math.toRadians(270);
		rightWing.f_104205_ = (float)Math.toRadians(90);
		rightWing.f_104204_ = (float)Math.toRadians(0);
		rightWingSecond.f_104204_ = (float)Math.toRadians(-175);
		
		bodyAnchor.f_104203_ = (float)Math.toRadians(0);
	}
	
	/**
	 * Reverses landing from collapseStartTime: the body pitches 0 to 50 degrees by tick 16 and
	 * holds until 19, then rises to 75 by tick 31. Wings unfold between ticks 12 and 20, and
	 * flapping starts after 18.
	 */
	protected void setRotationAnglesStarting(EntityOwl entityIn, float partialTicks, float ageInTicks) {
		if(entityIn.collapseStartTime == 0f) {
			entityIn.collapseStartTime = ageInTicks;
		} else if(entityIn.collapseStartTime > 0f) {
			// progress runs from 1 down to 0, so the wings start in the folded sitting angles and
			// open to x and z of 0.
			if(ageInTicks-entityIn.collapseStartTime > 12f) {
				float progress = 1-getInterpolatedValue(Math.min((ageInTicks-entityIn.collapseStartTime - 12f)/8f,1f),0.6f);
				leftWing.f_104203_ = (float)Math.toRadians(270 * (progress*progress));
				leftWing.f_104205_ = (float)Math.toRadians(-90 * progress);
	        	leftWingSecond.f_104204_ = (float)Math.toRadians(-30 + 205 * progress);
				
	        	rightWing.f_104203_ = (float)Math.toRadians(270 * (progress*progress));
				rightWing.f_104205_ = (float)Math.toRadians(90 * progress);
				rightWingSecond.f_104204_ = (float)Math.toRadians(30 - 205 * progress);
			} 
	        // Between ticks 18 and 20 this runs after the unfold block and overrides its
	        // outer-segment yaw, while the unfold still sets x and z.
	        if(ageInTicks-entityIn.collapseStartTime > 18f) {
		        float flapState = entityIn.flapState+(entityIn.flapState-entityIn.lastFlapState)*partialTicks;
				leftWing.f_104204_ = (float) Math.toRadians(flapState*45);
				leftWingSecond.f_104204_ = (float) Math.toRadians(-30+flapState*30);
		        rightWing.f_104204_ = (float) Math.toRadians(flapState*-45);
		        rightWingSecond.f_104204_ = (float) Math.toRadians(30-flapState*30);
	        }
	        
	        //body rotate back up
	        if(ageInTicks-entityIn.collapseStartTime > 19f && ageInTicks-entityIn.collapseStartTime <= 31f) {
	        	bodyAnchor.f_104203_ = (float)Math.toRadians(50 + 25 * getInterpolatedValue(Math.min((ageInTicks-entityIn.collapseStartTime - 19f)/12f,1f),0.4f));
	        } else if(ageInTicks-entityIn.collapseStartTime > 31f) {
	        	bodyAnchor.f_104203_ = (float)Math.toRadians(75);
	        }
	        //body rotate down initial
	        if(ageInTicks-entityIn.collapseStartTime <= 16f) {
	        	bodyAnchor.f_104203_ = (float)Math.toRadians(50 * getInterpolatedValue(Math.min((ageInTicks-entityIn.collapseStartTime)/16f,1f),0.4f));
	        } else if(ageInTicks-entityIn.collapseStartTime > 16f && ageInTicks-entityIn.collapseStartTime <= 19f) {
	        	bodyAnchor.f_104203_ = (float)Math.toRadians(50);
			}
		}
	}
	
	/**
	 * Piecewise cubic ease-in-out mapping 0 to 0, 0.5 to 0.5 and 1 to 1. curviness is the slope at
	 * both ends: 0 gives the steepest S-curve and 1 gives a straight line.
	 */
	protected float getInterpolatedValue(float percentage, float curviness) {
		return (float) (percentage < 0.5f ? (4-4*curviness) * (Math.pow(percentage, 3)) + curviness*percentage : (4-4*curviness) * Math.pow(percentage-1, 3) + 1 + curviness*(percentage-1));
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// The three root children are drawn; the red, green, blue and alpha arguments are not
		// passed on.
		bodyAnchor.m_104301_(poseStack, buffer, packedLight, packedOverlay);
		leftLeg.m_104301_(poseStack, buffer, packedLight, packedOverlay);
		rightLeg.m_104301_(poseStack, buffer, packedLight, packedOverlay);
	}
}
