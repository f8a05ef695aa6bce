package com.weltano.jcslabs.proxy;

public interface IProxy {
	/**
	 * Only the client implementation registers handlers; the server one does nothing.
	 */
	public abstract void registerEvents();
}
