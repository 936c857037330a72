// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. The client's player pressed or released the sneak key, or started or stopped gliding.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

public record ServerboundPlayerCommandPacket(Action action) implements Packet<ServerGamePacketListenerImpl> {
	@Override
	public void handle(ServerGamePacketListenerImpl listener) {
		switch (action) {
			case PRESS_SHIFT_KEY -> listener.player.setShiftKeyDown(true);
			case RELEASE_SHIFT_KEY -> listener.player.setShiftKeyDown(false);
			case START_FALL_FLYING -> listener.player.startFallFlying();
			case STOP_FALL_FLYING -> listener.player.stopFallFlying();
		}
	}

	public enum Action {
		PRESS_SHIFT_KEY, RELEASE_SHIFT_KEY, START_FALL_FLYING, STOP_FALL_FLYING
	}
}
