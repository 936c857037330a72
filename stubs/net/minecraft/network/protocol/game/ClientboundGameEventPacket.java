// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. A game state change: the end credits (value 1), a game mode change.
package net.minecraft.network.protocol.game;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.level.GameType;

public class ClientboundGameEventPacket implements Packet<ClientPacketListener> {
	public static final Type WIN_GAME = new Type(4);
	public static final Type CHANGE_GAME_MODE = new Type(3);
	private final Type event;
	private final float param;

	public ClientboundGameEventPacket(Type event, float param) {
		this.event = event;
		this.param = param;
	}

	@Override
	public void handle(ClientPacketListener listener) {
		if (event == CHANGE_GAME_MODE)
			listener.getPlayerInfo(listener.minecraft.player.getUUID()).setGameMode(GameType.values()[(int) param]);
		else if (event == WIN_GAME && param == 1)
			listener.minecraft.output("[client] the end credits roll");
	}

	public record Type(int id) {
	}
}
