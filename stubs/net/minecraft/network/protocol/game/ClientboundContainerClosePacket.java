// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. Closes the client's open menu.
package net.minecraft.network.protocol.game;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.protocol.Packet;

public record ClientboundContainerClosePacket(int containerId) implements Packet<ClientPacketListener> {
	@Override
	public void handle(ClientPacketListener listener) {
		listener.minecraft.player.clientSideCloseContainer();
	}
}
