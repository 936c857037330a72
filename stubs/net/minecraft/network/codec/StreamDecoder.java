// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. Reads a value from a buffer.
package net.minecraft.network.codec;

@FunctionalInterface
public interface StreamDecoder<I, T> {
	T decode(I buffer);
}
