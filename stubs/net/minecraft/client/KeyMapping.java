// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. A named key binding with its default GLFW key code.
package net.minecraft.client;

public class KeyMapping {
	private final String name;

	/** Key presses reach the game bus as InputEvent.Key; the mapping keeps its name. */
	public KeyMapping(String name, int keyCode, String category) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
