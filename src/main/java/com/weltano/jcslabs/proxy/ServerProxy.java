package com.weltano.jcslabs.proxy;

/**
 * Callers can invoke registerEvents on either side without checking which side runs.
 */
public class ServerProxy implements IProxy {

	@Override
	public void registerEvents() {
		// No server-side event handlers
	}

}
