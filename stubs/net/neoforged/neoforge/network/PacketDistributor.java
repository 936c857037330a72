// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. Sends payloads to the server or to players.
package net.neoforged.neoforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.network.protocol.game.ClientboundCustomPayloadPacket;
import net.minecraft.network.protocol.game.ServerboundCustomPayloadPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.NetworkRegistry;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

/**
 * Each payload is encoded to bytes through NetworkRegistry before it is sent, and there is no
 * check that the other side accepts that payload, unlike NeoForge.
 */
public class PacketDistributor {
	public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
		Minecraft minecraft = Minecraft.getInstance();
		minecraft.getConnection().send(new ServerboundCustomPayloadPacket(NetworkRegistry.encode(payload, minecraft.level.registryAccess())));
		for (CustomPacketPayload more : payloads)
			minecraft.getConnection().send(new ServerboundCustomPayloadPacket(NetworkRegistry.encode(more, minecraft.level.registryAccess())));
	}

	public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... payloads) {
		player.connection.send(new ClientboundCustomPayloadPacket(NetworkRegistry.encode(payload, player.server.registryAccess())));
		for (CustomPacketPayload more : payloads)
			player.connection.send(new ClientboundCustomPayloadPacket(NetworkRegistry.encode(more, player.server.registryAccess())));
	}

	public static void sendToAllPlayers(CustomPacketPayload payload, CustomPacketPayload... payloads) {
		MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
		for (ServerPlayer player : server.getPlayerList().getPlayers())
			sendToPlayer(player, payload, payloads);
	}
}
