// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. Handles a received payload.
package net.neoforged.neoforge.network.handling;

@FunctionalInterface
public interface IPayloadHandler<T> {
	void handle(T payload, IPayloadContext context);
}
