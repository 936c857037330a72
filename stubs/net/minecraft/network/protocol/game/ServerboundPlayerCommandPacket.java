// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. The client's player pressed or released the sneak key, or started or stopped gliding.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;

public record ServerboundPlayerCommandPacket(Action action) implements Packet<ServerGamePacketListenerImpl> {
	@Override
	public void handle(ServerGamePacketListenerImpl listener) {
		action.apply(listener.player);
	}

	public enum Action {
		PRESS_SHIFT_KEY, RELEASE_SHIFT_KEY, START_FALL_FLYING, STOP_FALL_FLYING;

		/** What the action does to a player; the client does it to its own player before it tells the server. */
		public void apply(Player player) {
			switch (this) {
				case PRESS_SHIFT_KEY -> player.setShiftKeyDown(true);
				case RELEASE_SHIFT_KEY -> player.setShiftKeyDown(false);
				case START_FALL_FLYING -> player.startFallFlying();
				case STOP_FALL_FLYING -> player.stopFallFlying();
			}
		}
	}
}
