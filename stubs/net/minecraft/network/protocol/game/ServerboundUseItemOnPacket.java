// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. The client's player used a block.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.phys.BlockHitResult;

public record ServerboundUseItemOnPacket(BlockHitResult hitResult) implements Packet<ServerGamePacketListenerImpl> {
	@Override
	public void handle(ServerGamePacketListenerImpl listener) {
		var player = listener.player;
		var pos = hitResult.getBlockPos();
		var state = player.level().getBlockState(pos);
		state.getBlock().useWithoutItem(state, player.level(), pos, player, hitResult);
	}
}
