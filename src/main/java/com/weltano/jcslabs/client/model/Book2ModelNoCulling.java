/*
 * Builds the same 6-unit-tall book geometry and texture offsets as Book2Model under the layer
 * jcslabs:book2_no_culling. The constructor strips faces from the inherited body and bodyLod.
 * Unlike Book2Model, it removes no BOTTOM side from any box, so every box keeps its bottom face.
 * Boxes are matched by repeating their origin and size from createLayer, so both methods must
 * change together.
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
public class Book2ModelNoCulling extends BookModel {

    /**
     * Pairs jcslabs:book2_no_culling with the layer name main, separate from the book2 layer even
     * though the geometry is the same.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jcslabs", "book2_no_culling"), "main");

    public Book2ModelNoCulling(ModelPart pRoot) {
        super(pRoot);

        // The pages box, at x -7.5 to -0.5, y 0.5 to 5.5 and z 0.5 to 1.5, loses only its left,
        // right, front and back sides here. Its bottom is kept.
        body.removePolygonFromCube(-7.5F, 0.5F, 0.5F, 7F, 5F, 1F, CullableModelPart.ModelSide.LEFT);
        body.removePolygonFromCube(-7.5F, 0.5F, 0.5F, 7F, 5F, 1F, CullableModelPart.ModelSide.RIGHT);
        body.removePolygonFromCube(-7.5F, 0.5F, 0.5F, 7F, 5F, 1F, CullableModelPart.ModelSide.FRONT);
        body.removePolygonFromCube(-7.5F, 0.5F, 0.5F, 7F, 5F, 1F, CullableModelPart.ModelSide.BACK);

        // The back cover and then the front cover each lose only their right face.
        body.removePolygonFromCube(-8F, 0F, 1.5F, 8F, 6F, 0.5F, CullableModelPart.ModelSide.RIGHT);

        body.removePolygonFromCube(-8F, 0F, 0F, 8F, 6F, 0.5F, CullableModelPart.ModelSide.RIGHT);

        // The spine keeps its bottom. Its front and back faces, which touch the covers at z 0.5
        // and 1.5, and its right face are removed.
        body.removePolygonFromCube(-8F, 0F, 0.5F, 0.5F, 6F, 1F, CullableModelPart.ModelSide.RIGHT);
        body.removePolygonFromCube(-8F, 0F, 0.5F, 0.5F, 6F, 1F, CullableModelPart.ModelSide.FRONT);
        body.removePolygonFromCube(-8F, 0F, 0.5F, 0.5F, 6F, 1F, CullableModelPart.ModelSide.BACK);

        // The low-detail box drops only its right side.
        bodyLod.removePolygonFromCube(-8F, 0F, 0f, 8F, 6F, 2F, CullableModelPart.ModelSide.RIGHT);
    }



    /**
     * Identical to Book2Model.createLayer: covers and spine use the flag true, the pages use
     * false, and the front cover inherits offset (0, 12).
     */
    public static LayerDefinition createLayer() {

        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        partdefinition.m_171599_("body", CubeListBuilder.m_171558_()
                        // back
                        .m_171514_(0, 12).m_171506_(-8F, 0, 1.5F, 8, 6, 0.5F, true)
                        // front
                        .m_171506_(-8F, 0F, 0F, 8, 6, 0.5F, true)
                        // left
                        .m_171514_(17, 12).m_171506_(-8F, 0F, 0.5F, 0.5F, 6, 1F, true)
                        // pages
                        .m_171514_(20, 12).m_171506_(-7.5F, 0.5F, 0.5F, 7, 5, 1, false),
                PartPose.m_171419_(0.0F, 0, 0f));

        partdefinition.m_171599_("body_lod", CubeListBuilder.m_171558_()
                        .m_171514_(0, 13).m_171506_(-8F, 0F, 0f, 8, 6, 2, true),
                PartPose.m_171419_(0.0F, 0, 0f));

        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    /**
     * Equals the 6-unit height of the covers, spine and low-detail box.
     */
    @Override
    public float getHeight() {
        return 6F;
    }
}
