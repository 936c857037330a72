// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. The server's end of a player's connection.
package net.minecraft.server.network;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
	public ServerPlayer player;
	public final Connection connection;
	private final MinecraftServer server;

	public ServerGamePacketListenerImpl(MinecraftServer server, Connection connection, ServerPlayer player) {
		this.server = server;
		this.connection = connection;
		this.player = player;
	}

	public MinecraftServer getServer() {
		return server;
	}

	@SuppressWarnings("unchecked")
	public void send(Packet<?> packet) {
		// This stub only queues the packet for the in-process client, or drops it when that client
		// is absent or disconnected; the game writes it to the network.
		connection.sendToClient((Packet<ClientPacketListener>) packet);
	}

	public void disconnect(Component reason) {
		connection.disconnect(reason);
	}
}
