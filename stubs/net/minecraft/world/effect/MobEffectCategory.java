// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. Whether an effect helps or harms.
package net.minecraft.world.effect;

public enum MobEffectCategory {
	BENEFICIAL, HARMFUL, NEUTRAL
}
