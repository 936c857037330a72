// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. The client's player position and motion after its movement.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.phys.Vec3;

public record ServerboundMovePlayerPacket(double x, double y, double z, Vec3 deltaMovement, float yRot, float xRot, boolean onGround) implements Packet<ServerGamePacketListenerImpl> {
	@Override
	public void handle(ServerGamePacketListenerImpl listener) {
		listener.player.absMoveFromClient(x, y, z, deltaMovement, yRot, xRot, onGround);
	}
}
