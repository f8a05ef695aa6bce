// Stand-in for the host's com.mojang.blaze3d.vertex.DefaultVertexFormat (Minecraft 1.18.2 / Forge); only what the mod calls.
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
    public static final VertexFormat f_85815_ = new VertexFormat("POSITION_COLOR");
}
