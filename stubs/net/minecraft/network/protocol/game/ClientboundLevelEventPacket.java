// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. A level event; 1032 plays the portal travel sound to the client.
package net.minecraft.network.protocol.game;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.Packet;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;

public record ClientboundLevelEventPacket(int type, BlockPos pos, int data, boolean global) implements Packet<ClientPacketListener> {
	@Override
	public void handle(ClientPacketListener listener) {
		if (type == 1032) {
			var player = listener.minecraft.player;
			listener.minecraft.level.playLocalSound(player.getX(), player.getY(), player.getZ(), SoundEvents.PORTAL_TRAVEL, SoundSource.AMBIENT, 0.25f, 1, false);
		}
	}
}
