// Stand-in for the game (Minecraft 1.21 / NeoForge): not the game. A brewable potion and the effects a bottle of it gives.
package net.minecraft.world.item.alchemy;

import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;

public class Potion {
	private final List<MobEffectInstance> effects;

	/** Brewing is not modelled; drinking is. */
	public Potion(MobEffectInstance... effects) {
		this.effects = List.of(effects);
	}

	public List<MobEffectInstance> getEffects() {
		return effects;
	}
}
