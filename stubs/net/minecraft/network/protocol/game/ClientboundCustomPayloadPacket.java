// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. A mod payload's bytes on the way to the client.
package net.minecraft.network.protocol.game;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.PacketFlow;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

public record ClientboundCustomPayloadPacket(byte[] data) implements Packet<ClientPacketListener> {
	@Override
	public void handle(ClientPacketListener listener) {
		NetworkRegistry.handle(data, listener.minecraft.level.registryAccess(), PacketFlow.CLIENTBOUND, listener.minecraft.player, listener.connection);
	}
}
