// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. Game modes.
package net.minecraft.world.level;

public enum GameType {
	SURVIVAL("survival"), CREATIVE("creative"), ADVENTURE("adventure"), SPECTATOR("spectator");

	private final String name;

	GameType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
