// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. Results of using a block or item.
package net.minecraft.world;

public enum InteractionResult {
	SUCCESS, CONSUME, PASS, FAIL
}
