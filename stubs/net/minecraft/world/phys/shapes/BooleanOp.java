// Stand-in for the host's net.minecraft.world.phys.shapes.BooleanOp (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.phys.shapes;

// A function of two booleans: does a point belong to the result, given it is in the first / second shape.
public interface BooleanOp {
    BooleanOp f_82681_ = (a, b) -> false;
    BooleanOp f_82682_ = (a, b) -> !a && !b;
    BooleanOp f_82683_ = (a, b) -> b && !a;
    BooleanOp f_82684_ = (a, b) -> !a;
    BooleanOp f_82685_ = (a, b) -> a && !b;
    BooleanOp f_82686_ = (a, b) -> !b;
    BooleanOp f_82687_ = (a, b) -> a != b;
    BooleanOp f_82688_ = (a, b) -> !a || !b;
    BooleanOp f_82689_ = (a, b) -> a && b;
    BooleanOp f_82690_ = (a, b) -> a == b;
    BooleanOp f_82691_ = (a, b) -> b;
    BooleanOp f_82692_ = (a, b) -> !a || b;
    BooleanOp f_82693_ = (a, b) -> a;
    BooleanOp f_82694_ = (a, b) -> a || !b;
    BooleanOp f_82695_ = (a, b) -> a || b;
    BooleanOp f_82696_ = (a, b) -> true;

    boolean m_82701_(boolean a, boolean b);
}
