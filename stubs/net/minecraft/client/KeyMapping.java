// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. A named key binding with its default GLFW key code.
package net.minecraft.client;

public class KeyMapping {
	private final String name;
	private final int defaultKeyCode;
	private final String category;

	public KeyMapping(String name, int keyCode, String category) {
		this.name = name;
		this.defaultKeyCode = keyCode;
		this.category = category;
	}

	public String getName() {
		return name;
	}

	public String getCategory() {
		return category;
	}

	public int getDefaultKeyCode() {
		return defaultKeyCode;
	}
}
