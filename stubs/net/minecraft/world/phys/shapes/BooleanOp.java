// Stand-in for the host's net.minecraft.world.phys.shapes.BooleanOp (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.phys.shapes;

// A function of two booleans: does a point belong to the result, given it is in the first / second shape.
public interface BooleanOp {
    BooleanOp f_82689_ = (a, b) -> a && b;
    BooleanOp f_82695_ = (a, b) -> a || b;

    boolean m_82701_(boolean a, boolean b);
}
