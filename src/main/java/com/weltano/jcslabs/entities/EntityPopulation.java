/*
 * On the server side, m_6071_ takes the stored waypoint with the smallest m_123331_ to this
 * entity's block position and a random other waypoint. It then builds a route between them with a
 * depth-first search over each TileEntityWaypoint's neighbour list and stores it in path. m_8119_
 * uses path from the front: when the head entry is reached, it is dropped and the next entry is
 * passed to m_21573_().m_26519_.
 */
package com.weltano.jcslabs.entities;

import com.weltano.jcslabs.tileentity.TileEntityWaypoint;
import com.weltano.jcslabs.world.WaypointWorldData;

import java.util.ArrayList;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public class EntityPopulation extends EntityPosable
{
    private ArrayList<BlockPos> path;
    public EntityPopulation(EntityType<? extends EntityPosable> type, Level worldIn)
    {
        super(type, worldIn);
        path = new ArrayList<>();

    }

    public static AttributeSupplier.Builder createAttributes()
    {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 6.0D)
                .m_22268_(Attributes.f_22279_, 0.2F);
    }

    @Override
    public void m_8119_()
    {
        super.m_8119_();
        // This runs only on the server and only while a route exists, and m_123314_ with 2 decides
        // whether the head entry counts as reached. No m_26519_ call is made for the head itself,
        // so a new route advances only once the entity is already near its first entry, which is
        // the nearest waypoint.
        if (!f_19853_.f_46443_ && !path.isEmpty() && (path.get(0)).m_123314_(m_142538_(),2f))
        {
            System.out.println("zwischenpunkt erreicht");
            // When the last entry is removed, path stays empty and this block is skipped on later
            // calls.
            path.remove(0);
            if (!path.isEmpty()) {
                m_21573_().m_26519_(path.get(0).m_123341_(), path.get(0).m_123342_(), path.get(0).m_123343_(), 0.4f);
            }
        }
    }

    @Override
    protected InteractionResult m_6071_(Player player, InteractionHand hand)
    {
        if(!f_19853_.f_46443_)
        {
            WaypointWorldData wpd = WaypointWorldData.get((ServerLevel) f_19853_);
            ArrayList<BlockPos> waypoints = wpd.getWaypoints();
            ArrayList<BlockPos> path;
            BlockPos nearest = null;
            // The earlier entry wins a tie, and an empty list leaves nearest null.
            for (int i = 0; i< waypoints.size(); i++)
            {
                if(nearest == null || ((waypoints.get(i).m_123331_(m_142538_())) < (nearest.m_123331_(m_142538_()))))
                {
                    nearest = waypoints.get(i);
                }
            }
            // With fewer than two waypoints the route is empty, and neither getRandomDest nor
            // findPath is called, so a null nearest never reaches them.
            path = waypoints.size() < 2 ? new ArrayList<>() : findPath(nearest,getRandomDest(nearest,waypoints));
            System.out.println(path);
            this.path = path;
        }
        return InteractionResult.m_19078_(f_19853_.f_46443_);
    }

    private BlockPos getRandomDest(BlockPos src, ArrayList<BlockPos> waypoints)
    {
        // Math.random is scaled to the size and truncated: 0.73 with 4 entries gives index 2.
        // Picks equal to src are redrawn.
        BlockPos dest = waypoints.get((int) (Math.random()*waypoints.size()));
        while (dest.equals(src))
        {
            dest = waypoints.get((int) (Math.random()*waypoints.size()));
        }
        return dest;
    }

    /**
     * Depth-first search with the list used as a stack: the first unvisited neighbour of the top
     * is pushed, and a top with none left, or with no TileEntityWaypoint, is popped. If A links to
     * [B, C], B to [A] and C to [dest], the stack goes A, A B, A, A C, A C dest and returns that
     * chain. If dest is never reached, the result is empty.
     */
    private ArrayList<BlockPos> findPath(BlockPos src, BlockPos dest)
    {
        ArrayList<BlockPos> visited = new ArrayList<>();
        //pfadfinding
        ArrayList<BlockPos> stack = new ArrayList<>();
        stack.add(src);
        // A position is marked visited when it is pushed and is never unmarked, so each one is
        // pushed at most once and cyclic links still end the loop.
        visited.add(src);
        while(!stack.isEmpty() && !(stack.get(stack.size()-1).equals(dest)))
        {
            BlockPos top = stack.get(stack.size()-1);
            BlockEntity te = f_19853_.m_7702_(top);
            if(te != null && te instanceof TileEntityWaypoint)
            {
                ArrayList<BlockPos> neighbours = ((TileEntityWaypoint) te).getNeighbours();
                boolean pushed = false;
                for (BlockPos p: neighbours)
                {
                    if(!visited.contains(p))
                    {
                        stack.add(p);
                        visited.add(p);
                        pushed = true;
                        break;
                    }
                }
                if(!pushed)
                {
                    stack.remove(stack.size()-1);
                }
            }
            else
            {
                stack.remove(stack.size()-1);
            }
        }
        return stack;
    }
}
