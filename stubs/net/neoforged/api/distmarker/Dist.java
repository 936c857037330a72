// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. The physical side.
package net.neoforged.api.distmarker;

public enum Dist {
	CLIENT, DEDICATED_SERVER
}
