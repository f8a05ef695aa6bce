/*
 * Builds a closed book 8 wide, 11 tall and 2 deep from two covers, a spine and a page block, plus
 * one enclosing box for low detail. It then removes listed faces from each box once BookModel has
 * wrapped the parts. Each removePolygonFromCube call repeats its box's origin and size from
 * createLayer, so keep the two in step when editing either.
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
public class Book5Model extends BookModel {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("jcslabs", "book5"), "main");

    public Book5Model(ModelPart root) {
        super(root);

        //pages
        this.body.removePolygonFromCube(-7.5F, 0.5F, 0.5F,  7.0F, 10.0F, 1.0F, CullableModelPart.ModelSide.LEFT);
        // The page block spans x -7.5 to -0.5, y 0.5 to 10.5 and z 0.5 to 1.5, half a unit in from
        // the covers' x and y edges; five sides are passed for it, against two for each cover.
        this.body.removePolygonFromCube(-7.5F, 0.5F, 0.5F,  7.0F, 10.0F, 1.0F, CullableModelPart.ModelSide.RIGHT);
        this.body.removePolygonFromCube(-7.5F, 0.5F, 0.5F,  7.0F, 10.0F, 1.0F, CullableModelPart.ModelSide.FRONT);
        this.body.removePolygonFromCube(-7.5F, 0.5F, 0.5F,  7.0F, 10.0F, 1.0F, CullableModelPart.ModelSide.BACK);
        this.body.removePolygonFromCube(-7.5F, 0.5F, 0.5F,  7.0F, 10.0F, 1.0F, CullableModelPart.ModelSide.BOTTOM);
        //front cover
        this.body.removePolygonFromCube(-8.0F, 0.0F, 1.5F,  8.0F, 11.0F, 0.5F, CullableModelPart.ModelSide.BOTTOM);
        // The front cover spans z 1.5 to 2.0 and the back cover z 0 to 0.5, leaving the 1.0 gap
        // that spine and pages fill.
        this.body.removePolygonFromCube(-8.0F, 0.0F, 1.5F,  8.0F, 11.0F, 0.5F, CullableModelPart.ModelSide.RIGHT);

        //back cover
        this.body.removePolygonFromCube(-8.0F, 0.0F, 0.0F,  8.0F, 11.0F, 0.5F, CullableModelPart.ModelSide.BOTTOM);
        this.body.removePolygonFromCube(-8.0F, 0.0F, 0.0F,  8.0F, 11.0F, 0.5F, CullableModelPart.ModelSide.RIGHT);
        //spine
        this.body.removePolygonFromCube(-8.0F, 0.0F, 0.5F,  0.5F, 11.0F, 1.0F, CullableModelPart.ModelSide.BOTTOM);
        // The spine, x -8 to -7.5, sits in that same z 0.5 to 1.5 gap along the covers' left edge
        // and passes four sides.
        this.body.removePolygonFromCube(-8.0F, 0.0F, 0.5F,  0.5F, 11.0F, 1.0F, CullableModelPart.ModelSide.RIGHT);
        this.body.removePolygonFromCube(-8.0F, 0.0F, 0.5F,  0.5F, 11.0F, 1.0F, CullableModelPart.ModelSide.FRONT);
        this.body.removePolygonFromCube(-8.0F, 0.0F, 0.5F,  0.5F, 11.0F, 1.0F, CullableModelPart.ModelSide.BACK);

        //low detail book
        this.bodyLod.removePolygonFromCube(-8.0F, 0.0F, 0.0F, 8.0F, 11.0F, 2.0F, CullableModelPart.ModelSide.BOTTOM);
        // The low detail box fills the same space as the four boxes together, x -8 to 0, y 0 to
        // 11, z 0 to 2, and gives up the same two sides as the covers.
        this.bodyLod.removePolygonFromCube(-8.0F, 0.0F, 0.0F, 8.0F, 11.0F, 2.0F, CullableModelPart.ModelSide.RIGHT);
    }

    public static LayerDefinition createLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // Boxes are added as front cover, back cover, spine, pages; the covers share m_171514_ 0,
        // 39, and only the pages pass false as the last argument.
        partdefinition.m_171599_("body", CubeListBuilder.m_171558_()
                .m_171514_(0, 39).m_171506_(-8.0F, 0.0F, 1.5F, 8.0F, 11.0F, 0.5F, true)
                .m_171506_(-8.0F, 0.0F, 0.0F, 8.0F, 11.0F, 0.5F, true)
                .m_171514_(17, 39).m_171506_(-8.0F, 0.0F, 0.5F, 0.5F, 11.0F, 1.0F, true)
                .m_171514_(20, 39).m_171506_(-7.5F, 0.5F, 0.5F, 7.0F, 10.0F, 1.0F, false),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // body_lod is a second child of the root with one box from m_171514_ 0, 43; BookModel
        // looks up both names.
        partdefinition.m_171599_("body_lod", CubeListBuilder.m_171558_()
                        .m_171514_(0, 43).m_171506_(-8.0F, 0.0F, 0.0F, 8.0F, 11.0F, 2.0F, true)
                ,PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    /**
     * 11 matches the y extent, 0 to 11, of the covers, spine and low detail box.
     */
    @Override
    public float getHeight() {
        return 11f;
    }
}
