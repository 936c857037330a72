// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. A message between the sides, handled by the receiving side's listener.
package net.minecraft.network.protocol;

public interface Packet<T> {
	void handle(T listener);
}
