// Stand-in for the host's net.minecraft.client.renderer.MultiBufferSource (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.client.renderer;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type); // getBuffer

    /** Stand-in: one counting BufferBuilder per render type. */
    class BufferSource implements MultiBufferSource {
        private final Map<RenderType, BufferBuilder> buffers = new LinkedHashMap<>();

        public BufferSource() { }

        public VertexConsumer m_6299_(RenderType type) { return buffers.computeIfAbsent(type, t -> new BufferBuilder()); }

        public Map<RenderType, BufferBuilder> buffers() { return buffers; }
        public int vertexCount() { return buffers.values().stream().mapToInt(BufferBuilder::vertexCount).sum(); }
    }
}
