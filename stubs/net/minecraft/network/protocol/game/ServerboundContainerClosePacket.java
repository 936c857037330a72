// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. The client closed its menu.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

public record ServerboundContainerClosePacket(int containerId) implements Packet<ServerGamePacketListenerImpl> {
	@Override
	public void handle(ServerGamePacketListenerImpl listener) {
		if (listener.player.containerMenu.containerId == containerId)
			listener.player.doCloseContainer();
	}
}
