// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. Chat text: literal or translated through the language files.
package net.minecraft.network.chat;

public interface Component {
	String getString();

	static MutableComponent literal(String text) {
		return new MutableComponent(text, null, new Object[0]);
	}

	static MutableComponent translatable(String key, Object... args) {
		return new MutableComponent(null, key, args);
	}
}
