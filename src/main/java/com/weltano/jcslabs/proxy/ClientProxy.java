/*
 * Client side of the proxy, chosen over the server version when the game runs on the client. It
 * registers a BlockEvents handler on the Forge event bus and, at setup, registers the key bindings
 * and the cooking supply plate screen. It reports stacking heights from the cooking renderer's
 * custom models and returns the client's level.
 */
package com.weltano.jcslabs.proxy;

import com.weltano.jcslabs.client.model.cooking.TexturedModel;
import com.weltano.jcslabs.client.renderer.tile.CookingMachineTileEntityRenderer;
import com.weltano.jcslabs.events.BlockEvents;
import com.weltano.jcslabs.gui.CookingSupplyPlateScreen;
import com.weltano.jcslabs.init.ContainerInit;
import com.weltano.jcslabs.init.KeyInit;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;

public class ClientProxy implements IProxy {

	/**
	 * Set only by registerEvents, so it stays null until that method runs.
	 */
	public BlockEvents blockEvents;
	
	@Override
	public void registerEvents() {
		blockEvents = new BlockEvents();
		// Registering the instance lets Forge deliver events to its annotated handler methods.
		MinecraftForge.EVENT_BUS.register(blockEvents);
	}

	@Override
	public float getItemHeight(Item item) {
		// Same heights the cooking renderer stacks with: its custom model's, else a flat item.
		TexturedModel model = CookingMachineTileEntityRenderer.customModels.get(item);
		return model != null ? model.getHeight() : 0.03f;
	}

	@Override
	public void onSetup() {
		KeyInit.registerKeyBindings();
		MenuScreens.m_96206_(ContainerInit.COOKING_SUPPLY_PLATE_CONTAINER.get(), CookingSupplyPlateScreen::new);
	}

	@Override
	public Level getClientLevel() {
		return Minecraft.m_91087_().f_91073_;
	}

}
