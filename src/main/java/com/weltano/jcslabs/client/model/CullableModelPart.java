package com.weltano.jcslabs.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Vector3f;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * A copy of a baked ModelPart whose cubes can lose single faces, so faces hidden against other
 * cubes are not drawn. Pose values are in pixels and radians, as on ModelPart.
 */
@OnlyIn(Dist.CLIENT)
public class CullableModelPart {
    public float x, y, z;
    public float xRot, yRot, zRot;
    public boolean visible = true;
    private final List<ModelPart.Cube> cubes = new ArrayList<>();
    private final Map<String, CullableModelPart> children = new LinkedHashMap<>();

    /**
     * The sides are named as the book models see them: LEFT and RIGHT are the low and high x
     * faces, BOTTOM and TOP the low and high y faces, FRONT and BACK the low and high z faces.
     */
    public enum ModelSide {
        LEFT(0, -1), RIGHT(0, 1), BOTTOM(1, -1), TOP(1, 1), FRONT(2, -1), BACK(2, 1);

        private final int axis;
        private final int sign;

        ModelSide(int axis, int sign) {
            this.axis = axis;
            this.sign = sign;
        }
    }

    /**
     * Copies the pose, the cubes and the children of part. A copied cube has the source's bounds
     * and polygons; removing faces gives it an array of its own, so the source keeps its faces.
     * The cubes, children and polygons are opened by META-INF/accesstransformer.cfg.
     */
    public static CullableModelPart fromModelPart(ModelPart part) {
        CullableModelPart copy = new CullableModelPart();
        copy.x = part.f_104200_;
        copy.y = part.f_104201_;
        copy.z = part.f_104202_;
        copy.xRot = part.f_104203_;
        copy.yRot = part.f_104204_;
        copy.zRot = part.f_104205_;
        copy.visible = part.f_104207_;
        for (ModelPart.Cube cube : part.f_104212_) {
            ModelPart.Cube own = new ModelPart.Cube(0, 0, cube.f_104335_, cube.f_104336_, cube.f_104337_, cube.f_104338_ - cube.f_104335_,
                    cube.f_104339_ - cube.f_104336_, cube.f_104340_ - cube.f_104337_, 0, 0, 0, false, 1, 1);
            own.f_104341_ = cube.f_104341_;
            copy.cubes.add(own);
        }
        part.f_104213_.forEach((name, child) -> copy.children.put(name, fromModelPart(child)));
        return copy;
    }

    /**
     * Removes the given face of every cube declared at (x, y, z) with the given size; a cube with
     * other bounds is left as it is.
     */
    public void removePolygonFromCube(float x, float y, float z, float width, float height, float depth, ModelSide side) {
        for (ModelPart.Cube cube : cubes) {
            if (cube.f_104335_ == x && cube.f_104336_ == y && cube.f_104337_ == z
                    && cube.f_104338_ == x + width && cube.f_104339_ == y + height && cube.f_104340_ == z + depth) {
                float[] center = {(cube.f_104335_ + cube.f_104338_) / 2, (cube.f_104336_ + cube.f_104339_) / 2, (cube.f_104337_ + cube.f_104340_) / 2};
                cube.f_104341_ = Arrays.stream(cube.f_104341_).filter(polygon -> !isOnSide(polygon, center, side)).toArray(ModelPart.Polygon[]::new);
            }
        }
    }

    private static boolean isOnSide(ModelPart.Polygon polygon, float[] center, ModelSide side) {
        float[] mean = new float[3];
        for (ModelPart.Vertex vertex : polygon.f_104262_) {
            mean[0] += vertex.f_104371_.m_122239_() / polygon.f_104262_.length;
            mean[1] += vertex.f_104371_.m_122260_() / polygon.f_104262_.length;
            mean[2] += vertex.f_104371_.m_122269_() / polygon.f_104262_.length;
        }
        // A face's centre lies off the cube's centre along its own axis only.
        for (int axis = 0; axis < 3; axis++) {
            float offset = mean[axis] - center[axis];
            if (axis == side.axis ? offset * side.sign <= 0 : Math.abs(offset) > 1.0E-4F) {
                return false;
            }
        }
        return true;
    }

    public void render(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        if (!visible) {
            return;
        }
        poseStack.m_85836_();
        poseStack.m_85837_(x / 16.0F, y / 16.0F, z / 16.0F);
        if (zRot != 0) {
            poseStack.m_85845_(Vector3f.f_122227_.m_122270_(zRot));
        }
        if (yRot != 0) {
            poseStack.m_85845_(Vector3f.f_122225_.m_122270_(yRot));
        }
        if (xRot != 0) {
            poseStack.m_85845_(Vector3f.f_122223_.m_122270_(xRot));
        }
        for (ModelPart.Cube cube : cubes) {
            cube.m_171332_(poseStack.m_85850_(), vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        }
        for (CullableModelPart child : children.values()) {
            child.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        }
        poseStack.m_85849_();
    }
}
