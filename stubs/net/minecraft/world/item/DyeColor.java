// Stand-in for the host's net.minecraft.world.item.DyeColor (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.item;

/**
 * Only name and text colour here; the game's enum also keeps id, map and firework colours.
 */
public enum DyeColor {
    WHITE("white", 0xFFFFFF), ORANGE("orange", 0xFF681F), MAGENTA("magenta", 0xFF00FF), LIGHT_BLUE("light_blue", 0x9AC0CD),
    YELLOW("yellow", 0xFFFF00), LIME("lime", 0xBFFF00), PINK("pink", 0xFF69B4), GRAY("gray", 0x808080),
    LIGHT_GRAY("light_gray", 0xD3D3D3), CYAN("cyan", 0x00FFFF), PURPLE("purple", 0xA020F0), BLUE("blue", 0x0000FF),
    BROWN("brown", 0x8B4513), GREEN("green", 0x00FF00), RED("red", 0xFF0000), BLACK("black", 0x000000);

    private final String name;
    private final int textColor;

    DyeColor(String name, int textColor) { this.name = name; this.textColor = textColor; }

    /** getName */
    public String m_41065_() { return name; }
    /** getTextColor (sign text) */
    public int m_41071_() { return textColor; }
}
