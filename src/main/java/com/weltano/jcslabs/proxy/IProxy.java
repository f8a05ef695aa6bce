package com.weltano.jcslabs.proxy;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

public interface IProxy {
	/**
	 * Only the client implementation registers handlers; the server one does nothing.
	 */
	public abstract void registerEvents();

	/**
	 * Runs once at client setup.
	 */
	public abstract void onSetup();

	/**
	 * Height one stacked item adds on a cooking machine, in blocks. The client knows the drawn
	 * models; the server uses the flat-item height.
	 */
	public abstract float getItemHeight(Item item);

	/**
	 * The level the client shows; the server has none.
	 */
	public abstract Level getClientLevel();
}
