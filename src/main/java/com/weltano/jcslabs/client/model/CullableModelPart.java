package com.weltano.jcslabs.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Vector3f;

import java.util.ArrayList;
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
     * Copies the pose, the cubes (with their own polygon arrays, so the source keeps its faces)
     * and the children of part.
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
        for (ModelPart.Cube cube : part.cubes) {
            ModelPart.Cube own = new ModelPart.Cube(cube);
            copy.cubes.add(own);
        }
        part.children.forEach((name, child) -> copy.children.put(name, fromModelPart(child)));
        return copy;
    }

    /**
     * Removes the given face of every cube declared at (x, y, z) with the given size; a cube with
     * other bounds is left as it is.
     */
    public void removePolygonFromCube(float x, float y, float z, float width, float height, float depth, ModelSide side) {
        for (ModelPart.Cube cube : cubes) {
            if (cube.minX == x && cube.minY == y && cube.minZ == z
                    && cube.maxX == x + width && cube.maxY == y + height && cube.maxZ == z + depth) {
                float[] center = {(cube.minX + cube.maxX) / 2, (cube.minY + cube.maxY) / 2, (cube.minZ + cube.maxZ) / 2};
                for (int i = 0; i < cube.polygons.length; i++) {
                    if (cube.polygons[i] != null && isOnSide(cube.polygons[i], center, side)) {
                        cube.polygons[i] = null;
                    }
                }
            }
        }
    }

    private static boolean isOnSide(ModelPart.Polygon polygon, float[] center, ModelSide side) {
        float[] mean = new float[3];
        for (ModelPart.Vertex vertex : polygon.vertices) {
            mean[0] += vertex.pos.m_122239_() / polygon.vertices.length;
            mean[1] += vertex.pos.m_122260_() / polygon.vertices.length;
            mean[2] += vertex.pos.m_122269_() / polygon.vertices.length;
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
