package com.weltano.jcslabs.proxy;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

/**
 * Callers can invoke registerEvents on either side without checking which side runs.
 */
public class ServerProxy implements IProxy {

	@Override
	public void registerEvents() {
		// No server-side event handlers
	}

	@Override
	public float getItemHeight(Item item) {
		// Flat items as CookingMachineTileEntityRenderer draws them; no models on the server.
		return 0.03f;
	}

	@Override
	public void onSetup() {
	}

	@Override
	public Level getClientLevel() {
		return null;
	}

}
