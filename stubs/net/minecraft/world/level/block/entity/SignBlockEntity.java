// Stand-in for the host's net.minecraft.world.level.block.entity.SignBlockEntity (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.level.block.entity;

public class SignBlockEntity extends BlockEntity {
}
