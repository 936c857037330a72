// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. Posted on the game bus for each key press and release.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;

public abstract class InputEvent extends Event {
	public static class Key extends InputEvent {
		private final int key;
		private final int action;

		public Key(int key, int action) {
			this.key = key;
			this.action = action;
		}

		public int getKey() {
			return key;
		}

		/** Console keys carry no scan code. */
		public int getScanCode() {
			return 0;
		}

		public int getAction() {
			return action;
		}
	}
}
