// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. A level's stored settings.
package net.minecraft.world.level.storage;

import net.minecraft.world.level.GameRules;

public interface LevelData {
	GameRules getGameRules();
}
