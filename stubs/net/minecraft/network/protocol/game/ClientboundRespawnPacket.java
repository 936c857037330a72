// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. Moves the client to another level: the level's settings and placed blocks, the player's position; after death, a new player.
package net.minecraft.network.protocol.game;

import java.util.Map;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.Packet;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;

public record ClientboundRespawnPacket(int playerId, ResourceKey<Level> dimension, DimensionType type, Map<BlockPos, BlockState> blocks, double x, double y, double z, float yRot, float xRot, boolean newPlayer) implements Packet<ClientPacketListener> {
	public ClientboundRespawnPacket {
		blocks = Map.copyOf(blocks);
	}

	@Override
	public void handle(ClientPacketListener listener) {
		ClientLevel level = new ClientLevel(listener, dimension, type, listener.minecraft.level.registryAccess(), blocks);
		listener.minecraft.changeLevel(level, newPlayer ? playerId : -1);
		listener.minecraft.player.moveTo(x, y, z, yRot, xRot);
	}
}
