// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. Teleports the client's player.
package net.minecraft.network.protocol.game;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.protocol.Packet;

public record ClientboundPlayerPositionPacket(double x, double y, double z, float yRot, float xRot) implements Packet<ClientPacketListener> {
	@Override
	public void handle(ClientPacketListener listener) {
		listener.minecraft.player.moveTo(x, y, z, yRot, xRot);
	}
}
