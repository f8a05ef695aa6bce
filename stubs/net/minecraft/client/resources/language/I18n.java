// Stand-in for the host's net.minecraft.client.resources.language.I18n (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.client.resources.language;

/** No language files: a key translates to itself (what the host shows for a missing entry). */
public class I18n {
    public static String m_118938_(String key, Object... args) { return key; } // get
}
