// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. A command typed in the client's chat.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

public record ServerboundChatCommandPacket(String command) implements Packet<ServerGamePacketListenerImpl> {
	@Override
	public void handle(ServerGamePacketListenerImpl listener) {
		listener.getServer().getCommands().performPrefixedCommand(listener.player.createCommandSourceStack(), command);
	}
}
