// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. A tool material.
package net.minecraft.world.item;

public interface Tier {
	int getUses();

	float getAttackDamageBonus();
}
