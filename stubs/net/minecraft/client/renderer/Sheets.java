// Stand-in for the host's net.minecraft.client.renderer.Sheets (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.resources.model.Material;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.properties.WoodType;

public class Sheets {
    public static final ResourceLocation f_110739_ = new ResourceLocation("textures/atlas/signs.png"); // SIGN_SHEET
    private static final Map<WoodType, Material> SIGN_MATERIALS = new HashMap<>();

    /**
     * Creates any missing material, where the game only looks it up and gives null for a wood type
     * it never added.
     */
    public static Material m_173381_(WoodType type) { // getSignMaterial
        return SIGN_MATERIALS.computeIfAbsent(type,
            t -> new Material(f_110739_, new ResourceLocation("entity/signs/" + t)));
    }
}
