// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. The client's end of the connection.
package net.minecraft.client.multiplayer;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundLoginPacket;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

public class ClientPacketListener {
	public final Minecraft minecraft;
	public final Connection connection;
	private final Map<UUID, PlayerInfo> playerInfos = new HashMap<>();

	public ClientPacketListener(Minecraft minecraft, Connection connection) {
		this.minecraft = minecraft;
		this.connection = connection;
	}

	public void send(Packet<ServerGamePacketListenerImpl> packet) {
		connection.sendToServer(packet);
	}

	@Nullable
	public PlayerInfo getPlayerInfo(UUID id) {
		return playerInfos.get(id);
	}

	public void handleLogin(ClientboundLoginPacket packet) {
		ClientLevel level = new ClientLevel(this, packet.dimension(), packet.type(), packet.registryAccess(), packet.blocks());
		LocalPlayer player = new LocalPlayer(minecraft, level, this, packet.profile());
		player.setId(packet.playerId());
		playerInfos.put(packet.profile().getId(), new PlayerInfo(packet.profile(), packet.gameType()));
		minecraft.level = level;
		minecraft.player = player;
		level.addEntity(player);
	}

	public void onDisconnect(Component reason) {
		// Prints the reason, where the game disconnects and shows its disconnected screen.
		minecraft.output("[disconnected] " + reason.getString());
	}
}
