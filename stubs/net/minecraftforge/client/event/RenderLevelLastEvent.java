// Stand-in for the host's net.minecraftforge.client.event.RenderLevelLastEvent (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Matrix4f;

import net.minecraft.client.renderer.LevelRenderer;
import net.minecraftforge.eventbus.api.Event;

/** Forge bus: posted after the level is drawn (tests post it). */
public class RenderLevelLastEvent extends Event {
    private final LevelRenderer levelRenderer;
    private final PoseStack poseStack;
    private final float partialTick;
    private final Matrix4f projectionMatrix;
    private final long startNanos;

    public RenderLevelLastEvent(LevelRenderer levelRenderer, PoseStack poseStack, float partialTick, Matrix4f projectionMatrix, long startNanos) {
        this.levelRenderer = levelRenderer; this.poseStack = poseStack; this.partialTick = partialTick;
        this.projectionMatrix = projectionMatrix; this.startNanos = startNanos;
    }

    public PoseStack getPoseStack() { return poseStack; }
    public float getPartialTick() { return partialTick; }
}
