// Stand-in for the host's net.minecraft.client.KeyMapping (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.client;

/** A named key binding; tests press it with m_7249_ (setDown). */
public class KeyMapping {
    private final String name;
    private final String category;
    private final int defaultKey;
    private boolean down;

    public KeyMapping(String name, int keyCode, String category) {
        this.name = name; this.defaultKey = keyCode; this.category = category;
    }

    public boolean m_90857_() { return down; } // isDown
    public void m_7249_(boolean down) { this.down = down; } // setDown

    /** Stand-in helpers. */
    public String category() { return category; }
    public int defaultKey() { return defaultKey; }
    @Override public String toString() { return "KeyMapping[" + name + "]"; }
}
