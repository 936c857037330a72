// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. A server player's game mode and the abilities it gives.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Abilities;
import net.minecraft.world.level.GameType;

public class ServerPlayerGameMode {
	private final ServerPlayer player;
	private GameType gameType = GameType.SURVIVAL;

	public ServerPlayerGameMode(ServerPlayer player) {
		this.player = player;
	}

	public GameType getGameModeForPlayer() {
		return gameType;
	}

	public boolean isCreative() {
		return gameType == GameType.CREATIVE;
	}

	public boolean changeGameModeForPlayer(GameType type) {
		if (type == gameType)
			return false;
		gameType = type;
		Abilities abilities = player.getAbilities();
		abilities.instabuild = type == GameType.CREATIVE;
		abilities.mayfly = type == GameType.CREATIVE || type == GameType.SPECTATOR;
		abilities.invulnerable = abilities.mayfly;
		abilities.flying = type == GameType.SPECTATOR;
		return true;
	}
}
