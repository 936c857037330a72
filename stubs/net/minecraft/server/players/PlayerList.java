// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. The players on the server: joining, respawning after death.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundGameEventPacket;
import net.minecraft.network.protocol.game.ClientboundLoginPacket;
import net.minecraft.network.protocol.game.ClientboundPlayerAbilitiesPacket;
import net.minecraft.network.protocol.game.ClientboundPlayerPositionPacket;
import net.minecraft.network.protocol.game.ClientboundRespawnPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public class PlayerList {
	private final MinecraftServer server;
	private final List<ServerPlayer> players = new ArrayList<>();

	public PlayerList(MinecraftServer server) {
		this.server = server;
	}

	public List<ServerPlayer> getPlayers() {
		return players;
	}

	@Nullable
	public ServerPlayer getPlayerByName(String name) {
		for (ServerPlayer player : players)
			if (player.getGameProfile().getName().equalsIgnoreCase(name))
				return player;
		return null;
	}

	public void broadcastSystemMessage(Component message) {
		for (ServerPlayer player : players)
			player.sendSystemMessage(message);
	}

	/** Joins a player at the overworld spawn, as a login does. */
	public void placeNewPlayer(Connection connection, ServerPlayer player) {
		// Login here loads no saved data and always places the player over block 0,0 of the
		// overworld, whereas the game reads saved data and uses the world spawn.
		ServerLevel level = server.overworld();
		player.connection = new ServerGamePacketListenerImpl(server, connection, player);
		player.setPos(0.5, level.spawnY(), 0.5);
		player.connection.send(new ClientboundLoginPacket(player.getId(), player.getGameProfile(), server.registryAccess(), level.dimension(), level.dimensionType(), level.placedBlocks(), player.gameMode.getGameModeForPlayer()));
		player.connection.send(new ClientboundPlayerAbilitiesPacket(player.getAbilities()));
		player.connection.send(new ClientboundPlayerPositionPacket(player.getX(), player.getY(), player.getZ(), player.getYRot(), player.getXRot()));
		players.add(player);
		level.addPlayer(player);
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
	}

	/** After death: a new player object at the overworld spawn, keeping the attachments that survive death. */
	public ServerPlayer respawn(ServerPlayer old) {
		// This respawn always uses the overworld and the same spot, whereas the game uses the
		// player's set respawn point and dimension when there is one.
		ServerLevel level = server.overworld();
		old.serverLevel().removePlayer(old);
		ServerPlayer player = new ServerPlayer(server, level, old);
		old.copyAttachmentsOnDeath(player);
		player.connection = old.connection;
		player.connection.player = player;
		player.setPos(0.5, level.spawnY(), 0.5);
		players.set(players.indexOf(old), player);
		player.connection.send(new ClientboundRespawnPacket(player.getId(), level.dimension(), level.dimensionType(), level.placedBlocks(), player.getX(), player.getY(), player.getZ(), 0, 0, true));
		player.connection.send(new ClientboundGameEventPacket(ClientboundGameEventPacket.CHANGE_GAME_MODE, player.gameMode.getGameModeForPlayer().ordinal()));
		player.connection.send(new ClientboundPlayerAbilitiesPacket(player.getAbilities()));
		level.addPlayer(player);
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
		return player;
	}
}
