// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. The client's player position after its movement.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

public record ServerboundMovePlayerPacket(double x, double y, double z, float yRot, float xRot, boolean onGround) implements Packet<ServerGamePacketListenerImpl> {
	@Override
	public void handle(ServerGamePacketListenerImpl listener) {
		listener.player.absMoveFromClient(x, y, z, yRot, xRot, onGround);
	}
}
