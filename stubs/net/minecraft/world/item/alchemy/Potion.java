// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. A brewable potion.
package net.minecraft.world.item.alchemy;

import net.minecraft.world.effect.MobEffectInstance;

public class Potion {
	/** Brewing is not modelled: the potions only need to register. */
	public Potion(MobEffectInstance... effects) {
	}
}
