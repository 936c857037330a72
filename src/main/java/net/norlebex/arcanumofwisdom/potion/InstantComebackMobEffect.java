/*
 * Beneficial effect with only a category and colour, and no modifiers or tick behaviour of its
 * own.
 */
package net.norlebex.arcanumofwisdom.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class InstantComebackMobEffect extends MobEffect {
	public InstantComebackMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -14810996);
	}
}
