package com.weltano.jcslabs.client.model;

import com.weltano.jcslabs.entities.EntityPosable;
import com.weltano.jcslabs.entities.animation.AnimationPosition;
import com.weltano.jcslabs.entities.animation.AnimationPosition.AnimationPositionValue;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;

/**
 * A biped posed by its EntityPosable: every frame head, legs, arms and body start from their baked
 * pose, take the biped's living animation where the entity's livingAnimation flags allow it, and
 * then add the entity's animated positions (rotations in degrees, offsets in pixels) and its static
 * model offsets.
 */
public class ModelPoseable<T extends EntityPosable> extends HumanoidModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jcslabs", "entity_population"), "main");
	public static final ModelLayerLocation INNER_ARMOR_LOCATION = new ModelLayerLocation(new ResourceLocation("jcslabs", "entity_population"), "inner_armor");
	public static final ModelLayerLocation OUTER_ARMOR_LOCATION = new ModelLayerLocation(new ResourceLocation("jcslabs", "entity_population"), "outer_armor");

	/** In the order of the entity's animated positions: head, left leg, right leg, left arm, right arm, body. */
	private final ModelPart[] parts;
	private final PartPose[] bakedPoses;

	public ModelPoseable(ModelPart root) {
		super(root);
		parts = new ModelPart[] {f_102808_, f_102814_, f_102813_, f_102812_, f_102811_, f_102810_};
		bakedPoses = new PartPose[parts.length];
		for (int i = 0; i < parts.length; i++) bakedPoses[i] = parts[i].m_171308_();
	}

	/**
	 * The body model grows its boxes by 0 on a 64x64 texture; the two armor models by 0.5 and 1.0
	 * on the 64x32 armor texture.
	 */
	public static LayerDefinition createLayer(float grow, boolean armor) {
		return LayerDefinition.m_171565_(HumanoidModel.m_170681_(new CubeDeformation(grow), 0.0F), 64, armor ? 32 : 64);
	}

	@Override
	public void m_6973_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		for (int i = 0; i < parts.length; i++) parts[i].m_171322_(bakedPoses[i]);
		if (entityIn.livingAnimationEnabled) {
			super.m_6973_(entityIn, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
			if (!entityIn.livingAnimationLeftArmEnabled) f_102812_.m_171322_(bakedPoses[3]);
			if (!entityIn.livingAnimationRightArmEnabled) f_102811_.m_171322_(bakedPoses[4]);
		}
		AnimationPosition[] positions = {entityIn.animatedHeadPosition, entityIn.animatedLeftLegPosition, entityIn.animatedRightLegPosition,
				entityIn.animatedLeftArmPosition, entityIn.animatedRightArmPosition, entityIn.animatedBodyPosition};
		for (int i = 0; i < parts.length; i++) {
			parts[i].f_104203_ += (float) Math.toRadians(valueAt(positions[i].getRotationX(), ageInTicks));
			parts[i].f_104204_ += (float) Math.toRadians(valueAt(positions[i].getRotationY(), ageInTicks));
			parts[i].f_104205_ += (float) Math.toRadians(valueAt(positions[i].getRotationZ(), ageInTicks));
			parts[i].f_104200_ += valueAt(positions[i].getOffsetX(), ageInTicks) + entityIn.staticModelOffsetX;
			parts[i].f_104201_ += valueAt(positions[i].getOffsetY(), ageInTicks) + entityIn.staticModelOffsetY;
			parts[i].f_104202_ += valueAt(positions[i].getOffsetZ(), ageInTicks) + entityIn.staticModelOffsetZ;
		}
		f_102809_.m_104315_(f_102808_); // the hat follows the head
	}

	/**
	 * The channel's value at ageInTicks. A channel set since the last frame (start time 0) starts
	 * its tween now; one never set (start time -1) or without duration holds its end value.
	 */
	private static float valueAt(AnimationPositionValue value, float ageInTicks) {
		if (value.getStartTime() == 0f) value.setStartTime(ageInTicks);
		if (value.getStartTime() < 0f || value.getDuration() <= 0f) return value.getEndValue();
		float p = Math.min((ageInTicks - value.getStartTime()) / value.getDuration(), 1f), q = 1 - p;
		float curve = switch (value.getTransformFuntion()) {
			case AnimationPositionValue.EASE -> p < 0.5f ? 4 * p * p * p : 1 - 4 * q * q * q;
			case AnimationPositionValue.EASE_IN -> p * p * p;
			case AnimationPositionValue.EASE_OUT -> 1 - q * q * q;
			case AnimationPositionValue.CIRCLE_OUT -> (float) Math.sqrt(1 - q * q);
			case AnimationPositionValue.CIRCLE_IN -> 1 - (float) Math.sqrt(1 - p * p);
			default -> p;
		};
		// Curviness 0 keeps the curve, 1 makes it linear.
		curve = curve * (1 - value.getCurviness()) + p * value.getCurviness();
		return value.getStartValue() + (value.getEndValue() - value.getStartValue()) * curve;
	}
}
