// Stand-in for the host's com.mojang.blaze3d.platform.NativeImage (Minecraft 1.18.2 / Forge); only what the mod calls.
package com.mojang.blaze3d.platform;

public class NativeImage {
}
