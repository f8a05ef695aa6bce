// Stand-in for the host's com.mojang.blaze3d.vertex.VertexConsumer (Minecraft 1.18.2 / Forge); only what the mod calls.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
}
