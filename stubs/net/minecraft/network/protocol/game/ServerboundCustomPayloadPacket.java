// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. A mod payload's bytes on the way to the server.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

public record ServerboundCustomPayloadPacket(byte[] data) implements Packet<ServerGamePacketListenerImpl> {
	@Override
	public void handle(ServerGamePacketListenerImpl listener) {
		NetworkRegistry.handle(data, listener.getServer().registryAccess(), PacketFlow.SERVERBOUND, listener.player, listener.connection);
	}
}
