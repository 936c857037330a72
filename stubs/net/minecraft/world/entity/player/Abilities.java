// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. What a player may do in its game mode.
package net.minecraft.world.entity.player;

public class Abilities {
	public boolean invulnerable;
	public boolean flying;
	public boolean mayfly;
	public boolean instabuild;
}
