/*
 * Builds eight fixed VoxelShape constants, four named START and four named END, each in a north,
 * east, south and west variant. All eight are final and assigned once in the static initializer
 * when the class is initialized, so readers get ready-made shapes and nothing is rebuilt per use.
 * Each shape comes from one Shapes.m_83124_ call given a leading Block.m_49796_ box and an array
 * of further boxes. Each box is six numbers on a grid that mostly spans 0 to 16, with the first
 * three below the matching last three. The east, south and west variants repeat the north boxes
 * turned about the vertical centre line in quarter steps, as traced below.
 */
package com.weltano.jcslabs.blocks.voxelshapes;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Precomputed shapes for the start and end parts, one per horizontal facing.
 */
public class BlockAmboVoxelShapes {
    /**
     * Facing north, the start shape has a wide slab at y 8 to 16 behind thin strips at z 0 to 2.
     * The strips leave an open gap at x 7 to 9 for y 9 to 15, widened to x 5 to 11 for y 11 to 13.
     */
    public static final VoxelShape START_NORTH;
    /**
     * Holds the north start boxes turned a quarter turn. A north box spanning x a..b and z c..d
     * lands at x 16-d..16-c and z a..b, with y unchanged.
     */
    public static final VoxelShape START_EAST;
    /**
     * Holds the north start boxes turned half a turn. A north box spanning x a..b and z c..d lands
     * at x 16-b..16-a and z 16-d..16-c.
     */
    public static final VoxelShape START_SOUTH;
    /**
     * Holds the north start boxes turned three quarters. A north box spanning x a..b and z c..d
     * lands at x c..d and z 16-b..16-a.
     */
    public static final VoxelShape START_WEST;
    /**
     * Facing north, the end shape has a block at y 9 to 15 over z 0 to 4, with stacked one-high
     * layers in front of it. Their top climbs one unit for every two units moved toward z 4, from
     * y 10 at z 12 to 14 up to y 14 at z 4 to 6.
     */
    public static final VoxelShape END_NORTH;
    /**
     * Uses the same quarter-turn mapping as START_EAST, applied to the END_NORTH boxes.
     */
    public static final VoxelShape END_EAST;
    /**
     * Uses the same half-turn mapping as START_SOUTH, applied to the END_NORTH boxes.
     */
    public static final VoxelShape END_SOUTH;
    /**
     * Uses the same three-quarter mapping as START_WEST, applied to the END_NORTH boxes.
     */
    public static final VoxelShape END_WEST;

    static {
        // The north start set has a centre box (5,0,0)-(11,8,5) and a body at z 5 to 16 with walls
        // at x 0 to 1 and 15 to 16. It also has two posts, x 1..4 and x 12..15 over z 1..4. Each
        // post is ringed at y 6 to 7 by four one-wide pieces. The leading box (12,6,4)-(15,7,5) is
        // the ring piece on the z 4 side of the second post.
        START_NORTH = Shapes.m_83124_(Block.m_49796_(12D, 6D, 4D, 15D, 7D, 5D),
                new VoxelShape[]{
                        Block.m_49796_(5D, 0D, 0D, 11D, 8D, 5D),

                        Block.m_49796_(0D,8D,2D,16D,16D,16D),

                        Block.m_49796_(0D,8D,0D,16D,9D,2D),
                        Block.m_49796_(0D,15D,0D,16D,16D,2D),
                        Block.m_49796_(9D,13D,0D,16D,15D,2D),
                        Block.m_49796_(0D,13D,0D,7D,15D,2D),
                        Block.m_49796_(0D,9D,0D,7D,11D,2D),
                        Block.m_49796_(9D,9D,0D,16D,11D,2D),

                        Block.m_49796_(11D,11D,0D,16D,13D,2D),
                        Block.m_49796_(0D,11D,0D,5D,13D,2D),
                        Block.m_49796_(1D,0D,5D,15D,7D,16D),
                        Block.m_49796_(1D,7D,5D,15D,8D,15D),
                        Block.m_49796_(0D,0D,5D,1D,7D,16D),
                        Block.m_49796_(15D,0D,5D,16D,7D,16D),
                        Block.m_49796_(1D,0D,1D,4D,8D,4D),
                        Block.m_49796_(1D,6D,0D,4D,7D,1D),
                        Block.m_49796_(1D,6D,4D,4D,7D,5D),
                        Block.m_49796_(0D,6D,1D,1D,7D,4D),
                        Block.m_49796_(4D,6D,1D,5D,7D,4D),
                        Block.m_49796_(15D,6D,1D,16D,7D,4D),
                        Block.m_49796_(12D,6D,0D,15D,7D,1D),
                        Block.m_49796_(11D,6D,1D,12D,7D,4D),
                        Block.m_49796_(12D,0D,1D,15D,8D,4D)
                });

        // Worked quarter turn from START_NORTH: the leading box x 12..15, z 4..5 becomes x
        // 16-5..16-4 = 11..12 and z 12..15, giving (11,6,12)-(12,7,15), which is this leading box.
        // Likewise the north centre box (5,0,0)-(11,8,5) becomes (11,0,5)-(16,8,11), the first
        // array entry here.
        START_EAST = Shapes.m_83124_(Block.m_49796_(11D, 6D, 12D, 12D, 7D, 15D),
                new VoxelShape[]{
                        Block.m_49796_(11D, 0D, 5D, 16D, 8D, 11D),

                        Block.m_49796_(0D,8D,0D,14D,16D,16D),

                        Block.m_49796_(14D,8D,0D,16D,9D,16D),
                        Block.m_49796_(14D,15D,0D,16D,16D,16D),
                        Block.m_49796_(14D,13D,9D,16D,15D,16D),
                        Block.m_49796_(14D,13D,0D,16D,15D,7D),
                        Block.m_49796_(14D,9D,0D,16D,11D,7D),
                        Block.m_49796_(14D,9D,9D,16D,11D,16D),
                        Block.m_49796_(14D,11D,11D,16D,13D,16D),

                        Block.m_49796_(14D,11D,0D,16D,13D,5D),
                        Block.m_49796_(0D,0D,1D,11D,7D,15D),
                        Block.m_49796_(1D,7D,1D,11D,8D,15D),
                        Block.m_49796_(0D,0D,0D,11D,7D,1D),
                        Block.m_49796_(0D,0D,15D,11D,7D,16D),
                        Block.m_49796_(12D,0D,1D,15D,8D,4D),
                        Block.m_49796_(15D,6D,1D,16D,7D,4D),
                        Block.m_49796_(11D,6D,1D,12D,7D,4D),
                        Block.m_49796_(12D,6D,0D,15D,7D,1D),
                        Block.m_49796_(12D,6D,4D,15D,7D,5D),
                        Block.m_49796_(12D,6D,15D,15D,7D,16D),
                        Block.m_49796_(15D,6D,12D,16D,7D,15D),
                        Block.m_49796_(12D,6D,11D,15D,7D,12D),
                        Block.m_49796_(12D,0D,12D,15D,8D,15D)
                });

        // Worked half turn from START_NORTH: the leading box x 12..15, z 4..5 becomes x 1..4 and z
        // 11..12, giving (1,6,11)-(4,7,12). The slab (0,8,2)-(16,16,16) becomes
        // (0,8,0)-(16,16,14), leaving the strips at z 14 to 16.
        START_SOUTH = Shapes.m_83124_(Block.m_49796_(1D, 6D, 11D, 4D, 7D, 12D),
                new VoxelShape[]{
                        Block.m_49796_(5D, 0D, 11D, 11D, 8D, 16D),

                        Block.m_49796_(0D, 8D, 0D, 16D, 16D, 14D),

                        Block.m_49796_(0D,8D,14D,16D,9D,16D),
                        Block.m_49796_(0D,15D,14D,16D,16D,16D),
                        Block.m_49796_(0D,13D,14D,7D,15D,16D),
                        Block.m_49796_(9D,13D,14D,16D,15D,16D),
                        Block.m_49796_(9D,9D,14D,16D,11D,16D),
                        Block.m_49796_(0D,9D,14D,7D,11D,16D),
                        Block.m_49796_(0D,11D,14D,5D,13D,16D),
                        Block.m_49796_(11D,11D,14D,16D,13D,16D),
                        Block.m_49796_(1D,0D,0D,15D,7D,11D),
                        Block.m_49796_(1D,7D,1D,15D,8D,11D),
                        Block.m_49796_(15D,0D,0D,16D,7D,11D),
                        Block.m_49796_(0D,0D,0D,1D,7D,11D),
                        Block.m_49796_(12D,0D,12D,15D,8D,15D),
                        Block.m_49796_(12D,6D,15D,15D,7D,16D),
                        Block.m_49796_(12D,6D,11D,15D,7D,12D),
                        Block.m_49796_(15D,6D,12D,16D,7D,15D),
                        Block.m_49796_(11D,6D,12D,12D,7D,15D),
                        Block.m_49796_(0D,6D,12D,1D,7D,15D),
                        Block.m_49796_(1D,6D,15D,4D,7D,16D),
                        Block.m_49796_(4D,6D,12D,5D,7D,15D),
                        Block.m_49796_(1D,0D,12D,4D,8D,15D)
                });

        // Worked three-quarter turn from START_NORTH: the leading box becomes x 4..5 and z
        // 16-15..16-12 = 1..4, giving (4,6,1)-(5,7,4). The slab z 2..16 becomes x 2..16 and z
        // 0..16, so the strips sit at x 0 to 2.
        START_WEST = Shapes.m_83124_(Block.m_49796_(4D, 6D, 1D, 5D, 7D, 4D),
                new VoxelShape[]{
                        Block.m_49796_(0D, 0D, 5D, 5D, 8D, 11D),

                        Block.m_49796_(2D,8D,0D,16D,16D,16D),

                        Block.m_49796_(0D,8D,0D,2D,9D,16D),
                        Block.m_49796_(0D,15D,0D,2D,16D,16D),
                        Block.m_49796_(0D,13D,0D,2D,15D,7D),
                        Block.m_49796_(0D,13D,9D,2D,15D,16D),
                        Block.m_49796_(0D,9D,9D,2D,11D,16D),
                        Block.m_49796_(0D,9D,0D,2D,11D,7D),
                        Block.m_49796_(0D,11D,0D,2D,13D,5D),
                        Block.m_49796_(0D,11D,11D,2D,13D,16D),
                        Block.m_49796_(5D,0D,1D,16D,7D,15D),
                        Block.m_49796_(5D,7D,1D,15D,8D,15D),
                        Block.m_49796_(5D,0D,15D,16D,7D,16D),
                        Block.m_49796_(5D,0D,0D,16D,7D,1D),
                        Block.m_49796_(1D,0D,12D,4D,8D,15D),
                        Block.m_49796_(0D,6D,12D,1D,7D,15D),
                        Block.m_49796_(4D,6D,12D,5D,7D,15D),
                        Block.m_49796_(1D,6D,15D,4D,7D,16D),
                        Block.m_49796_(1D,6D,11D,4D,7D,12D),
                        Block.m_49796_(1D,6D,0D,4D,7D,1D),
                        Block.m_49796_(0D,6D,1D,1D,7D,4D),
                        Block.m_49796_(1D,6D,4D,4D,7D,5D),
                        Block.m_49796_(1D,0D,1D,4D,8D,4D)
                });

        // The north end set keeps the centre box and the two posts of the start set, but their
        // rings sit one unit higher, at y 7 to 8. Four boxes at y 8 to 9 sit one unit beyond the 0
        // to 16 span, at x or z -1 and x 17, just outside the rings. The leading box
        // (0,12,4)-(16,13,6) fills the layer under the topmost step.
        END_NORTH = Shapes.m_83124_(Block.m_49796_(0D,12D,4D,16D,13D,6D),
                new VoxelShape[]{
                        Block.m_49796_(5D, 0D, 0D, 11D, 8D, 5D),

                Block.m_49796_(11D,7D,1D,12D,8D,4D),
                Block.m_49796_(12D,7D,4D,15D,8D,5D),
                Block.m_49796_(12D,0D,1D,15D,8D,4D),
                Block.m_49796_(12D,7D,0D,15D,8D,1D),
                Block.m_49796_(12D,8D,-1D,15D,9D,0D),
                Block.m_49796_(15D,7D,1D,16D,8D,4D),
                Block.m_49796_(16D,8D,1D,17D,9D,4D),
                Block.m_49796_(1D,7D,0D,4D,8D,1D),
                Block.m_49796_(1D,8D,-1D,4D,9D,0D),
                Block.m_49796_(4D,7D,1D,5D,8D,4D),
                Block.m_49796_(0D,7D,1D,1D,8D,4D),
                Block.m_49796_(-1D,8D,1D,0D,9D,4D),
                Block.m_49796_(1D,7D,4D,4D,8D,5D),
                Block.m_49796_(1D,0D,1D,4D,8D,4D),
                Block.m_49796_(11D,8D,0D,16D,9D,1D),
                Block.m_49796_(0D,8D,0D,5D,9D,1D),
                Block.m_49796_(0D,8D,1D,16D,9D,5D),
                Block.m_49796_(0D,9D,0D,16D,15D,4D),
                Block.m_49796_(0D,1D,5D,16D,3D,16D),
                Block.m_49796_(2D,3D,5D,14D,7D,7D),
                Block.m_49796_(0D,7D,5D,16D,9D,16D),
                Block.m_49796_(0D,3D,5D,2D,7D,16D),
                Block.m_49796_(14D,3D,5D,16D,7D,16D),
                Block.m_49796_(1D,0D,5D,15D,1D,15D),
                Block.m_49796_(0D,9D,12D,16D,10D,14D),
                Block.m_49796_(0D,9D,15D,16D,10D,16D),
                Block.m_49796_(0D,10D,10D,16D,11D,12D),
                Block.m_49796_(0D,11D,8D,16D,12D,10D),
                Block.m_49796_(0D,12D,6D,16D,13D,8D),
                Block.m_49796_(0D,13D,4D,16D,14D,6D),
                Block.m_49796_(0D,9D,4D,16D,12D,8D),
                Block.m_49796_(0D,9D,8D,16D,11D,10D),
                Block.m_49796_(0D,9D,10D,16D,10D,12D)
        });

        // Worked quarter turn from END_NORTH: the leading box x 0..16, z 4..6 becomes x 16-6..16-4
        // = 10..12 and z 0..16, giving (10,12,0)-(12,13,16). The outward boxes move with it, such
        // as (12,8,16)-(15,9,17) reaching z 17.
        END_EAST = Shapes.m_83124_(Block.m_49796_(10D, 12D, 0D, 12D, 13D, 16D),
                new VoxelShape[]{
                        Block.m_49796_(11D, 0D, 5D, 16D, 8D, 11D),

                Block.m_49796_(12D,7D,11D,15D,8D,12D),
                Block.m_49796_(11D,7D,12D,12D,8D,15D),
                Block.m_49796_(12D,0D,12D,15D,8D,15D),
                Block.m_49796_(15D,7D,12D,16D,8D,15D),
                Block.m_49796_(16D,8D,12D,17D,9D,15D),
                Block.m_49796_(12D,7D,15D,15D,8D,16D),
                Block.m_49796_(12D,8D,16D,15D,9D,17D),
                Block.m_49796_(15D,7D,1D,16D,8D,4D),
                Block.m_49796_(16D,8D,1D,17D,9D,4D),
                Block.m_49796_(12D,7D,4D,15D,8D,5D),
                Block.m_49796_(12D,7D,0D,15D,8D,1D),
                Block.m_49796_(12D,8D,-1D,15D,9D,0D),
                Block.m_49796_(11D,7D,1D,12D,8D,4D),
                Block.m_49796_(12D,0D,1D,15D,8D,4D),
                Block.m_49796_(15D,8D,11D,16D,9D,16D),
                Block.m_49796_(15D,8D,0D,16D,9D,5D),
                Block.m_49796_(11D,8D,0D,15D,9D,16D),
                Block.m_49796_(12D,9D,0D,16D,15D,16D),
                Block.m_49796_(0D,1D,0D,11D,3D,16D),
                Block.m_49796_(9D,3D,2D,11D,7D,14D),
                Block.m_49796_(0D,7D,0D,11D,9D,16D),
                Block.m_49796_(0D,3D,0D,11D,7D,2D),
                Block.m_49796_(0D,3D,14D,11D,7D,16D),
                Block.m_49796_(1D,0D,1D,11D,1D,15D),
                Block.m_49796_(2D,9D,0D,4D,10D,16D),
                Block.m_49796_(0D,9D,0D,1D,10D,16D),
                Block.m_49796_(4D,10D,0D,6D,11D,16D),
                Block.m_49796_(6D,11D,0D,8D,12D,16D),
                Block.m_49796_(8D,12D,0D,10D,13D,16D),
                Block.m_49796_(10D,13D,0D,12D,14D,16D),
                Block.m_49796_(8D,9D,0D,12D,12D,16D),
                Block.m_49796_(6D,9D,0D,8D,11D,16D),
                Block.m_49796_(4D,9D,0D,6D,10D,16D)
        });

        // Worked half turn from END_NORTH: the leading box z 4..6 becomes z 16-6..16-4 = 10..12
        // across x 0 to 16. The tall block moves to z 12 to 16, and the stair layers now climb
        // toward z 12.
        END_SOUTH = Shapes.m_83124_(Block.m_49796_(0D,12D,10D,16D,13D,12D),
                new VoxelShape[]{
                        Block.m_49796_(5D, 0D, 11D, 11D, 8D, 16D),

                Block.m_49796_(4D,7D,12D,5D,8D,15D),
                Block.m_49796_(1D,7D,11D,4D,8D,12D),
                Block.m_49796_(1D,0D,12D,4D,8D,15D),
                Block.m_49796_(1D,7D,15D,4D,8D,16D),
                Block.m_49796_(1D,8D,16D,4D,9D,17D),
                Block.m_49796_(0D,7D,12D,1D,8D,15D),
                Block.m_49796_(-1D,8D,12D,0D,9D,15D),
                Block.m_49796_(12D,7D,15D,15D,8D,16D),
                Block.m_49796_(12D,8D,16D,15D,9D,17D),
                Block.m_49796_(11D,7D,12D,12D,8D,15D),
                Block.m_49796_(15D,7D,12D,16D,8D,15D),
                Block.m_49796_(16D,8D,12D,17D,9D,15D),
                Block.m_49796_(12D,7D,11D,15D,8D,12D),
                Block.m_49796_(12D,0D,12D,15D,8D,15D),
                Block.m_49796_(0D,8D,15D,5D,9D,16D),
                Block.m_49796_(11D,8D,15D,16D,9D,16D),
                Block.m_49796_(0D,8D,11D,16D,9D,15D),
                Block.m_49796_(0D,9D,12D,16D,15D,16D),
                Block.m_49796_(0D,1D,0D,16D,3D,11D),
                Block.m_49796_(2D,3D,9D,14D,7D,11D),
                Block.m_49796_(0D,7D,0D,16D,9D,11D),
                Block.m_49796_(14D,3D,0D,16D,7D,11D),
                Block.m_49796_(0D,3D,0D,2D,7D,11D),
                Block.m_49796_(1D,0D,1D,15D,1D,11D),
                Block.m_49796_(0D,9D,2D,16D,10D,4D),
                Block.m_49796_(0D,9D,0D,16D,10D,1D),
                Block.m_49796_(0D,10D,4D,16D,11D,6D),
                Block.m_49796_(0D,11D,6D,16D,12D,8D),
                Block.m_49796_(0D,12D,8D,16D,13D,10D),
                Block.m_49796_(0D,13D,10D,16D,14D,12D),
                Block.m_49796_(0D,9D,8D,16D,12D,12D),
                Block.m_49796_(0D,9D,6D,16D,11D,8D),
                Block.m_49796_(0D,9D,4D,16D,10D,6D)
        });

        // Worked three-quarter turn from END_NORTH: the leading box becomes x 4..6 across z 0..16.
        // The tall block sits at x 0 to 4, and the stair top drops from y 14 at x 4 to 6 down to y
        // 10 at x 12 to 14.
        END_WEST = Shapes.m_83124_(Block.m_49796_(4D,12D,0D,6D,13D,16D),
                new VoxelShape[]{
                        Block.m_49796_(0D, 0D, 5D, 5D, 8D, 11D),

                Block.m_49796_(1D,7D,4D,4D,8D,5D),
                Block.m_49796_(4D,7D,1D,5D,8D,4D),
                Block.m_49796_(1D,0D,1D,4D,8D,4D),
                Block.m_49796_(0D,7D,1D,1D,8D,4D),
                Block.m_49796_(-1D,8D,1D,0D,9D,4D),
                Block.m_49796_(1D,7D,0D,4D,8D,1D),
                Block.m_49796_(1D,8D,-1D,4D,9D,0D),
                Block.m_49796_(0D,7D,12D,1D,8D,15D),
                Block.m_49796_(-1D,8D,12D,0D,9D,15D),
                Block.m_49796_(1D,7D,11D,4D,8D,12D),
                Block.m_49796_(1D,7D,15D,4D,8D,16D),
                Block.m_49796_(1D,8D,16D,4D,9D,17D),
                Block.m_49796_(4D,7D,12D,5D,8D,15D),
                Block.m_49796_(1D,0D,12D,4D,8D,15D),
                Block.m_49796_(0D,8D,0D,1D,9D,5D),
                Block.m_49796_(0D,8D,11D,1D,9D,16D),
                Block.m_49796_(1D,8D,0D,5D,9D,16D),
                Block.m_49796_(0D,9D,0D,4D,15D,16D),
                Block.m_49796_(5D,1D,0D,16D,3D,16D),
                Block.m_49796_(5D,3D,2D,7D,7D,14D),
                Block.m_49796_(5D,7D,0D,16D,9D,16D),
                Block.m_49796_(5D,3D,14D,16D,7D,16D),
                Block.m_49796_(5D,3D,0D,16D,7D,2D),
                Block.m_49796_(5D,0D,1D,15D,1D,15D),
                Block.m_49796_(12D,9D,0D,14D,10D,16D),
                Block.m_49796_(15D,9D,0D,16D,10D,16D),
                Block.m_49796_(10D,10D,0D,12D,11D,16D),
                Block.m_49796_(8D,11D,0D,10D,12D,16D),
                Block.m_49796_(6D,12D,0D,8D,13D,16D),
                Block.m_49796_(4D,13D,0D,6D,14D,16D),
                Block.m_49796_(4D,9D,0D,8D,12D,16D),
                Block.m_49796_(8D,9D,0D,10D,11D,16D),
                Block.m_49796_(10D,9D,0D,12D,10D,16D)
        });
    }
}
