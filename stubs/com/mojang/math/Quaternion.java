// Stand-in for the host's com.mojang.math.Quaternion (Minecraft 1.18.2 / Forge); only what the mod calls.
package com.mojang.math;

public class Quaternion {
}
