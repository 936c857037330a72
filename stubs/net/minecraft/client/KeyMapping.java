// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. A named key binding with its GLFW key code, which the console's "bind" line changes as the controls menu does.
package net.minecraft.client;

public class KeyMapping {
	private final String name;
	private int keyCode;

	/** Key presses reach the game bus as InputEvent.Key; the mapping keeps its name and key. */
	public KeyMapping(String name, int keyCode, String category) {
		this.name = name;
		this.keyCode = keyCode;
	}

	public void setKey(int keyCode) {
		this.keyCode = keyCode;
	}

	public boolean matches(int keysym, int scancode) {
		return keysym == keyCode;
	}

	public String getName() {
		return name;
	}
}
