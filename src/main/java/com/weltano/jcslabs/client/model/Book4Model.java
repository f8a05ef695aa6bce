/*
 * Builds a 10-unit-tall book model for the client. createLayer defines a detailed "body" part,
 * made of two covers, a spine and inset pages, and a one-box "body_lod" part, with texture offsets
 * in rows 28 and 31. The constructor strips faces from the inherited body and bodyLod. It
 * identifies each box by repeating the origin and size given in createLayer, so the two must be
 * kept in agreement. getHeight returns 10.
 */
package com.weltano.jcslabs.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class Book4Model extends BookModel {

    /**
     * Pairs jcslabs:book4 with the layer name main to identify this model's layer.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jcslabs", "book4"), "main");

    public Book4Model(ModelPart pRoot) {
        super(pRoot);

        // The pages box spans x -7.5 to -0.5, y 0.5 to 9.5 and z 0.5 to 1.5, inset half a unit
        // from the covers, and loses the five listed sides.
        body.removePolygonFromCube(-7.5F, 0.5F, 0.5F, 7F, 9F, 1F, CullableModelPart.ModelSide.LEFT);
        body.removePolygonFromCube(-7.5F, 0.5F, 0.5F, 7F, 9F, 1F, CullableModelPart.ModelSide.RIGHT);
        body.removePolygonFromCube(-7.5F, 0.5F, 0.5F, 7F, 9F, 1F, CullableModelPart.ModelSide.FRONT);
        body.removePolygonFromCube(-7.5F, 0.5F, 0.5F, 7F, 9F, 1F, CullableModelPart.ModelSide.BACK);
        body.removePolygonFromCube(-7.5F, 0.5F, 0.5F, 7F, 9F, 1F, CullableModelPart.ModelSide.BOTTOM);

        // The back cover at z 1.5 to 2, and then the front cover at z 0 to 0.5, each lose their
        // bottom and right faces.
        body.removePolygonFromCube(-8F, 0F, 1.5F, 8F, 10F, 0.5F, CullableModelPart.ModelSide.BOTTOM);
        body.removePolygonFromCube(-8F, 0F, 1.5F, 8F, 10F, 0.5F, CullableModelPart.ModelSide.RIGHT);

        body.removePolygonFromCube(-8F, 0F, 0F, 8F, 10F, 0.5F, CullableModelPart.ModelSide.BOTTOM);
        body.removePolygonFromCube(-8F, 0F, 0F, 8F, 10F, 0.5F, CullableModelPart.ModelSide.RIGHT);

        // The spine fills z 0.5 to 1.5 between the covers, so its front and back faces are removed
        // together with bottom and right.
        body.removePolygonFromCube(-8F, 0F, 0.5F, 0.5F, 10F, 1F, CullableModelPart.ModelSide.BOTTOM);
        body.removePolygonFromCube(-8F, 0F, 0.5F, 0.5F, 10F, 1F, CullableModelPart.ModelSide.RIGHT);
        body.removePolygonFromCube(-8F, 0F, 0.5F, 0.5F, 10F, 1F, CullableModelPart.ModelSide.FRONT);
        body.removePolygonFromCube(-8F, 0F, 0.5F, 0.5F, 10F, 1F, CullableModelPart.ModelSide.BACK);

        // The low-detail box over x -8 to 0, y 0 to 10, z 0 to 2 drops bottom and right as well.
        bodyLod.removePolygonFromCube(-8F, 0F, 0f, 8F, 10F, 2F, CullableModelPart.ModelSide.BOTTOM);
        bodyLod.removePolygonFromCube(-8F, 0F, 0f, 8F, 10F, 2F, CullableModelPart.ModelSide.RIGHT);

    }

    /**
     * Boxes are given as origin, then size, then a flag that is true for the covers and spine. The
     * front cover inherits offset (0, 28) because no offset is set between it and the back cover.
     */
    public static LayerDefinition createLayer() {

        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        partdefinition.m_171599_("body", CubeListBuilder.m_171558_()
                        // back
                        .m_171514_(0, 28).m_171506_(-8F, 0, 1.5F, 8, 10, 0.5F, true)
                        // front
                        .m_171506_(-8F, 0F, 0F, 8, 10, 0.5F, true)
                        // left
                        .m_171514_(17, 28).m_171506_(-8F, 0F, 0.5F, 0.5F, 10, 1F, true)
                        // pages
                        .m_171514_(20, 28).m_171506_(-7.5F, 0.5F, 0.5F, 7, 9, 1, false),
                PartPose.m_171419_(0.0F, 0, 0f));

        // The low-detail box samples from (0, 31), three rows below the detailed back cover's (0,
        // 28).
        partdefinition.m_171599_("body_lod", CubeListBuilder.m_171558_()
                        .m_171514_(0, 31).m_171506_(-8F, 0F, 0f, 8, 10, 2, true),
                PartPose.m_171419_(0.0F, 0, 0f));

        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    /**
     * Equals the 10-unit height of the covers, spine and low-detail box, one more than the 9-unit
     * pages.
     */
    @Override
    public float getHeight() {
        return 10F;
    }
}
