// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. Hands.
package net.minecraft.world;

public enum InteractionHand {
	MAIN_HAND, OFF_HAND
}
