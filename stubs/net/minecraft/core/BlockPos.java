// Stand-in for the host's net.minecraft.core.BlockPos (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.core;

// Immutable block position; MutableBlockPos is the settable subclass (use m_7949_ for map keys).
public class BlockPos extends Vec3i {
    public static final BlockPos f_121853_ = new BlockPos(0, 0, 0);

    public BlockPos(int x, int y, int z) { super(x, y, z); }
    public BlockPos(double x, double y, double z) { super(x, y, z); }
    public BlockPos(Vec3i v) { this(v.m_123341_(), v.m_123342_(), v.m_123343_()); }
    public BlockPos(Position p) { this(p.m_7096_(), p.m_7098_(), p.m_7094_()); }

    public BlockPos m_142082_(int dx, int dy, int dz) { return dx == 0 && dy == 0 && dz == 0 ? m_7949_() : new BlockPos(x + dx, y + dy, z + dz); }
    public BlockPos m_7494_() { return m_6630_(1); }
    public BlockPos m_6630_(int n) { return m_5484_(Direction.UP, n); }
    public BlockPos m_7495_() { return m_6625_(1); }
    public BlockPos m_6625_(int n) { return m_5484_(Direction.DOWN, n); }
    public BlockPos m_142127_() { return m_5484_(Direction.NORTH, 1); }
    public BlockPos m_142128_() { return m_5484_(Direction.SOUTH, 1); }
    public BlockPos m_142125_() { return m_5484_(Direction.WEST, 1); }
    public BlockPos m_142126_() { return m_5484_(Direction.EAST, 1); }
    public BlockPos m_122012_() { return m_142127_(); }
    public BlockPos m_122019_() { return m_142128_(); }
    public BlockPos m_122024_() { return m_142125_(); }
    public BlockPos m_122029_() { return m_142126_(); }
    public BlockPos m_142300_(Direction d) { return m_5484_(d, 1); }
    public BlockPos m_5484_(Direction d, int n) { return m_142082_(d.m_122429_() * n, d.m_122430_() * n, d.m_122431_() * n); }
    public BlockPos m_7949_() { return this; }

    public static class MutableBlockPos extends BlockPos {
        public MutableBlockPos() { super(0, 0, 0); }
        public MutableBlockPos(int x, int y, int z) { super(x, y, z); }
        public MutableBlockPos(double x, double y, double z) { super(x, y, z); }

        @Override public BlockPos m_142082_(int dx, int dy, int dz) { return new BlockPos(x + dx, y + dy, z + dz); }
        @Override public BlockPos m_7949_() { return new BlockPos(x, y, z); }
    }
}

