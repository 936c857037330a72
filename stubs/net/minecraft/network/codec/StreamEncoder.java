// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. Writes a value into a buffer.
package net.minecraft.network.codec;

@FunctionalInterface
public interface StreamEncoder<O, T> {
	void encode(O buffer, T value);
}
