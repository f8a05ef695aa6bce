package com.weltano.jcslabs.proxy;

import com.weltano.jcslabs.events.BlockEvents;

import net.minecraftforge.common.MinecraftForge;

public class ClientProxy implements IProxy {

	private BlockEvents blockEvents;
	
	@Override
	public void registerEvents() {
		blockEvents = new BlockEvents();
		// Registering an instance subscribes its non-static event methods, so each call registers
		// another copy.
		MinecraftForge.EVENT_BUS.register(blockEvents);
	}

}
