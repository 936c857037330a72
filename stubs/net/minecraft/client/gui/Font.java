// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. Text metrics only: every character is 6 wide.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Font {
	public final int lineHeight = 9;

	public int width(String text) {
		return text.length() * 6;
	}

	public int width(Component text) {
		return width(text.getString());
	}
}
