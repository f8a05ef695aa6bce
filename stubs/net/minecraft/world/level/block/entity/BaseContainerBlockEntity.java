// Stand-in for the host's net.minecraft.world.level.block.entity.BaseContainerBlockEntity (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraft.world.level.block.entity;

import net.minecraft.world.Container;
import net.minecraft.world.MenuProvider;

public class BaseContainerBlockEntity extends BlockEntity implements Container, MenuProvider {
}
