/*
 * Creates and registers a single key mapping whose translation key is "key.jcslabs." plus its
 * name.
 */
package com.weltano.jcslabs.init;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.client.ClientRegistry;

public class KeyInit {
	/**
	 * Stays null until registerKeyBindings runs, so any reads before then see null.
	 */
	public static KeyMapping POOP_KEY_MAPPING = null;

	public static void registerKeyBindings() {
		POOP_KEY_MAPPING = registerKeyBinding("poop", "key.categories.gameplay", 334);
	}

	private static KeyMapping registerKeyBinding(String name, String category, int keycode) {
		KeyMapping key = new KeyMapping("key.jcslabs." + name, keycode, category);
		ClientRegistry.registerKeyBinding(key);
		return key;
	}
}
