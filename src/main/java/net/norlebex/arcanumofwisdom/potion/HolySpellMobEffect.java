/*
 * Harmful mob effect defined only by its category and colour; no behaviour.
 */
package net.norlebex.arcanumofwisdom.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class HolySpellMobEffect extends MobEffect {
	public HolySpellMobEffect() {
		super(MobEffectCategory.HARMFUL, -154);
	}
}
