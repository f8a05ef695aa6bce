/*
 * Declares a deferred registry of menu types under the "jcslabs" namespace, holding one entry for
 * the cooking supply plate.
 */
package com.weltano.jcslabs.init;

import com.weltano.jcslabs.inventory.container.CookingSupplyPlateContainer;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ContainerInit {
	public static final DeferredRegister<MenuType<?>> CONTAINERS = DeferredRegister.create(ForgeRegistries.CONTAINERS, "jcslabs");

	/**
	 * The MenuType is built from the container's constructor reference and is only created when
	 * the deferred registry fires.
	 */
	public static final RegistryObject<MenuType<CookingSupplyPlateContainer>> COOKING_SUPPLY_PLATE_CONTAINER = CONTAINERS.register("cooking_supply_plate_container", () -> new MenuType(CookingSupplyPlateContainer::new));
}
