// Stand-in for the host's net.minecraftforge.client.event.InputEvent (Minecraft 1.18.2 / Forge); only what the mod calls.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

/** Forge-bus input events (the stand-in has no keyboard: tests post them). */
public class InputEvent extends Event {
    public static class KeyInputEvent extends InputEvent {
        private final int key, scanCode, action, modifiers;

        public KeyInputEvent(int key, int scanCode, int action, int modifiers) {
            this.key = key; this.scanCode = scanCode; this.action = action; this.modifiers = modifiers;
        }

        public int getKey() { return key; }
        public int getModifiers() { return modifiers; }
    }
}
