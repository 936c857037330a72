// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. Joins the client to the server: its player's id and profile, the level, the game mode.
package net.minecraft.network.protocol.game;

import java.util.Map;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.protocol.Packet;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;

public record ClientboundLoginPacket(int playerId, GameProfile profile, RegistryAccess registryAccess, ResourceKey<Level> dimension, DimensionType type, Map<BlockPos, BlockState> blocks, GameType gameType) implements Packet<ClientPacketListener> {
	public ClientboundLoginPacket {
		blocks = Map.copyOf(blocks);
	}

	@Override
	public void handle(ClientPacketListener listener) {
		listener.handleLogin(this);
	}
}
