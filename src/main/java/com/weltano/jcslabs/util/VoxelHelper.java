/*
 * Rotates voxel shapes about the vertical axis through the block centre (0.5, 0.5). It also maps
 * Direction values to the angles these rotations take. rotateYReal rotates each box with
 * rotateCube and merges the results. rotateY rotates only the overall bounds and returns them as
 * one box.
 */
package com.weltano.jcslabs.util;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class VoxelHelper {
    /**
     * The result is a single box built from the shape's overall bounds, so any gaps between the
     * shape's boxes are filled in.
     */
    public static VoxelShape rotateY(VoxelShape in, double degrees) {
        degrees = Math.toRadians(degrees);
        double startOldX = in.m_83288_(Direction.Axis.X) - 0.5;
        double endOldX = in.m_83297_(Direction.Axis.X) - 0.5;
        double startOldZ = in.m_83288_(Direction.Axis.Z) - 0.5;
        double endOldZ = in.m_83297_(Direction.Axis.Z) - 0.5;

        // Rotates the two opposite corners, relative to the centre, clockwise in the x-z plane
        // when viewed from above.
        double sx1 = (Math.cos(degrees) * startOldX + Math.sin(degrees) * startOldZ);
        double sy1 = in.m_83288_(Direction.Axis.Y);
        double sz1 = (-Math.sin(degrees) * startOldX + Math.cos(degrees) * startOldZ);

        double ex1 = (Math.cos(degrees) * endOldX + Math.sin(degrees) * endOldZ);
        double ey1 = in.m_83297_(Direction.Axis.Y);
        double ez1 = (-Math.sin(degrees) * endOldX + Math.cos(degrees) * endOldZ);

        // Rotation can swap which corner is lower, so the bounds are sorted again before the box
        // is built.
        double startX = Math.min(sx1, ex1);
        double endX = Math.max(sx1, ex1);
        double startY = Math.min(sy1, ey1);
        double endY = Math.max(sy1, ey1);
        double startZ = Math.min(sz1, ez1);
        double endZ = Math.max(sz1, ez1);

        // Coordinates are scaled by 16 here, as they are in rotateCube.
        VoxelShape shape = Block.m_49796_((startX+0.5)*16, startY*16, (startZ+0.5)*16, (endX+0.5)*16, endY*16, (endZ+0.5)*16);
        return shape;
    }


    /**
     * Unlike rotateY, rotates each box separately, so the result keeps the shape's gaps.
     */
    public static VoxelShape rotateYReal(VoxelShape in, double degrees) {

        // A one-element array holds the running union, because the lambda can only capture
        // effectively final locals.
        VoxelShape[] vs = {Shapes.m_83040_()};

        // m_83286_ calls back once per box with its corner coordinates, and each rotated box is
        // merged into the accumulated shape.
        in.m_83286_((x1, y1, z1, x2, y2, z2) -> vs[0] = Shapes.m_83113_(vs[0], rotateCube(x1, y1, z1, x2, y2, z2, degrees), BooleanOp.f_82695_));

        return vs[0];
    }

    /**
     * Inputs are in block units of 0..1 and Y is kept as is. For 90 degrees, x 0..0.5, z 0..1
     * becomes x 0..1, z 0.5..1, which is 0..16 and 8..16 after scaling.
     */
    public static VoxelShape rotateCube(double x1, double y1, double z1, double x2, double y2, double z2, double degrees) {

        degrees = Math.toRadians(degrees);

        double startX = Math.min(x1, x2);
        double startY = Math.min(y1, y2);
        double startZ = Math.min(z1, z2);
        double endX = Math.max(x1, x2);
        double endY = Math.max(y1, y2);
        double endZ = Math.max(z1, z2);

        double sx1 = (Math.cos(degrees) * (startX - 0.5) + Math.sin(degrees) * (startZ - 0.5));
        double sz1 = (-Math.sin(degrees) * (startX - 0.5) + Math.cos(degrees) * (startZ - 0.5));

        double ex1 = (Math.cos(degrees) * (endX - 0.5) + Math.sin(degrees) * (endZ - 0.5));
        double ez1 = (-Math.sin(degrees) * (endX - 0.5) + Math.cos(degrees) * (endZ - 0.5));

        startX = Math.min(sx1, ex1);
        endX = Math.max(sx1, ex1);
        startZ = Math.min(sz1, ez1);
        endZ = Math.max(sz1, ez1);

        VoxelShape shape = Block.m_49796_((startX+0.5)*16, startY*16, (startZ+0.5)*16, (endX+0.5)*16, endY*16, (endZ+0.5)*16);
        return shape;
    }

    /**
     * NORTH 90, EAST 0, SOUTH 270, WEST 180; any other direction gives 0.
     */
    public static int rotationFromFacing(Direction facing){
        if(facing == Direction.NORTH){
            return 90;
        }
        if(facing == Direction.EAST){
            return 0;
        }
        if(facing == Direction.SOUTH){
            return 270;
        }
        if(facing == Direction.WEST){
            return 180;
        }
        return 0;
    }
    /**
     * Each angle is the rotationFromFacing angle minus 90 modulo 360, so NORTH maps to 0; any
     * other direction gives 0.
     */
    public static int rotationFromFacingNorthed(Direction facing){
        if(facing == Direction.NORTH){
            return 0;
        }
        if(facing == Direction.EAST){
            return 270;
        }
        if(facing == Direction.SOUTH){
            return 180;
        }
        if(facing == Direction.WEST){
            return 90;
        }
        return 0;
    }
}
